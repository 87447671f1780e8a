package tiny.lib.billing;

/**
 * The app's billing settings, which the Application hands over through
 * TinyMiscApp.getInstance(IBillingConfiguration.class).
 */
public interface IBillingConfiguration {
    /**
     * Salt of the key that encodes the stored purchases.
     */
    byte[] getSalt();
}
