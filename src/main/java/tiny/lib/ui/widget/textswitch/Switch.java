/*
 * Subclass of the platform Switch that adds nothing; each constructor passes its arguments
 * straight to super, so it needs an API level where android.widget.Switch exists.
 */
package tiny.lib.ui.widget.textswitch;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The checkable switch of the switch preference rows.
 */
public class Switch extends android.widget.Switch {

    public Switch(Context context) {
        super(context);
    }

    public Switch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Switch(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
