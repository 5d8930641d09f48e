// Stand-in for the Play billing product listing type (SkuDetails); Play billing is not served.
package billing;

public class SkuDetails {
    private final String sku;

    /**
     * Holds only the sku, not the store's price or title.
     */
    public SkuDetails(String sku) {
        this.sku = sku;
    }

    public String getSku() {
        return sku;
    }
}
