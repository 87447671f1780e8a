/*
 * Drives the wallpaper settings screen under Robolectric to check how the theme row's image choice
 * reaches the renderer, the saved settings and the store. setUp calls AppState.store() and
 * AppState.newStart() before building the activity, opens the settings panel and finds the theme
 * row. choose() clicks that row and then the matching entry of its dialog. awaitRenderer() polls
 * until Renderer reports the expected setUserImage argument. browse() buys the custom-image item
 * first, so choosing the custom entry opens a chooser instead of a checkout, and the tests then
 * feed the chooser's result back into the activity.
 */
package fennevio.apps.ditalix.free.ui;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.vending.billing.MarketBillingService;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.Callable;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import fennevio.apps.ditalix.free.AppState;
import fennevio.apps.ditalix.free.R;
import fennevio.apps.ditalix.free.ui.widget.ImageSpecificListPreference;
import fennevio.apps.ditalix.free.utils.AppSettings;
import renderer.Renderer;
import tiny.lib.misc.TinyMiscApp;
import tiny.lib.ui.preference.meta.MetaPreference;
import unnamed.ImageOption;
import unnamed.UserImages;

@RunWith(RobolectricTestRunner.class)
public class UserImageTest {

    /**
     * Fixed bytes served by the content resolver for the picked image; the copy test compares the
     * cached file against them byte for byte.
     */
    private static final byte[] PICTURE = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};

    /**
     * Id of the custom-image purchase, read from the app's string resources; browse() buys it and
     * the checkout test expects it as ITEM_ID.
     */
    private static final String CUSTOM_IMAGE = TinyMiscApp.getString(R.string.managed_item_custom_image_id);

    /**
     * Store handle from AppState.store(); browse() passes it to AppState.buy so the custom image
     * is owned.
     */
    private MarketBillingService store;
    private WallpaperSettingsActivity screen;
    private ImageSpecificListPreference row;

    @Before
    public void setUp() throws Exception {
        store = AppState.store();
        AppState.newStart();
        screen = Robolectric.buildActivity(WallpaperSettingsActivity.class).setup().get();
        ((MetaPreference) screen.findViewById(R.id.settingsButton)).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The first ImageSpecificListPreference under the theme preferences is the row every test
        // drives.
        row = find(screen.findViewById(R.id.themePrefs));
    }

    /**
     * Depth-first search that returns the first ImageSpecificListPreference at or under view, or
     * null if none exists; children are visited in index order, so when there are several rows the
     * earliest one wins.
     */
    private static ImageSpecificListPreference find(View view) {
        if (view instanceof ImageSpecificListPreference) {
            return (ImageSpecificListPreference) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ImageSpecificListPreference found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The user picks an entry of the row's dialog. */
    private void choose(ImageOption option) {
        // Clicking the row's first child opens its list dialog, which ShadowDialog.getLatestDialog
        // then returns.
        row.getChildAt(0).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        int position = -1;
        for (int i = 0; i < dialog.getListView().getAdapter().getCount(); i++) {
            // Entries are matched by identity because the adapter holds the ImageOption objects
            // themselves; if several entries match, the last index wins.
            if (option == dialog.getListView().getAdapter().getItem(i)) {
                position = i;
            }
        }
        // performItemClick fires the dialog's item listener for that position even with a null
        // view; idle() then runs the selection work queued on the main looper.
        dialog.getListView().performItemClick(null, position, position);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Waits through AppState.await until Renderer.received for setUserImage equals path, so a test
     * waits on the renderer side rather than only on the UI.
     */
    private static void awaitRenderer(final String path) throws Exception {
        AppState.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return path.equals(Renderer.received("setUserImage"));
            }
        });
    }

    /**
     * Owns the custom image, picks it, and checks that the activity started a chooser wrapping a
     * GET_CONTENT request for any image type. The returned IntentForResult lets a test deliver a
     * result against that same request.
     */
    private ShadowActivity.IntentForResult browse() throws Exception {
        AppState.buy(store, CUSTOM_IMAGE);
        choose(UserImages.customImage);
        ShadowActivity.IntentForResult chooser = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        Intent pick = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        assertEquals("image/*", pick.getType());
        return chooser;
    }

    @Test
    public void aPictureOfTheListGoesToTheRenderer() throws Exception {
        choose(UserImages.previews[5]);
        awaitRenderer(UserImages.previews[5].getValue());
        // The row must hold the very option object that was chosen.
        assertSame(UserImages.previews[5], row.getValue());
    }

    @Test
    public void browseUnboughtRequestsThePurchaseAndOpensNoChooser() throws Exception {
        // A built-in picture is chosen first, so there is a known renderer value that must stay
        // unchanged.
        choose(UserImages.previews[1]);
        awaitRenderer(UserImages.previews[1].getValue());
        choose(UserImages.customImage);
        // Without the purchase, choosing the custom entry starts the store checkout for
        // CUSTOM_IMAGE. The second getNextStartedActivity returning null shows that no chooser
        // followed.
        Intent checkout = shadowOf(screen).getNextStartedActivity();
        assertEquals("com.android.vending.billing.CHECKOUT", checkout.getAction());
        assertEquals(CUSTOM_IMAGE, checkout.getStringExtra("ITEM_ID"));
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals(UserImages.previews[1].getValue(), Renderer.received("setUserImage"));
        // No image was picked, so the user image setting stays null.
        assertNull(AppSettings.getUserImage());
    }

    @Test
    public void aPickedImageIsCopiedShownAndRendered() throws Exception {
        ShadowActivity.IntentForResult chooser = browse();
        Uri picked = Uri.parse("content://media/external/images/7");
        // Registering the stream lets the shadow content resolver open the picked URI with the
        // PICTURE bytes.
        shadowOf(screen.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(PICTURE));
        // The result is delivered with the chooser's own intent, so the activity can match it to
        // the request it made.
        shadowOf(screen).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(picked));

        // The pick is expected to be copied to pic.png in the cache directory. Both the renderer
        // and AppSettings get that copy's path, not the content URI.
        File copy = new File(screen.getCacheDir(), "pic.png");
        awaitRenderer(copy.getAbsolutePath());
        assertArrayEquals(PICTURE, Files.readAllBytes(copy.toPath()));
        assertEquals(copy.getAbsolutePath(), AppSettings.getUserImage());
        assertSame(UserImages.customImage, row.getValue());
    }

    @Test
    public void aCancelledPickLeavesThePreviousPicture() throws Exception {
        choose(UserImages.previews[2]);
        awaitRenderer(UserImages.previews[2].getValue());
        ShadowActivity.IntentForResult chooser = browse();
        // A cancelled result carries no data; idle() lets any posted handling run before the
        // checks.
        shadowOf(screen).receiveResult(chooser.intent, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(UserImages.previews[2], row.getValue());
        assertEquals(UserImages.previews[2].getValue(), Renderer.received("setUserImage"));
    }

    @Test
    public void anUnreadableImageShowsTheErrorAndChangesNothing() throws Exception {
        choose(UserImages.previews[3]);
        awaitRenderer(UserImages.previews[3].getValue());
        ShadowActivity.IntentForResult chooser = browse();
        // No stream is registered for this URI, so reading the image fails.
        shadowOf(screen).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/missing")));
        // getLatestDialog can be null, or can return the row's list dialog, until the error dialog
        // appears. That is why the condition checks for null and also checks both visibility and
        // the message text.
        AppState.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                AlertDialog latest = (AlertDialog) ShadowDialog.getLatestDialog();
                TextView message = latest == null ? null : (TextView) latest.findViewById(android.R.id.message);
                return message != null && latest.isShowing()
                        && "Could not load the user image.".equals(message.getText().toString());
            }
        });
        // After the failure the row and the renderer both keep the picture chosen before browsing.
        assertSame(UserImages.previews[3], row.getValue());
        assertEquals(UserImages.previews[3].getValue(), Renderer.received("setUserImage"));
    }
}
