package app.export;

import java.util.AbstractList;

/**
 * Declares fields only. No code in this class uses them.
 */
abstract class ListHolder {
    private LinkageError error;
    protected AbstractList items;
}
