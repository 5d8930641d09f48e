package com.calculator.tool.fx350ex.main;

/**
 * Empty class without members.
 */
public class MainPlaceholder {
}
