/*
 * Fluent builder that collects int entries into one Android Bundle; build returns that same Bundle
 * object.
 */
package unnamed;

import android.os.Bundle;

public final class BundleBuilder {
    Bundle bundle = new Bundle();

    public static BundleBuilder create() {
        return new BundleBuilder();
    }

    private BundleBuilder() { }

    public final BundleBuilder putInt(String name, int value) {
        bundle.putInt(name, value);
        return this;
    }

    public final Bundle build() {
        return bundle;
    }
}
