package unnamed;

import java.util.Map;

/**
 * Map from K to V.
 */
public interface ParamMap<K, V> extends Map<K, V>
{

}
