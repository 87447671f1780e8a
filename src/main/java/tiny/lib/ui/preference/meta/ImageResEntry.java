/*
 * Pairs an image resource name with the preference that owns it; the constructor leaves
 * displayName unset.
 */
package tiny.lib.ui.preference.meta;

public final class ImageResEntry {
    final MetaImageResPreference preference;

    String resourceName;
    String displayName;

    public ImageResEntry(MetaImageResPreference preference, String resourceName) {
        this.preference = preference;
        this.resourceName = resourceName;
    }
}
