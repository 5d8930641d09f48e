package math.symbolic.core;

/**
 * Holds an iterable of items.
 * 
 */
final class ItemsHolder {
    /**
     * The Iterable is raw, so its element type is unchecked, and it starts as null.
     */
    public Iterable items;
}
