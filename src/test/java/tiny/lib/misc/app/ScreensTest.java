/*
 * Checks the base screens under Robolectric. ExFragmentActivity, ExFragment, ExListActivity and
 * ExPreferenceActivity fill annotated fields with views or preferences. ActivityStack tracks the
 * newest live activity, TabPagerAdapter keeps a ViewPager and its ViewPagerHeader in step, and
 * Dialogs tracks view dialogs and runs loading work. The nested classes are the screens under
 * test: PreferenceMeta gives a host its layout, ShowOnField the view id a field receives, and
 * FieldKey the preference key. Dialogs keeps its activity in static state, so its tests set it
 * first.
 */
package tiny.lib.misc.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.Preference;
import android.preference.PreferenceScreen;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import tiny.lib.misc.app.view.ViewPagerHeader;
import unnamed.FieldKey;
import unnamed.PreferenceMeta;
import unnamed.ResourceIds;
import unnamed.ShowOnField;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @PreferenceMeta(key = "R.layout.theme_list_item")
    public static class HostActivity extends ExFragmentActivity {
        /**
         * The test asserts this field is the same object findViewById returns for R.id.title.
         */
        @ShowOnField("R.id.title")
        private TextView title;
        /**
         * The test expects this field to stay null, so an optional id absent from the layout is
         * allowed.
         */
        @ShowOnField(value = "R.id.previewView", optional = true)
        private View missing;
        /**
         * Records which view reached onClick, so the test can compare it.
         */
        View clicked;

        @Override
        public void onClick(View view) {
            super.onClick(view);
            clicked = view;
        }
    }

    @PreferenceMeta(key = "R.layout.theme_list_item")
    public static class HostFragment extends ExFragment {
        @ShowOnField("R.id.description")
        TextView description;
        View clicked;

        @Override
        public void onClick(View view) {
            // Unlike the activity, the fragment records the click without calling the base
            // handler.
            clicked = view;
        }
    }

    @PreferenceMeta(key = "R.layout.new_themes_list")
    public static class ListHost extends ExListActivity {
    }

    /**
     * Has no layout annotation; it builds its preference screen in code.
     */
    public static class PreferenceHost extends ExPreferenceActivity {
        @FieldKey(key = "offscreen")
        CheckBoxPreference offscreen;

        @SuppressWarnings("deprecation")
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // A screen with one CheckBoxPreference keyed "offscreen" gives the FieldKey field
            // something to bind.
            PreferenceScreen screen = getPreferenceManager().createPreferenceScreen(this);
            CheckBoxPreference box = new CheckBoxPreference(this);
            box.setKey("offscreen");
            screen.addPreference(box);
            setPreferenceScreen(screen);
            // An intent whose action nothing declares; the test checks that onCreate still
            // completes and the field is bound.
            addPreferencesFromIntent(new Intent("no.such.action"));
        }
    }

    /**
     * An empty fragment, enough to fill a pager page.
     */
    public static class Page extends Fragment {
    }

    @Test
    public void fragmentActivityGetsItsLayoutViewsAndClicks() {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        assertNotNull(activity.title);
        assertNull(activity.missing);
        assertSame(activity.findViewById(fennevio.apps.ditalix.free.R.id.title), activity.title);
        activity.title.performClick();
        assertSame(activity.title, activity.clicked);
        // contentView is set as well once the layout is in place.
        assertNotNull(activity.contentView);
    }

    @Test
    public void fragmentGetsItsLayoutViewsAndClicks() {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        HostFragment fragment = new HostFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commit();
        // executePendingTransactions applies the commit now, so the fragment's view and fields
        // exist before the checks.
        activity.getSupportFragmentManager().executePendingTransactions();
        assertNotNull(fragment.description);
        fragment.description.performClick();
        assertSame(fragment.description, fragment.clicked);
    }

    @Test
    public void activityStackGivesTheNewestLiveActivity() {
        HostActivity first = Robolectric.buildActivity(HostActivity.class).setup().get();
        ActivityController<HostActivity> second = Robolectric.buildActivity(HostActivity.class).setup();
        // The most recently set-up activity is current; once it finishes, the earlier one is
        // current again.
        assertSame(second.get(), ActivityStack.getCurrent());
        // Each activity instance gets its own id.
        assertNotSame(first.getInstanceId(), second.get().getInstanceId());
        second.get().finish();
        assertSame(first, ActivityStack.getCurrent());
    }

    @Test
    public void listAndPreferenceActivitiesBindTheirViews() {
        ListHost list = Robolectric.buildActivity(ListHost.class).setup().get();
        // For a list host, contentView is the ListView itself.
        assertTrue(list.contentView instanceof ListView);
        assertSame(list.getListView(), list.contentView);

        PreferenceHost host = Robolectric.buildActivity(PreferenceHost.class).setup().get();
        assertNotNull(host.offscreen);
        // The field receives the preference whose key matches FieldKey.
        assertEquals("offscreen", ((Preference) host.offscreen).getKey());
    }

    @Test
    public void tabPagerAdapterMovesPagesAndHeaderTogether() {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        ViewPagerHeader header = new ViewPagerHeader(activity, null);
        ViewPager pager = new ViewPager(activity);
        pager.setId(0x00123456);
        root.addView(header);
        root.addView(pager, new LinearLayout.LayoutParams(400, 400));
        activity.setContentView(root);

        // The adapter is given both the pager and the header, which is how a header tap moves the
        // pager and a page change recolors the header.
        TabPagerAdapter adapter = new TabPagerAdapter(activity, pager, header);
        adapter.addFragment(new Page(), "One");
        adapter.addFragment(new Page(), "Two");
        pager.setAdapter(adapter);
        header.setActiveTextColor(0xffcccccc);
        header.setInActiveTextColor(0xff666666);
        assertEquals(2, adapter.getCount());
        // One header child for each added fragment.
        assertEquals(2, header.getChildCount());

        // Tapping the second title moves the pager to page 1 once the looper runs. That title gets
        // the active color and the first title the inactive one.
        header.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());
        assertEquals(0xffcccccc, ((TextView) header.getChildAt(1)).getCurrentTextColor());
        assertEquals(0xff666666, ((TextView) header.getChildAt(0)).getCurrentTextColor());

        // Moving the pager directly updates the header too: page 0's title turns active again.
        pager.setCurrentItem(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0xffcccccc, ((TextView) header.getChildAt(0)).getCurrentTextColor());
    }

    @Test
    public void aViewDialogClosedWithBackLetsGoOfItsView() {
        // createViewDialog builds on Dialogs.activity, so the static activity is set first.
        Dialogs.setActivity(Robolectric.buildActivity(HostActivity.class).setup().get());
        AlertDialog dialog = Dialogs.createViewDialog(new TextView(Dialogs.activity), ResourceIds.close);
        dialog.show();
        // Showing the dialog registers its view in viewsByDialog; cancelling it, as Back does,
        // removes the entry once the looper runs.
        assertTrue(Dialogs.viewsByDialog.containsKey(dialog));
        dialog.cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(Dialogs.viewsByDialog.containsKey(dialog));
    }

    @Test
    public void showLoadingRunsTheWorkOnTheWorkerAndTheResultOnMain() throws Exception {
        // A live activity is set up before showLoading is called.
        Robolectric.buildActivity(HostActivity.class).setup();
        final Thread main = Thread.currentThread();
        final Thread[] threads = new Thread[2];
        // The latch lets the test wait up to five seconds for execute, whichever thread runs it.
        final CountDownLatch executed = new CountDownLatch(1);
        Dialogs.showLoading(new TaskCallback() {
            @Override
            public void execute() {
                threads[0] = Thread.currentThread();
                executed.countDown();
            }

            @Override
            public void runOn(ThreadProvider threadProvider) {
                threads[1] = Thread.currentThread();
            }
        });
        assertTrue(executed.await(5, TimeUnit.SECONDS));
        // runOn arrives on the main looper, so the loop idles it in up to 100 rounds of 10 ms
        // until runOn has recorded its thread.
        for (int i = 0; i < 100 && threads[1] == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // execute ran on a thread other than the test's, and runOn ran on the test's main thread.
        assertNotSame(main, threads[0]);
        assertSame(main, threads[1]);
    }
}
