/*
 * List preference that shows the selected option as an image. createView inflates an image layout
 * and keeps its ImageView, and bindView sets that view to the resource id carried by the current
 * ImageOption.
 */
package fennevio.apps.ditalix.free.ui.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import fennevio.apps.ditalix.free.R;

import java.util.List;

import unnamed.ImageOption;
import unnamed.Option;

public class ImageSpecificListPreference extends SpecificListPreference {
    /*
        Instance variables
     */

    private ImageView imageView;

    /*
        Constructors
     */

    public ImageSpecificListPreference(Context context,
                                       List<? extends Option<?>> options, Option<?> selectedOption) {
        super(context, options, selectedOption);
    }

    /*
        Final methods
     */

    @Override
    protected final void refresh(boolean firstView) {
        // Every refresh reapplies the selected option through changeValue, whatever firstView is.
        changeValue(selectedOption);
    }

    @Override
    protected final View createView() {
        View v = getLayoutInflater().inflate(R.layout.meta_image_widget, null, false);
        imageView = (ImageView) v.findViewById(R.id.meta_widget_image);
        return v;
    }

    @Override
    protected final void bindView(View view) {

        // getValue is cast to ImageOption, so every option given must be one. With no value, the
        // image keeps whatever it showed before.
        ImageOption current = (ImageOption) getValue();
        if (current != null)
            imageView.setImageResource(current.getCode());
    }
}
