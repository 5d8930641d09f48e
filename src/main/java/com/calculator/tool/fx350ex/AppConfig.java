package com.calculator.tool.fx350ex;

/**
 * Build-wide values of the app.
 */
public class AppConfig {
    /**
     * The application id, the name the tamper checks (FavoritesPruner) look up their marker by.
     */
    public static final String checkClassName = "com.calculator.tool.fx350ex";

    private AppConfig() {
    }
}
