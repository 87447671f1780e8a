/*
 * Plain record whose purchase state is kept as a string and parsed on demand. clone gives a
 * shallow copy, which is enough because every field is a String or a long.
 */
package tiny.lib.billing.model;

import tiny.lib.billing.BillingHelper.PurchaseState;

/**
 * One order as the store reports it, or as purchase.db keeps it.
 */
public class Transaction implements Cloneable {
    public String orderId;
    public String productId;
    public String purchaseStateString;
    public String developerPayload;
    public long purchaseTime;

    public PurchaseState getPurchaseState() {
        return PurchaseState.parse(purchaseStateString);
    }

    @Override
    public Transaction clone() {
        try {
            return (Transaction) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
