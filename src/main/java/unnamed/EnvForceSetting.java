/*
 * Integer preference that pushes its current value, scaled down by ten, into GLEngine's
 * environment force whenever a value is applied.
 */
package unnamed;

import fennevio.apps.ditalix.free.utils.GLEngine;

public abstract class EnvForceSetting extends IntRangePreference {

    public EnvForceSetting(String key, CharSequence title, CharSequence description, Integer defaultValue) {
        super(key, title, 10, description, defaultValue);
    }

    @Override
    protected void applyValue(Integer $value, boolean force) {
        applyEnvForce((Integer) $value);
    }

    protected void applyEnvForce(Integer value) {
        // Reads getCurrentValue() rather than the argument and divides it by ten as a float, so 5
        // becomes 0.5 and 10 becomes 1.0.
        GLEngine.setEnvForce((float) getCurrentValue() / 10f);
    }
}
