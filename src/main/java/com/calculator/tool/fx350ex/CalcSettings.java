package com.calculator.tool.fx350ex;

/**
 * Switches read by the keyboard. With useFirstCommand set, a multi-mode key always runs its first
 * command, whatever SHIFT or ALPHA state the keyboard is in; it is off.
 */
public class CalcSettings {
    public static boolean useFirstCommand = false;
}
