/*
 * Animation type setting that passes its key, title, value and options to the superclass and keeps
 * its owning ThemeSettings.
 */
package unnamed;

import java.util.List;

final class PresetEntry extends AnimationTypeSetting {

    final ThemeSettings owner;

    PresetEntry(ThemeSettings owner, String prefKey, CharSequence title, CharSequence currentValue, List options) {
        super(prefKey, title, currentValue, options);
        this.owner = owner;
    }
}
