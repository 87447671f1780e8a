package unnamed;

import java.util.Map;

/**
 * Raw Map, so keys and values are plain Object with no type checks.
 */
public interface ParamMap extends Map
{

}
