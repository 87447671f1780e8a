/*
 * Integer env-force setting of ThemeSettings that passes a tenth of its value to GLEngine: 2
 * becomes 0.2f and 5 becomes 0.5f.
 */
package unnamed;

import fennevio.apps.ditalix.free.utils.GLEngine;

final class EnvForcePreference extends EnvForceSetting {
    final ThemeSettings owner;

    EnvForcePreference(final ThemeSettings owner,
                       final String key, final CharSequence title, final CharSequence summary, Integer defaultValue) {
        super(key, title, summary, defaultValue);

        this.owner = owner;
    }

    @Override
    protected final void applyValue(final Integer value, final boolean force) {
        this.applyEnvForce((Integer) value);
    }

    @Override
    protected final void applyEnvForce(Integer value) {
        // The cast to float comes before the division so the fraction is kept, since 2 / 10 in int
        // math would give 0.
        GLEngine.setEnvForce((float) value / 10.0f);
    }

}
