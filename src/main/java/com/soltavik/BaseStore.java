/*
 * Abstract base exposing one public IllegalArgumentException field, which stays null until
 * assigned.
 */
package com.soltavik;

abstract class BaseStore {

    public IllegalArgumentException config;
}
