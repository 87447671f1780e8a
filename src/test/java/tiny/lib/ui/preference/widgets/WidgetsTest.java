/*
 * Checks three preference widgets under Robolectric. For the regex editor: its live preview, its
 * replacement mode, and how it marks bad patterns. For the number picker: stepping by buttons,
 * repeating while a button is held, and typed input. For the default duration rounding: the result
 * at each range of seconds.
 */
package tiny.lib.ui.preference.widgets;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.EditText;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class WidgetsTest {

    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void regexEditorPreviewsMatchesAndReplacementsAndMarksBadPatterns() {
        RegexEditor editor = new RegexEditor(activity);
        editor.setPreview("a1b22");
        ((EditText) editor.findViewById(ViewIds.pattern_edit_text)).setText("\\d+");
        TextView preview = (TextView) editor.findViewById(ViewIds.preview_text);
        // With no replacement, the preview joins the matched text: "1" and "22" give "122".
        assertEquals("122", preview.getText().toString());

        editor.setReplace("#");
        // With a replacement, each match is replaced in the preview, while the original-text view
        // keeps the input unchanged.
        assertEquals("a#b#", preview.getText().toString());
        assertEquals("a1b22", ((TextView) editor.findViewById(ViewIds.original_text)).getText().toString());

        EditText pattern = (EditText) editor.findViewById(ViewIds.pattern_edit_text);
        pattern.setText("(");
        // An invalid pattern is marked with a colour span on the pattern text, and a valid pattern
        // clears it.
        assertEquals(1, pattern.getText().getSpans(0, 1, ForegroundColorSpan.class).length);
        pattern.setText("b");
        assertEquals(0, pattern.getText().getSpans(0, 1, ForegroundColorSpan.class).length);

        // A custom formatter formats each text it is given.
        editor.setOnFormatHtmlListener(new HtmlFormatter() {
            @Override
            public Spanned format(String text) {
                return new SpannableString("[" + text + "]");
            }
        });
        // An empty replacement goes back to showing matches, so pattern "b" previews "b"; both
        // text views now pass through the formatter.
        editor.setReplace("");
        assertEquals("[b]", preview.getText().toString());
        assertEquals("[a1b22]", ((TextView) editor.findViewById(ViewIds.original_text)).getText().toString());
    }

    @Test
    public void numberPickerStepsAndRepeatsWhileHeld() {
        NumberPicker picker = new NumberPicker(activity);
        activity.setContentView(picker);
        picker.setValue(5);
        picker.incrementButton.performClick();
        assertEquals(6, picker.getValue());
        picker.decrementButton.performClick();
        picker.decrementButton.performClick();
        assertEquals(4, picker.getValue());
        assertEquals("4", picker.editText.getText().toString());

        // The button must stay pressed for the repeat to continue; 250 ms held adds exactly one
        // step, and 500 ms after release adds none.
        picker.incrementButton.setPressed(true);
        picker.incrementButton.performLongClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        assertEquals(7, picker.getValue());
        picker.incrementButton.setPressed(false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(7, picker.getValue());

        picker.editText.setText("123");
        // Typing 123 is refused and the text falls back to the current value, while 42 is accepted
        // as the new value.
        assertEquals("7", picker.editText.getText().toString());
        picker.editText.setText("42");
        assertEquals(42, picker.getValue());
    }

    @Test
    public void durationRounderKeepsSecondsRoundsMinutesAndHalfHours() {
        DurationRounder rounder = new DefaultDurationRounder();
        // Under a minute, values stay as given. Up to the hour they round to whole minutes: 100
        // gives 120 and 3599 gives 3600. Past that they go to the nearest half hour: 4600 is 800
        // from 5400 and 1000 from 3600, and 4400 is the reverse.
        assertEquals(59, rounder.round(59));
        assertEquals(120, rounder.round(100));
        assertEquals(3600, rounder.round(3599));
        assertEquals(5400, rounder.round(4600));
        assertEquals(3600, rounder.round(4400));
    }
}
