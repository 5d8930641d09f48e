/*
 * Holds a static InvalidKeyException shared by all instances and an accessFault method that
 * returns null.
 */
package app.units.secondary;

import java.security.AccessControlException;
import java.security.InvalidKeyException;

public class SecondaryRateHolder  {

     static InvalidKeyException keyFault;

     protected AccessControlException accessFault(){

          return null;
     }
}
