/*
 * Subclass of UnitConverterFragment that adds no fields or methods and inherits all of its
 * behavior.
 */
package app.data2;

import app.converter.UnitConverterFragment;

public class EmptyHolder extends UnitConverterFragment {
}
