/*
 * Map that can also look up the key mapped to a given value.
 */
package unnamed;

public interface BiMap<K, V> extends ParamMap<K, V> {
    K getKeyFor(Object $value);

    @Override
    V put(K k, V v);
}
