/*
 * A colour preference built on the dialog hooks. createWidgetView makes a square swatch for the
 * row, and createDialogView makes the AlphaColorPicker once. onBindDialogView loads the current
 * colour on each show, and onDialogClosed stores the picked colour only after a positive close.
 * onPrepareDialogBuilder is final and forwards to prepareDialog, so subclasses can add to the
 * builder without replacing this hook.
 */
package tiny.lib.ui.preference.meta;

import android.app.AlertDialog;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import tiny.lib.ui.preference.widgets.AlphaColorPicker;

/**
 * Colour preference: an Integer ARGB value, shown as a swatch and picked in a dialog that holds
 * an AlphaColorPicker. Subclasses add to the dialog in prepareDialog.
 */
public class MetaColorPreference extends MetaDialogPreference {

    // Set in createWidgetView, which runs in the base constructor: no initializer.
    private View swatch;
    /**
     * Null until the first showDialog creates it; onBindDialogView and onDialogClosed run only
     * after that, so they see it set.
     */
    private AlphaColorPicker picker;

    public MetaColorPreference(Context context) {
        super(context);
    }

    public MetaColorPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MetaColorPreference(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected Object getDefaultValue() {
        // 0 is fully transparent black in ARGB.
        return 0;
    }

    public int getColor() {
        Integer value = getValue();
        // A null value unboxes to 0 instead of throwing.
        return value != null ? value : 0;
    }

    @Override
    protected View createWidgetView() {
        swatch = new View(getContext());
        // 32 dp in pixels, truncated by the cast: density 2.0 gives 64 and density 1.33 gives 42.
        int size = (int) (32 * getResources().getDisplayMetrics().density);
        swatch.setLayoutParams(new LinearLayout.LayoutParams(size, size));
        return swatch;
    }

    @Override
    protected void onBindView(View view) {
        swatch.setBackgroundColor(getColor());
    }

    @Override
    protected View createDialogView(Context context) {
        picker = new AlphaColorPicker(context);
        return picker;
    }

    @Override
    protected void onBindDialogView() {
        picker.setColor(getColor());
    }

    @Override
    protected final void onPrepareDialogBuilder(AlertDialog.Builder builder) {
        prepareDialog(builder);
    }

    protected void prepareDialog(AlertDialog.Builder builder) {
    }

    @Override
    protected void onDialogClosed(boolean positiveResult) {
        if (positiveResult) {
            // Cancel or a refused change leaves the stored colour unchanged.
            setValueIfAllowed(picker.getColor());
        }
    }
}
