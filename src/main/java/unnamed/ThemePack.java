/*
 * A preset that groups other themes by id. It has no settings of its own and answers membership
 * checks, and its availability follows from its members and its own purchase state.
 */
package unnamed;

import fennevio.apps.ditalix.free.utils.AppSettings;

import java.util.ArrayList;
import java.util.Arrays;

public class ThemePack extends ThemePreset {

    private final ArrayList<String> themeNames;

    public ThemePack(String id, String name, String description, int iconRes, String[] themes) {
        super(id, name, iconRes, description);

        // Copies the array into a new list, so later writes to the caller's array don't reach it.
        this.themeNames = new ArrayList<String>(Arrays.asList(themes));
    }


    public final boolean containsTheme(String name) {
        boolean retVal = false;
        if (name != null) {
            for (int i=0; i< this.themeNames.size(); i++) {
                if (this.themeNames.get(i).equals(name)) {
                    retVal = true;
                    break;
                }
            }
        }
        return retVal;
    }

    @Override
    protected final SettingsGroup buildConfig() {
        return null;
    }

    @Override
    public boolean isUnavailable() {
        // Returns the pack's purchase state at the first available member; if every member is
        // unavailable, or there are none, the pack is unavailable. Each name must resolve through
        // findThemeByName.
        for (String themeName : this.themeNames) {
            if (!ThemeManager.findThemeByName(themeName).isUnavailable())
                return AppSettings.isPurchased(this.getId());
        }
        return true;
    }
}
