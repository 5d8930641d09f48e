// Stand-in for the Play Store's in-app billing service (Play billing is not served, and there is no
// store here). It answers as for an unpaid user: the inventory it gives owns nothing, and every
// purchase is refused with "billing unavailable". Nothing here reaches the network.
package billing;

public class BillingService {
    /** The store's response code when billing is not available on the device. */
    public static final int BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE = 3;

    /** The user's purchases: none. */
    public static Inventory queryInventory() {
        return new Inventory();
    }

    public static void purchase(String sku) throws BillingException {
        // The sku is ignored and no purchase flow starts, unlike the real store.
        throw new BillingException(BILLING_RESPONSE_RESULT_BILLING_UNAVAILABLE,
                "Billing service unavailable on device.");
    }
}
