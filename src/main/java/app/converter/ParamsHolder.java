/*
 * Holds shared static algorithm parameters and a volatile per-instance worker thread.
 */
package app.converter;

import java.security.AlgorithmParameters;

abstract class ParamsHolder {
    static AlgorithmParameters params;
    volatile Thread worker;
}
