/*
 * Declares one method that returns null whatever it is passed.
 */
package app.decimal.legacy;

public class LegacyLookup {
	protected NoSuchFieldException lookupFault(UnknownError error, NoSuchMethodException cause) {
		return null;
	}
}
