/*
 * Drives the preference rows under Robolectric. Each test builds a row on a real activity, clicks
 * it or its widget, works the dialog it opens, and checks the stored value. It also checks how
 * often the shared applier was told of a change. Dialogs open through the activity given to
 * Dialogs in setUp and are found again through ShadowDialog. Main-looper work is drained after
 * each click or button press so posted updates land before the asserts.
 */
package tiny.lib.ui.preference.meta;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import fennevio.apps.ditalix.free.ui.widget.ColorPreference;
import tiny.lib.misc.app.Dialogs;
import tiny.lib.ui.preference.widgets.AlphaColorPicker;
import tiny.lib.ui.preference.widgets.CustomTimePicker;
import unnamed.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class MetaPreferencesTest {

    private Activity activity;
    /**
     * Collects every preference reported as changed; tests count it to tell user edits, which
     * notify here, from the programmatic setters used below, which do not.
     */
    private final List<MetaPreference> applied = new ArrayList<MetaPreference>();
    private final PreferenceApplier applier = new PreferenceApplier() {
        @Override
        public void apply(MetaPreference preference) {
            applied.add(preference);
        }
    };

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Has to run before any row is clicked, since the dialogs under test are shown through
        // this activity.
        Dialogs.setActivity(activity);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void clickRow(MetaPreference preference) {
        // The row's first child is the clickable view; idling afterwards lets the click's posted
        // work and any dialog it opens finish.
        preference.getChildAt(0).performClick();
        idle();
    }

    private static AlertDialog latestDialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private static void press(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        idle();
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, Class<T> type) {
        if (type.isInstance(root)) {
            return (T) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void rowShowsTitleAndValueInSummaryAndReportsClicks() {
        MetaSliderPreference preference = new MetaSliderPreference(activity);
        preference.setTitle("Speed");
        // The %value% marker in the summary is replaced by the current value, so a value of 5
        // gives "Now 5".
        preference.setSummary("Now %value%");
        preference.setValue(5);
        assertEquals("Speed", text(preference, ViewIds.tv_title));
        assertEquals("Now 5", text(preference, ViewIds.tv_summary));

        MetaPreference plain = new MetaPreference(activity);
        final List<MetaPreference> clicked = new ArrayList<MetaPreference>();
        plain.setOnPreferenceClickListener(new PreferenceClickListener() {
            @Override
            public void onPreferenceClick(MetaPreference preference) {
                clicked.add(preference);
            }
        });
        clickRow(plain);
        assertEquals(1, clicked.size());
        assertSame(plain, clicked.get(0));
    }

    @Test
    public void setValueIfAllowedHonoursTheGuardThenApplies() {
        MetaPreference preference = new MetaPreference(activity);
        final boolean[] allow = {false};
        preference.setOnPreferenceChangeListener(new ChangeGuard() {
            @Override
            public boolean canChange() {
                return allow[0];
            }
        });
        preference.setOnPreferenceChangedListener(applier);
        // The guard refuses, so the value stays null and the applier hears nothing; once the flag
        // flips, the same call stores the value and notifies exactly once.
        preference.setValueIfAllowed("a");
        assertNull(preference.getValue());
        assertTrue(applied.isEmpty());
        allow[0] = true;
        preference.setValueIfAllowed("b");
        assertEquals("b", preference.getValue());
        assertEquals(1, applied.size());
    }

    @Test
    public void groupWrapsAndRemovesRows() {
        MetaPreferenceGroup group = new MetaPreferenceGroup(activity);
        group.setTitle("Theme");
        MetaPreference first = new MetaPreference(activity);
        MetaPreference second = new MetaPreference(activity);
        group.addView(first);
        group.addView(second);
        // The title row plus one wrapper per added preference gives three children, and each
        // preference sits inside its own PreferenceWrapper.
        assertEquals(3, group.getChildCount());
        assertTrue(first.getParent() instanceof PreferenceWrapper);
        first.setVisibility(View.GONE);
        // Hiding a preference hides its wrapper too, so a hidden row leaves no empty slot behind.
        assertEquals(View.GONE, ((View) first.getParent()).getVisibility());
        // Removing by the preference takes its wrapper out; removeAllPreferences then leaves only
        // the title row.
        group.removeView(first);
        assertEquals(2, group.getChildCount());
        group.removeAllPreferences();
        assertEquals(1, group.getChildCount());

        // A row's container and a preference screen's list take the room their content needs.
        FrameLayout container = new FrameLayout(activity);
        container.addView(new View(activity), new FrameLayout.LayoutParams(10, 40));
        PreferenceWrapper wrapper = new PreferenceWrapper(activity, new MetaPreference(activity), container, null);
        // An exact width with an unspecified height makes the container take the 40-pixel height
        // of its only child.
        wrapper.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        assertEquals(40, container.getMeasuredHeight());
        MetaPreferenceScreen screen = new MetaPreferenceScreen(activity);
        // The screen spans 100 to 400, so its single list sits at the screen's own top and gets
        // all 300 pixels.
        screen.layout(0, 100, 200, 400);
        assertEquals(1, screen.getChildCount());
        View list = screen.getChildAt(0);
        assertEquals(0, list.getTop());
        assertEquals(300, list.getHeight());
    }

    @Test
    public void checkboxRowTogglesAndACheckGroupRowsChildrenFollowIt() {
        MetaCheckBoxPreference preference = new MetaCheckBoxPreference(activity);
        preference.setOnPreferenceChangedListener(applier);
        assertFalse(preference.isChecked());
        // A click toggles the row and notifies once; the later setChecked(false) updates the box
        // without notifying, so the count stays at one.
        clickRow(preference);
        assertTrue(preference.isChecked());
        assertTrue(((CheckBox) preference.getCheckBoxView()).isChecked());
        assertEquals(1, applied.size());
        preference.setChecked(false);
        assertFalse(preference.getCheckBoxView().isChecked());
        assertEquals(1, applied.size());

        // A check-group row's children follow its check from the moment it is shown.
        MetaCheckGroupPreference group = new MetaCheckGroupPreference(activity);
        MetaPreference child = new MetaPreference(activity);
        group.addView(child);
        activity.setContentView(group);
        // Idling after setContentView lets the unchecked group disable its children before the
        // first assert.
        idle();
        assertFalse(child.isEnabled());
        clickRow(group);
        assertTrue(child.isEnabled());
    }

    @Test
    public void sliderKeepsAValueSetBeforeItsBounds() {
        MetaSliderPreference preference = new MetaSliderPreference(activity);
        // The position is set before the bounds exist; 7 lies inside 1 to 10, so it survives
        // setMax and setMin.
        preference.setPosition(7);
        preference.setMax(10);
        preference.setMin(1);
        preference.setWidgetSuffix("%");
        assertEquals(Integer.valueOf(7), preference.getValue());
        preference.setOnPreferenceChangedListener(applier);
        clickRow(preference);
        AlertDialog dialog = latestDialog();
        SeekBar bar = find(dialog.getWindow().getDecorView(), SeekBar.class);
        // The seek bar counts from the minimum, so value 7 with minimum 1 shows progress 6;
        // pressing OK without moving it keeps 7 but still notifies once.
        assertEquals(6, bar.getProgress());
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals(Integer.valueOf(7), preference.getValue());
        assertEquals(1, applied.size());
    }

    @Test
    public void colourDialogReturnsThePickedColourAndDisableGivesZero() {
        MetaColorPreference preference = new MetaColorPreference(activity);
        clickRow(preference);
        AlertDialog dialog = latestDialog();
        // The picker's colour is set directly, and the positive button stores that exact value.
        find(dialog.getWindow().getDecorView(), AlphaColorPicker.class).setColor(0x80ff0000);
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals(Integer.valueOf(0x80ff0000), preference.getValue());

        ColorPreference colour = new ColorPreference(activity, null);
        colour.setValue(0xff00ff00);
        clickRow(colour);
        // The neutral button sets the value to zero whatever colour was there before.
        press(latestDialog(), DialogInterface.BUTTON_NEUTRAL);
        assertEquals(Integer.valueOf(0), colour.getValue());
    }

    @Test
    public void switchRowFollowsItsSwitch() {
        MetaSwitchPreference preference = new MetaSwitchPreference(activity);
        preference.setOnPreferenceChangedListener(applier);
        Switch toggle = (Switch) preference.findViewById(ViewIds.meta_settings_button);
        // Checking the switch view updates the row and notifies; setValue(false) later moves the
        // switch back without notifying.
        toggle.setChecked(true);
        assertTrue(preference.isChecked());
        assertEquals(1, applied.size());
        preference.setValue(false);
        assertFalse(toggle.isChecked());
        assertEquals(1, applied.size());
    }

    @Test
    public void switchGroupShowsItsSettingsAndPreview() {
        MetaSwitchGroupPreviewPreference group = new MetaSwitchGroupPreviewPreference(activity);
        group.setTitle("Glow");
        MetaCheckBoxPreference child = new MetaCheckBoxPreference(activity);
        group.addView(child);
        assertEquals(1, group.getChildren().size());
        final List<View> previews = new ArrayList<View>();
        group.setOnPreviewListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                previews.add(view);
            }
        });

        clickRow(group);
        // While the group's switch is off, clicking the row opens no dialog.
        assertNull(ShadowDialog.getLatestDialog());
        ((Switch) group.findViewById(ViewIds.meta_settings_button)).setChecked(true);
        assertTrue(group.isChecked());
        clickRow(group);
        AlertDialog dialog = latestDialog();
        assertTrue(dialog.isShowing());
        MetaPreferenceGroup content = find(dialog.getWindow().getDecorView(), MetaPreferenceGroup.class);
        // The child added to the group ends up inside the dialog's group, wrapped once, so its
        // grandparent is that group.
        assertSame(content, child.getParent().getParent());

        // The neutral button calls the preview listener and leaves the dialog open.
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle();
        assertEquals(1, previews.size());
        assertTrue(dialog.isShowing());
    }

    private static MetaMultiSelectListPreference multiSelect(Activity activity) {
        MetaMultiSelectListPreference preference = new MetaMultiSelectListPreference(activity);
        preference.entries = new String[] {"A", "B", "C"};
        // Starts with an all-false selection sized to the three entries.
        preference.setSelectedItems(new boolean[3]);
        return preference;
    }

    private static void pick(MetaMultiSelectListPreference preference, int position) {
        // Simulates a tap on the list row at this position in the open dialog, passing the
        // position as the id too.
        latestDialog().getListView().performItemClick(null, position, position);
    }

    @Test
    public void multiSelectKeepsItsChoiceAcrossOkCancelAndSavedState() {
        MetaMultiSelectListPreference preference = multiSelect(activity);
        clickRow(preference);
        pick(preference, 0);
        // OK commits the pending pick to both the selection and the widget text.
        press(latestDialog(), DialogInterface.BUTTON_POSITIVE);
        assertArrayEquals(new boolean[] {true, false, false}, preference.getSelectedItems());
        assertEquals("A", preference.getWidgetText().getText().toString());

        clickRow(preference);
        pick(preference, 1);
        // Cancel drops the pending pick of B, leaving the committed selection unchanged.
        press(latestDialog(), DialogInterface.BUTTON_NEGATIVE);
        assertArrayEquals(new boolean[] {true, false, false}, preference.getSelectedItems());

        clickRow(preference);
        pick(preference, 2);
        // State is saved while the dialog is open with C pending, then written to a parcel and
        // read back as a recreated screen would be.
        Parcelable state = preference.onSaveInstanceState();
        Parcel parcel = Parcel.obtain();
        state.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Parcelable restored = MetaMultiSelectListPreference.SavedState.CREATOR.createFromParcel(parcel);

        MetaMultiSelectListPreference recreated = multiSelect(activity);
        recreated.setSelectedItems(new boolean[] {true, false, false});
        // Restoring reopens the dialog with the saved pending choice, which replaces the recreated
        // row's own selection once OK is pressed, giving A and C.
        recreated.onRestoreInstanceState(restored);
        idle();
        press(latestDialog(), DialogInterface.BUTTON_POSITIVE);
        assertArrayEquals(new boolean[] {true, false, true}, recreated.getSelectedItems());
        assertEquals("A, C", recreated.getWidgetText().getText().toString());

        // A restored dialog that is cancelled leaves nothing behind for the next one.
        parcel.setDataPosition(0);
        MetaMultiSelectListPreference cancelled = multiSelect(activity);
        cancelled.setSelectedItems(new boolean[] {true, false, false});
        cancelled.onRestoreInstanceState(MetaMultiSelectListPreference.SavedState.CREATOR.createFromParcel(parcel));
        idle();
        press(latestDialog(), DialogInterface.BUTTON_NEGATIVE);
        clickRow(cancelled);
        press(latestDialog(), DialogInterface.BUTTON_POSITIVE);
        // After the restored dialog is cancelled, a newly opened one starts from the committed
        // selection, not the restored pending one.
        assertArrayEquals(new boolean[] {true, false, false}, cancelled.getSelectedItems());
    }

    @Test
    public void listWithDescriptionsPicksAnEntryUnlessTheValidatorKeepsItOpen() {
        MetaListDescPreference preference = new MetaListDescPreference(activity);
        preference.entries = new String[] {"Slow", "Fast"};
        preference.descriptions = new String[] {"Less battery", "Smoother"};
        preference.setOnPreferenceChangedListener(applier);
        clickRow(preference);
        AlertDialog dialog = latestDialog();
        assertEquals(2, dialog.getListView().getAdapter().getCount());
        // Tapping an entry stores its index, shows its text, notifies the applier and closes the
        // dialog.
        dialog.getListView().performItemClick(null, 1, 1);
        idle();
        assertEquals(1, preference.getIndex());
        assertEquals("Fast", preference.getWidgetText().getText().toString());
        assertFalse(dialog.isShowing());

        preference.dismissValidator = new DismissValidator() {
            @Override
            public boolean canDismiss() {
                return false;
            }
        };
        clickRow(preference);
        // With a validator that refuses, the tap still stores index 0 and notifies, but the dialog
        // stays open.
        latestDialog().getListView().performItemClick(null, 0, 0);
        idle();
        assertEquals(0, preference.getIndex());
        assertTrue(latestDialog().isShowing());
        assertEquals(2, applied.size());
    }

    @Test
    public void timePickerRowStoresThePickedTime() {
        MetaTimePickerPreference preference = new MetaTimePickerPreference(activity);
        preference.setTime(90);
        clickRow(preference);
        AlertDialog dialog = latestDialog();
        CustomTimePicker picker = find(dialog.getWindow().getDecorView(), CustomTimePicker.class);
        // The picker opens on the stored value, and OK writes back whatever it then holds.
        assertEquals(90, picker.getValue());
        picker.setValue(3725);
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals(3725, preference.getTime());
    }

    @Test
    public void vibrateRowEditsThePattern() {
        MetaVibratePreference preference = new MetaVibratePreference(activity);
        preference.setPattern("Simple:1:150:100:3");
        assertEquals("Simple:1:150:100:3", preference.getPattern());
        clickRow(preference);
        AlertDialog dialog = latestDialog();
        View root = dialog.getWindow().getDecorView();
        // The pattern is colon-separated after its name. The third field is the pulse length in
        // milliseconds: the seek bar shows it as ms / 10 − 1, so 150 gives 14 and progress 19
        // gives 200. The fifth field is the repeat count, whose bar counts from one, so progress 0
        // gives 1.
        assertEquals(14, ((SeekBar) root.findViewById(ViewIds.seek_pulse_length)).getProgress());
        assertEquals("Pulse: 150 ms", text(root, ViewIds.text_pulse_length));
        ((SeekBar) root.findViewById(ViewIds.seek_pulse_length)).setProgress(19);
        ((SeekBar) root.findViewById(ViewIds.seek_repeat_count)).setProgress(0);
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        assertEquals("Simple:1:200:100:1", preference.getPattern());
        // A malformed pattern falls back to the defaults.
        preference.setPattern("garbage");
        assertEquals("Simple:0:100:200:1", preference.getPattern());
    }
}
