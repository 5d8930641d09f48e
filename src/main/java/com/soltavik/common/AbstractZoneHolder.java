/*
 * Abstract package-private base that holds a shared static Comparable, a byte value, a string
 * builder and a weekday. Its two methods ignore their arguments and return null, so any caller
 * must handle a null result.
 */
package com.soltavik.common;

import java.nio.Buffer;
import java.security.AllPermission;
import java.time.DayOfWeek;
import java.time.ZoneId;
import java.util.regex.Matcher;

abstract class AbstractZoneHolder {

    static Comparable comparable;

    public AllPermission allPermissionFor(final StrictMath strictMath, final Buffer buffer, final Process process, final Matcher matcher)
    {
        return null;
    }


    protected Byte byteValue;

    /**
     * Synchronized on the instance, yet it reads no field and returns null for any arguments.
     */
    synchronized ZoneId zoneFor(final Process process, final TypeNotPresentException ex)
    {
        return null;
    }


    private StringBuilder builder;

    public DayOfWeek weekday;

}
