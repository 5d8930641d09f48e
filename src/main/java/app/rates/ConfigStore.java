/*
 * Holds a regex Pattern, a Permission and a transient DigestOutputStream. Its static localFor and
 * its instance buildList, which is synchronized on the object, both return null whatever they
 * receive.
 */
package app.rates;

import app.ui.edit.DimensionFragment;

import java.time.YearMonth;
import java.util.AbstractList;
import java.util.regex.Pattern;

public class ConfigStore {

    public java.security.Permission permission;

    static ThreadLocal localFor(StringBuffer sourceBuffer, java.nio.IntBuffer indexBuffer, Process process) {
        return null;
    }


    private Pattern pattern;


    synchronized AbstractList buildList(YearMonth yearMonth, Double rate, Boolean saveAsNew, DimensionFragment homeFragment) {
        return null;
    }

    transient java.security.DigestOutputStream digest;

}
