/*
 * List preference for the user image: it offers the options collected for the current preset,
 * applies the chosen one to the GL engine, and sends the custom image choice to a system image
 * chooser. Applying goes through applyUserImage, which reads the stored user image for the custom
 * option and the option's own value otherwise. onPrepare sets a random option other than the
 * custom one.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import fennevio.apps.ditalix.free.ui.widget.ImageSpecificListPreference;
import fennevio.apps.ditalix.free.utils.AppSettings;
import fennevio.apps.ditalix.free.utils.GLEngine;

import java.util.List;
import java.util.Random;

import tiny.lib.ui.preference.meta.MetaPreference;

public final class UserImagePreference extends SpecificListItem {

    private static void applyUserImage(ImageOption value) {
        // Compared by identity, so only that exact UserImages.customImage instance reads the image
        // from AppSettings.
        if (value == UserImages.customImage)
            GLEngine.setUserImage(AppSettings.getUserImage());
        else {
            GLEngine.setUserImage( value.getValue() );
        }

        AppLog.logDebug("User image apply");
    }

    public UserImagePreference(String key, CharSequence title, CharSequence description, OptionType type, ImageOption defValue) {
        super(key, title, description, type, defValue);
    }

    @Override
    final public MetaPreference createPreference(final Context context) {
        ImageSpecificListPreference prefrns = null;

        // With no options collected, no preference is built and null is returned.
        List<ImageOption> opts = ThemeManager.collectItems( getPreset(), getLoader() );
        if ( (opts != null) && !opts.isEmpty() ) {
            prefrns = new ImageSpecificListPreference(context, opts, (Option) getCurrentValue());
            prefrns.setTitle(getTitle());
            prefrns.setSummary(getSummary());
            prefrns.setOnPreferenceChangedListener(new WallpaperPrefListener(this) {
                @Override
                public void onChanged(MetaPreference settings) {
                    ImageSpecificListPreference p = (ImageSpecificListPreference) settings;
                    final ImageOption option = p.getSelected();

                    // Choosing the custom image opens a system chooser with request code 65281
                    // instead of applying the value. This cast requires context to be an Activity.
                    // Any other choice goes through the normal change listener.
                    if (option == UserImages.customImage) {
                        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                        i.setType("image/*");
                        Intent intent = new Intent(Intent.ACTION_CHOOSER);
                        intent.putExtra(Intent.EXTRA_INTENT, i);
                        ((Activity) context).startActivityForResult(intent, 65281);
                    } else {
                        super.onChanged(settings);
                    }
                }
            });
        }

        return prefrns;
    }

    @Override
    final public void onPrepare() {
        final List<ImageOption> opts = ThemeManager.collectItems( getPreset(), OptionType.Image );

        ImageOption value = null;
        do {
            // Draws until the entry is neither null nor the custom image, so the list must hold at
            // least one such entry; an empty list makes nextInt throw.
            value = opts.get( new Random().nextInt(opts.size()) );
        } while( (value == null) || (value == UserImages.customImage) ) ;

        setValue( value );
    }

    /**
     * Both overloads cast to ImageOption, so a value of another type throws ClassCastException.
     */
    @Override
    final public void applyValue(Object value, boolean force) {
        applyUserImage( (ImageOption)value );
    }

    @Override
    final public void applyValue(Option value, boolean force) {
        applyUserImage( (ImageOption)value );
    }
}
