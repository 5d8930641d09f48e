package com.calculator.tool.fx350ex;

/**
 * Values the whole app shares.
 */
public class AppGlobals {
    /**
     * Where exceptions worth a report are reported; the crash log names it.
     */
    public static final String reportTarget = "com.calculator.tool.fx350ex";

    private AppGlobals() {
    }
}
