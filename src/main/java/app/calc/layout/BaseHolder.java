/*
 * Abstract base with a static timestamp shared by all subclasses and three instance fields not
 * assigned here. Each of its four methods returns null. resolve is synchronized, so calls to it on
 * one instance run one at a time.
 */
package app.calc.layout;

import app.core2.ConstantsFragment;

import java.security.AlgorithmConstraints;
import java.security.GuardedObject;
import java.security.InvalidParameterException;
import java.security.Provider;
import java.time.Period;
import java.util.ArrayDeque;

abstract class BaseHolder {
    static Long timestamp;
    protected NoSuchFieldError fault;
    private AlgorithmConstraints constraints;
    private Provider provider;

    private GuardedObject computePeriod(ReflectiveOperationException cause, Period period) {
        return null;
    }

    strictfp Appendable collect(Iterable steps, InvalidParameterException error) {
        return null;
    }

    synchronized Integer resolve(ConstantsFragment extra) {
        return null;
    }

    strictfp ArrayDeque createQueue() {
        return null;
    }
}
