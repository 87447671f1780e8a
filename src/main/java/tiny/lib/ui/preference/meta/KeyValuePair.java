/*
 * Mutable pair of strings, a key and its value.
 */
package tiny.lib.ui.preference.meta;

public final class KeyValuePair {
	String key;
	String value;

	public KeyValuePair(String key, String value) {
		this.key = key;
		this.value = value;
	}
}
