/*
 * Renderer task that queues a PropsAppliedNotifier, applies each preference of one settings group,
 * and then updates the theme once.
 */
package unnamed;

import fennevio.apps.ditalix.free.utils.GLEngine;
import fennevio.apps.ditalix.free.utils.GLTask;

final class ApplyThemeTask extends GLTask
{
    final SettingsGroup settings;

    ApplyThemeTask(SettingsGroup settings)
    {
        super();
        this.settings = settings;
    }

    @Override
    public final void run()
    {
        GLEngine.getInstance().queueTask(new PropsAppliedNotifier(this));
        for(ThemePreference<?> pref: this.settings.getItems())
        {
            // false applies each value right away on this thread.
            pref.applyProps(false);
        }
        GLEngine.updateTheme();
    }
}
