/*
 * Orders theme presets for sorting. The preset whose id matches the current preferences' id comes
 * first, legacy presets come before non-legacy ones, and presets in the same group are ordered by
 * name.
 */
package fennevio.apps.ditalix.free.ui.fragments;

import java.util.Comparator;

import fennevio.apps.ditalix.free.utils.AppSettings;

import unnamed.ThemePreset;

final class ThemeComparator implements Comparator {
    /*
        Final instance variables
     */

    final ThemeShopLoadTask owner;

    /*
        Public constructors
     */

    ThemeComparator(ThemeShopLoadTask owner) {
        this.owner = owner;
    }

    /*
        Final methods
     */

    @Override
    public final int compare(Object obj1, Object obj2) {
        int val = -1;
        ThemePreset t1 = (ThemePreset) obj1;
        ThemePreset t2 = (ThemePreset) obj2;

        // Example: t1 is non-legacy "B", t2 is legacy "A", and neither is current. The inner test
        // finds t2 legacy and t1 not, so it returns 1 and t2 sorts first. When t1 is legacy and t2
        // is not, val stays -1.
        if(AppSettings.getPrefs().getId().equals(t1.getId()) == false) {
            if(AppSettings.getPrefs().getId().equals(t2.getId()))
                val = 1;
            else if(t1.isLegacy() == false || t2.isLegacy())
                if(t2.isLegacy() && t1.isLegacy() == false)
                    val = 1;
                else
                    val = t1.getName().compareTo(t2.getName());
        }

        return val;
    }
}
