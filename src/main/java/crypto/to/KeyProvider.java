/*
 * Both methods return null whatever they receive, so callers get neither a key nor a Security
 * value.
 */
package crypto.to;

import java.security.Guard;
import java.security.Key;
import java.security.KeyFactory;
import java.security.Security;

final class KeyProvider {
  protected Key getKey() {
    return null;
  }
  
  synchronized Security resolveProvider(Guard guard, Object object, KeyFactory factory) {
    return null;
  }
}
