package com.calculator.tool.fx350ex.main;

import app.mode.CalcMode2;

/**
 * Listens to calc mode changes
 */
public interface ModeChangeListener {

    /**
     * Called when the state of the mode changes
     */
    void onStateChanged(CalcMode2 mode, boolean b);

}
