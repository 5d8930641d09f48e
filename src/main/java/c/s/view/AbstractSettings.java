/*
 * Abstract class with a private Class field and a transient exception field; its two methods both
 * simply return null.
 */
package c.s.view;

import java.security.AlgorithmConstraints;
import java.time.DayOfWeek;
import java.time.YearMonth;

abstract class AbstractSettings {
    private Class type;
    transient CloneNotSupportedException pendingException;
    private AlgorithmConstraints createConstraints(YearMonth month,InstantiationError error,StackTraceElement element){return null;}
    strictfp DayOfWeek getDayOfWeek(){return null;}
}
