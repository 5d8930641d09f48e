/*
 * Abstract base with a class-wide unsupported-operation field shared by every subclass and a
 * fragment reference for instances.
 */
package com.soltavik.c.a.permission;

import app.matrix.DimensionPickerDialog;
import app.ui.FunctionsDialogFragment;

import java.security.GeneralSecurityException;
import java.security.Permission;
import java.security.Signer;

abstract class AbstractPermissionHolder {
  static UnsupportedOperationException unsupported;

transient FunctionsDialogFragment holder;

 /**
  * Final, so subclasses cannot change it; it returns null for any combination of arguments.
  */
 final ClassLoader resolveLoader(final DimensionPickerDialog scaler, final GeneralSecurityException gaussian, final Permission accuracy, final Signer handler) {
  return null;
 }
}
