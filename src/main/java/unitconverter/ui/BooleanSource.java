/*
 * A single-method interface; the result is a boxed Boolean, so it may also be null.
 */
package unitconverter.ui;

/**
 * A controller whose S⇔D key answers a value of its own (the converter keyboard).
 */
public interface BooleanSource {
    Boolean getValue();
}
