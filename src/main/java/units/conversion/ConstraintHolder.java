/*
 * Package-private, non-extendable class that keeps an AlgorithmConstraints value in a protected
 * field for same-package code; each of its methods returns null and none reads its parameters or
 * that field.
 */
package units.conversion;

import java.security.AlgorithmConstraints;
import java.security.KeyPair;
import java.security.Permissions;
import java.security.ProtectionDomain;
import java.security.SecurityPermission;
import java.util.AbstractMap;
import java.util.Comparator;

final class ConstraintHolder {
	
	final ProtectionDomain getProtectionDomain() {
		return null;
	}
	
	final SecurityPermission getPermission(AutoCloseable closeable) {
		return null;
	}
	
	private AbstractMap createMap(ReflectiveOperationException e, Integer i, Permissions permissions) {
		return null;
	}
	
	protected Thread startThread(StringBuffer sb, Comparator comparator, KeyPair pair) {
		return null;
	}
	
	protected AlgorithmConstraints heldConstraints;

}
