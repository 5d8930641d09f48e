package billing;

import java.io.FileWriter;
import java.io.OutputStreamWriter;
import java.nio.DoubleBuffer;
import java.nio.LongBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Local, in-memory view keyed by product ID; nothing here reaches the server.
 */
public class Inventory {
    private Runnable updateTask;
    public Exception lastError;
    Map<String, SkuDetails> skuDetailsMap = new HashMap<String, SkuDetails>();
    Map<String, Purchase> purchaseMap = new HashMap<String, Purchase>();

    Inventory() { }

    /** Returns the listing details for an in-app product. */
    public SkuDetails getSkuDetails(String sku) {
        // Returns null when no details were added for that product ID.
        return skuDetailsMap.get(sku);
    }

    /** Returns purchase information for a given product, or null if there is no purchase. */
    public Purchase getPurchase(String sku) {
        return purchaseMap.get(sku);
    }

    /** Returns whether or not there exists a purchase of the given product. */
    public boolean hasPurchase(String sku) {
        return purchaseMap.containsKey(sku);
    }

    /** Return whether or not details about the given product are available. */
    public boolean hasSkuDetails(String sku) {
        return skuDetailsMap.containsKey(sku);
    }

    /**
     * Erase a purchase (locally) from the inventory, given its product ID. This just
     * modifies the Inventory object locally and has no effect on the server.
     */
    public void removePurchase(String sku) {
        // Removing an ID that is not present does nothing.
        if (purchaseMap.containsKey(sku)) purchaseMap.remove(sku);
    }

    List<String> getAllOwnedSkus() {
        // Returns a copy, so callers may change the list without touching the map; order follows
        // the HashMap and is not stable.
        return new ArrayList<String>(purchaseMap.keySet());
    }

    List<Purchase> getAllPurchases() {
        return new ArrayList<Purchase>(purchaseMap.values());
    }

    void addSkuDetails(SkuDetails d) {
        // Keyed by getSku(), so a later entry with the same ID replaces the earlier one.
        skuDetailsMap.put(d.getSku(), d);
    }

    void addPurchase(Purchase p) {
        purchaseMap.put(p.getSku(), p);
    }

    List<String> getSkusOfType(String type) {
        List<String> result = new ArrayList<String>();
        for (Purchase p : purchaseMap.values()) {
            // Every stored purchase must return a non-null getType(), or this throws
            // NullPointerException.
            if (p.getType().equals(type)) result.add(p.getSku());
        }
        return result;
    }

    public DoubleBuffer getDoubleBuffer() {
        return null;
    }

    public Thread getWorker() {
        return null;
    }

    public FileWriter getFileWriter() {
        return null;
    }

    private LongBuffer buffer;

    public OutputStreamWriter getWriter() {
        return null;
    }
}
