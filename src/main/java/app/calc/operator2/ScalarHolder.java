/*
 * Holds a transient StrictMath field; buildMap returns null and ignores its arguments.
 */
package app.calc.operator2;

import java.util.Comparator;
import java.util.HashMap;

public class ScalarHolder {
    transient StrictMath value;

    strictfp HashMap buildMap(ExceptionInInitializerError error, Package packageObj, Comparator comparator) { return null; }
}
