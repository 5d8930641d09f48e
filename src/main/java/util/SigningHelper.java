/*
 * Each method returns null without reading its arguments, so no signer, handler or private key
 * comes from this class.
 */
package util;

import app.ui.edit.CacheHolder;
import java.math.BigInteger;
import java.security.CodeSigner;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.PrivilegedExceptionAction;
import java.security.Timestamp;

abstract class SigningHelper {
  private NoSuchAlgorithmException algorithmError;
  
  /**
   * Static, so it is callable without an instance. The action, exception and timestamp are all
   * ignored.
   */
  static CodeSigner obtainSigner(PrivilegedExceptionAction action, IllegalThreadStateException stateException, Timestamp timestamp) {
    return null;
  }
  
  protected CacheHolder lookupHandler(ClassLoader loader, RuntimePermission permission, BigInteger number) {
    return null;
  }
  
  public PrivateKey getPrivateKey() {
    return null;
  }
}
