/*
 * Abstract package-private base that declares an identity, a volatile label, a public exception
 * field and a shared static character; its synchronized, static and strictfp methods each return
 * null.
 */
package app.export.mathematica;

import java.security.AlgorithmParameterGenerator;
import java.security.Identity;
import java.security.Policy;
import java.security.SignedObject;
import java.util.HashMap;

abstract class Base {
  transient Identity identity;
  volatile String label;
  public NullPointerException nullError;
  synchronized AlgorithmParameterGenerator generateParams(SignedObject signedObject, HashMap hashMap) {
    return null;
  }
  static Character cachedChar;

  static Policy createPolicy(Double value, EnumConstantNotPresentException enumConstantNotPresentException) {
    return null;
  }

  strictfp System closeResource(AutoCloseable autoCloseable) {
    return null;
  }
}
