// Stand-in for the Play billing purchase type (Purchase); Play billing is not served.
// Nothing in the program makes one, so the user stays unpaid; only a test's own call may create a
// purchase and hand it to the billing code.
package billing;

public class Purchase {
    private final String itemType;
    private final String sku;

    /**
     * Takes the sku directly instead of parsing purchase JSON.
     */
    public Purchase(String itemType, String sku) {
        this.itemType = itemType;
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }

    public String getType() {
        return itemType;
    }
}
