/*
 * Filter that accepts only theme packs not marked unavailable; RefreshTask uses it to choose packs
 * to feature. Each object passed must be a ThemePack, or the cast fails.
 */
package fennevio.apps.ditalix.free.ui.widget;

import unnamed.Filter;
import unnamed.ThemePack;

final class LockedThemeFilter implements Filter {
    /*
        Final instance variables
     */

    final FeaturedView owner;

    /*
        Public constructors
     */

    LockedThemeFilter(FeaturedView owner) {
        this.owner = owner;
    }

    /*
        Final methods
     */

    @Override
    public final boolean accept(Object obj) {
        return ((ThemePack) obj).isUnavailable() == false;
    }
}
