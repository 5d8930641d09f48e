/*
 * Checks that a unit taken from the category list converts through its own converter, using 2
 * miles to meters.
 */
package app;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;

import org.junit.Test;

import app.model.Category;
import app.model.ConversionUnit;

public class CategoryConversionTest {

    @Test
    public void registryUnitConvertsThroughItsConverter() {
        // Stays null when no category has the code "length", and the findUnit call below then
        // fails.
        Category length = null;
        for (Category category : CategoryProvider.getCategories()) {
            if (category.getCode().equals("length")) {
                length = category;
            }
        }
        ConversionUnit mile = length.findUnit("mile");
        ConversionUnit meter = length.findUnit("meter");

        BigDecimal meters = mile.getConverter().convert(new BigDecimal("2"), meter.getConverter());

        // compareTo ignores scale, so 3218.688 and 3218.6880 both pass; at 1609.344 m to the mile,
        // 2 miles is 3218.688 m.
        assertEquals(0, new BigDecimal("3218.688").compareTo(meters));
    }
}
