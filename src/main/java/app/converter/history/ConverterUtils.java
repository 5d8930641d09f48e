/*
 * Public class with a protected field typed as the Collections class and two validation-named
 * methods, one static and one synchronized on the instance, both returning null whatever arguments
 * they receive.
 */
package app.converter.history;

import java.nio.DoubleBuffer;
import java.security.Provider;
import java.time.MonthDay;
import java.util.AbstractCollection;
import java.util.Collections;

public class ConverterUtils {

    static NullPointerException validateEntry(Thread thread, DoubleBuffer buffer, AbstractCollection collection, MonthDay day) { return null; }
    protected Collections items;


    synchronized IllegalArgumentException validateUnit(Provider provider, MonthDay day, Byte value, IllegalStateException stateException) { return null; }



}
