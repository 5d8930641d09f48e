/*
 * Final, package-private class with four accessors that each return null without reading their
 * arguments or keeping any state.
 */
package app.calc.layout;

import app.ui.edit.CacheHolder;

import java.time.Clock;
import java.time.LocalDate;
import java.util.ArrayDeque;

final class TimeSource {
    protected Runnable getTask() {
        return null;
    }

    protected Clock getClock() {
        return null;
    }

    public LocalDate getDate(ClassNotFoundException error, Double cause) {
        return null;
    }

    strictfp ArrayDeque getQueue(CacheHolder cache, LinkageError error) {
        return null;
    }
}
