/*
 * Lays out a decrement button, a number field and an increment button around one int clamped to
 * min and max. Clicks call decrement or increment. Long clicks and the repeater Runnable handle
 * held buttons, and PickerTextWatcher follows typing in the field. Every change goes through
 * setValue, which clamps and then rewrites the field only when needed, keeping the cursor at the
 * end.
 */
package tiny.lib.ui.preference.widgets;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * A number from 0 to 99 with a minus and a plus button and a two-digit field. Holding a button
 * repeats its step every 100 ms while it stays pressed.
 */
public class NumberPicker extends LinearLayout {

    /**
     * Shared with the helper listener and repeater classes, which are all built with this picker
     * as owner.
     */
    boolean incrementing;
    boolean decrementing;
    final View hostView = this;
    final Runnable repeater = new NumberPickerRepeater(this);
    final View incrementButton;
    final View decrementButton;
    final EditText editText;
    private int value;
    private int min;
    private int max = 99;

    public NumberPicker(Context context) {
        this(context, null);
    }

    public NumberPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        decrementButton = newButton(context, "-");
        decrementButton.setOnClickListener(new DecrementClickListener(this));
        decrementButton.setOnLongClickListener(new DecrementLongClickListener(this));
        editText = new EditText(context);
        editText.setInputType(InputType.TYPE_CLASS_NUMBER);
        editText.setGravity(Gravity.CENTER);
        incrementButton = newButton(context, "+");
        incrementButton.setOnClickListener(new IncrementClickListener(this));
        incrementButton.setOnLongClickListener(new IncrementLongClickListener(this));
        addView(decrementButton);
        addView(editText);
        addView(incrementButton);
        // Runs before the watcher is added, so showing the initial 0 does not reach the watcher.
        restoreText();
        editText.addTextChangedListener(new PickerTextWatcher(this));
    }

    private static Button newButton(Context context, String text) {
        Button button = new Button(context);
        button.setText(text);
        return button;
    }

    public void setRange(int min, int max) {
        this.min = min;
        this.max = max;
        // Clamps the current value again: a value of 75 under setRange(0, 59) becomes 59.
        setValue(value);
    }

    public int getValue() {
        return value;
    }

    /**
     * Keeps the value within the range; the field is rewritten only when it shows another number.
     */
    public void setValue(int newValue) {
        value = Math.max(min, Math.min(max, newValue));
        // Skipping an equal rewrite leaves the text and cursor alone when the field already shows
        // the value, such as while a matching number is being typed.
        if (!String.valueOf(value).equals(editText.getText().toString())) {
            restoreText();
        }
    }

    public void increment() {
        // At the upper bound this changes nothing: 99 + 1 clamps back to 99.
        setValue(value + 1);
    }

    public void decrement() {
        setValue(value - 1);
    }

    /**
     * Shows the value in the field again.
     */
    void restoreText() {
        editText.setText(String.valueOf(value));
        // Moves the cursor to the end of the new text.
        editText.setSelection(editText.getText().length());
    }
}
