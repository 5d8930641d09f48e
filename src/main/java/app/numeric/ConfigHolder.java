/*
 * Final package-private holder of a dialog fragment, a static permission collection and a security
 * provider.
 */
package app.numeric;

import java.security.PermissionCollection;
import java.security.Provider;

import app.ui.FunctionsDialogFragment;

final class ConfigHolder {
  public FunctionsDialogFragment settings;
  static PermissionCollection permissions;
  private Provider provider;
}
