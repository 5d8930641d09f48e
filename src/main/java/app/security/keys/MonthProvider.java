/*
 * Abstract base whose one strictfp method returns null rather than a month.
 */
package app.security.keys;

abstract class MonthProvider {

    strictfp java.time.Month currentMonth() {
        return null;
    }

}
