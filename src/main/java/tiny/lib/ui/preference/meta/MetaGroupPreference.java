/*
 * Has no code of its own: every constructor forwards to MetaPreference, which supplies the row and
 * the child layout.
 */
package tiny.lib.ui.preference.meta;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A titled row whose XML children are laid out below it, where they stay findable by id.
 */
public class MetaGroupPreference extends MetaPreference {

    public MetaGroupPreference(Context context) {
        super(context);
    }

    public MetaGroupPreference(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MetaGroupPreference(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
