/*
 * Holds one nullable Long item id, visible to subclasses and this package.
 */
package app.ui.history;

public class ItemState {
    protected Long itemId;
}
