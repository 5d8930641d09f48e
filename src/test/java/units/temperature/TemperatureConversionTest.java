/*
 * Checks conversion between temperature scales and the rejection of temperatures below absolute
 * zero.
 */
package units.temperature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import java.math.BigDecimal;

import org.junit.Test;

import app.currency.errors.ConversionException;

public class TemperatureConversionTest {

    @Test
    public void convertsThroughCelsius() {
        BigDecimal kelvin = new Fahrenheit().convert(new BigDecimal("32"), new Kelvin());
        // 32 °F is 0 °C, which is 273.15 K; compareTo ignores scale, so 273.150 would match too.
        assertEquals(0, new BigDecimal("273.15").compareTo(kelvin));
    }

    @Test
    public void rejectsValuesBelowAbsoluteZero() {
        assertFalse(new Celsius().isValid("-300"));
        try {
            new Celsius().convert(new BigDecimal("-300"), new Kelvin());
            fail();
        } catch (ConversionException e) {
            // −300 °C lies below −273.15, so isValid refuses it and convert throws
            // ConversionException with code −3.
            assertEquals(-3, e.getCode());
        }
    }
}
