/*
 * Runnable that picks the next featured theme for a FeaturedView and reschedules itself every 20
 * seconds until the view is stopped. It merges available packs with all themes, drops the theme in
 * use, keeps only unlocked candidates when any exist, sorts them and removes those already shown.
 * It then picks one at random, and resets the history once nothing new remains. Any exception is
 * swallowed before the repost, which ends the cycle.
 */
package fennevio.apps.ditalix.free.ui.widget;

import java.util.Collections;
import java.util.Iterator;

import fennevio.apps.ditalix.free.utils.AppSettings;
import fennevio.apps.ditalix.free.ui.fragments.ThemesListFragment;

import unnamed.CircularList;
import unnamed.ThemeManager;
import unnamed.ThemePreset;

final class RefreshTask implements Runnable {
    /*
        Final instance variables
     */
    final FeaturedView owner;

    /*
        Public constructors
     */

    RefreshTask(FeaturedView owner) {
        this.owner = owner;
    }

    /*
        Final methods
     */

    @Override
    public final void run() {
        try {
            if (owner.stopped == false) {
                boolean hasUnlocked = false;
                CircularList<ThemePreset> allThemes = new CircularList<ThemePreset>(ThemeManager.getThemes());
                // Packs go through LockedThemeFilter, so only packs not marked unavailable join
                // the candidates; all themes are added after them.
                CircularList<ThemePreset> tempThemes = new CircularList<ThemePreset>(ThemeManager.getPacks().filter(new LockedThemeFilter(owner)));
                tempThemes.addAll(allThemes);
                // The theme currently in use is taken out of the candidates.
                tempThemes.remove(AppSettings.getPrefs());
                for (ThemePreset theme : tempThemes) {
                    if (!theme.isUnavailable()) {
                        hasUnlocked = true;
                        break;
                    }
                }
                // Locked themes are removed only when at least one unlocked candidate exists, so
                // if every candidate is locked they all stay.
                if (hasUnlocked) {
                    Iterator<ThemePreset> presetIterator = tempThemes.iterator();
                    while (presetIterator.hasNext()) {
                        ThemePreset preset = presetIterator.next();
                        if (preset.isUnavailable())
                            presetIterator.remove();
                    }
                }
                Collections.sort(tempThemes, ThemesListFragment.themeOrder);
                // Example: candidates are A, B and C, and the history is [A, B], so only C
                // remains. Once the history is [A, B, C], nothing remains. The whole history,
                // minus the theme in use, then becomes the pool again, and the history is cleared.
                if (owner.themes.size() > 0) {
                    tempThemes.removeAll(owner.themes);
                }
                if (tempThemes.size() == 0) {
                    tempThemes.addAll(owner.themes);
                    tempThemes.remove(AppSettings.getPrefs());
                    owner.themes.clear();
                }

                Collections.shuffle(tempThemes);

                // The first element after the shuffle is shown and recorded in the history.
                if (tempThemes.size() > 0) {
                    owner.currentTheme = tempThemes.peekFirst();
                    owner.setTheme(owner.currentTheme);
                    owner.themes.add(owner.currentTheme);
                }
                else {
                    // With no candidate at all, the view falls back to the theme found by this
                    // fixed name.
                    ThemePreset defaultTheme = ThemeManager.findThemeByName("fennevio.apps.ditalix.free.themes.ditalix");
                    owner.setTheme(defaultTheme);
                }
                // Reposts after 20 × 1000 ms = 20 seconds. A stopped view or an exception skips
                // this line.
                owner.handler.postDelayed(owner.refreshTask, 20 * 1000);
            }
        }
        catch (Exception e) {
            // quash
        }
    }
}
