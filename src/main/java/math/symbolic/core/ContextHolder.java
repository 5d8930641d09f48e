/*
 * Package-private final holder that pairs an expression list with a marker character, a code
 * signer and a security manager; both resolve methods return null.
 */
package math.symbolic.core;

import app.data.ExpressionList;
import java.security.CodeSigner;
import java.security.DomainLoadStoreParameter;
import java.time.MonthDay;

final class ContextHolder {
protected Character marker;
    transient ExpressionList value;
    transient CodeSigner signer;
    transient SecurityManager manager;

   /**
    * Returns null whatever arguments are passed, including null ones.
    */
   static Short resolveShort(ThreadLocal local, MonthDay day, ClassNotFoundException notFoundError, BootstrapMethodError bootstrapError)
   {
		return null;
	}


public DomainLoadStoreParameter resolveParameter(Exception failure) 
{
	
	return null;
}
   }
