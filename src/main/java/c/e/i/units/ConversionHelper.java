/*
 * Holds an access context, a month and a static parameter error, plus three methods that each
 * return null; resolve is synchronized on the instance, but no method reads a field or argument.
 */
package c.e.i.units;

import java.security.AccessControlContext;
import java.security.InvalidParameterException;
import java.security.KeyException;
import java.time.Month;
import java.time.OffsetTime;
import app.data.CellMatrix;
import app.ui.edit.CacheUtil;

public class ConversionHelper
{
    protected AccessControlContext accessContext;
    private Month month;
    static InvalidParameterException parameterError;

    synchronized Error resolve(KeyException keyError, CellMatrix cell, Exception error, Process process)
    {

        return null;
    }

    public ArithmeticException lookupError()
    {

        return null;
    }

    public System convert(SecurityException securityError, Class type, OffsetTime time, CacheUtil cache)
    {

        return null;
    }
}
