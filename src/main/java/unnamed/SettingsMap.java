/*
 * Keeps a string-keyed value map that reset replaces with a new empty HashMap, returning this so
 * calls can chain.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class SettingsMap implements Marker {
    private boolean dirty;
    private Map<String, Object> values;

    /**
     * Returns the live map, not a copy. A reference taken before reset keeps pointing at the old
     * map.
     */
    public final Map<String, Object> getValues() {
        return this.values;
    }

    public SettingsMap() {
        this.dirty = false;
        reset();
    }

    public SettingsMap reset() {
        this.values = new HashMap();
        return this;
    }
}
