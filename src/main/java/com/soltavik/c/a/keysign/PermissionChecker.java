/*
 * Holds a class-wide error field and a volatile fragment reference next to one private lookup.
 */
package com.soltavik.c.a.keysign;

import app.ui.edit.DimensionFragment;

import java.security.AuthProvider;
import java.security.SecurityPermission;

public class PermissionChecker {

	static BootstrapMethodError failure;

	volatile DimensionFragment source;

	/**
	 * Returns null for any permission, including a null one.
	 */
	private AuthProvider findProvider(final SecurityPermission permission) {
		return null;
	}
}
