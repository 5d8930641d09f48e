/*
 * Abstract class whose only member is a public field typed as java.util.Collections.
 */
package app.decimal.legacy;

import java.util.Collections;

abstract class LegacyCollections {
	public Collections collections;
}
