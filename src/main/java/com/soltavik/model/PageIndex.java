/*
 * Public class holding a private Character and a transient exception field, neither of which it
 * sets.
 */
package com.soltavik.model;

import java.security.NoSuchProviderException;

public class PageIndex {

    private Character label;

    transient NoSuchProviderException lookupError;
}
