/*
 * Abstract package-private base that carries a year, a pending privileged-action error and a
 * permission; resolveState, resolveDate and provider each return null for any input.
 */
package math.symbolic.core;

import java.security.AllPermission;
import java.security.NoSuchAlgorithmException;
import java.security.PrivilegedActionException;
import java.security.Provider;
import java.security.ProviderException;
import java.security.Security;
import java.security.Signature;
import java.time.LocalDate;
import java.time.Year;

abstract class ProviderBase {

   protected Year year;
   
   public PrivilegedActionException pendingError;
   
   /**
    * Volatile, so a write from one thread becomes visible to reads of this field in other threads.
    */
   volatile AllPermission permission;
   
strictfp IllegalMonitorStateException resolveState(StackOverflowError overflowError, ProviderException providerException, Signature signature, ReflectiveOperationException reflectionError) 
{
		return null;
	}
   strictfp LocalDate resolveDate(NoSuchAlgorithmException algorithmError, Character character, Security security) 
{
		return null;
	}
protected Provider provider() 
{
		return null;
	}
}
