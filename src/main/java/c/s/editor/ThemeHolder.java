/*
 * Abstract class with a static CellMatrix, private, protected and volatile instance fields, and
 * two methods, one synchronized, that each return null regardless of their arguments.
 */
package c.s.editor;

import app.data.CellMatrix;
import app.ui.edit.DimensionFragment;
import app.matrix.DimensionPickerDialog;

import java.security.KeyStoreSpi;
import java.time.ZoneOffset;

abstract class ThemeHolder {
    static CellMatrix defaultMatrix;
    private Comparable comparable;
    protected NoClassDefFoundError classError;
    volatile ZoneOffset zoneOffset;
    synchronized Byte resolveTag(Short value, DimensionPickerDialog dialog, DimensionFragment fragment, Float scale){return null;}
    public Readable createReadable(KeyStoreSpi spi,Runnable runnable){return null;}
}
