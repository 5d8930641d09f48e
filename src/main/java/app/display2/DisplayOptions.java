/*
 * Holds the display's status flags as one immutable value. The keyboard controller passes all
 * eight in the constructor, and the display reads them back through the getters, each of which
 * returns exactly one stored argument unchanged.
 */
package app.display2;

import app.mode.CalcMode2;

/**
 * The status indicators of the display, as the keyboard controller sets them: SHIFT, ALPHA, STO,
 * RCL, M (memory holds a value), the history arrows (older or newer entries to step to) and the
 * current mode.
 */
public class DisplayOptions {
    /**
     * All fields are final and set only in the constructor, in the same order as its parameters,
     * so an instance never changes after it is built.
     */
    private final boolean shift;
    private final boolean alpha;
    private final boolean store;
    private final boolean recall;
    private final boolean memory;
    private final boolean historyUp;
    private final boolean historyDown;
    private final CalcMode2 mode;

    /**
     * Arguments are stored as given and nothing is checked, so mode may be null if the caller
     * passes null.
     */
    public DisplayOptions(boolean shift, boolean alpha, boolean store, boolean recall, boolean memory,
                          boolean historyUp, boolean historyDown, CalcMode2 mode) {
        this.shift = shift;
        this.alpha = alpha;
        this.store = store;
        this.recall = recall;
        this.memory = memory;
        this.historyUp = historyUp;
        this.historyDown = historyDown;
        this.mode = mode;
    }

    /**
     * SHIFT is on.
     */
    public boolean isKeepHistory() {
        return shift;
    }

    /**
     * ALPHA is on.
     */
    public boolean isShowGrid() {
        return alpha;
    }

    /**
     * STO waits for a variable key.
     */
    public boolean isShowAxes() {
        return store;
    }

    /**
     * RCL waits for a variable key.
     */
    public boolean isRadianMode() {
        return recall;
    }

    /**
     * The memory variable M holds a value other than zero.
     */
    public boolean isFractionMode() {
        return memory;
    }

    /**
     * An older history entry can be recalled.
     */
    public boolean isAutoRound() {
        return historyUp;
    }

    /**
     * A newer history entry can be recalled.
     */
    public boolean isSoundEnabled() {
        return historyDown;
    }

    /**
     * Returns the mode passed as the last constructor argument.
     */
    public CalcMode2 getTheme() {
        return mode;
    }
}
