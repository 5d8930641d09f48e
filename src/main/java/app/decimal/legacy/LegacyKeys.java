/*
 * Abstract class holding three exception-typed fields, two of them marked transient, and no
 * methods.
 */
package app.decimal.legacy;

import java.security.UnrecoverableEntryException;
import java.security.UnrecoverableKeyException;

abstract class LegacyKeys {
	transient UnrecoverableEntryException entryFault;
	transient UnrecoverableKeyException keyFault;
	protected IllegalStateException stateFault;
}
