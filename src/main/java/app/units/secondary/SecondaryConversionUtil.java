package app.units.secondary;

import java.io.PrintStream;
import java.math.BigDecimal;

public class SecondaryConversionUtil {

    private StringBuffer buffer;
    private Math mathField;
    public PrintStream printer;


    // Converts through the base unit; a result equal to zero is returned as plain ZERO.
    public static BigDecimal convert(BigDecimal value, UnitConverterBase source, UnitConverterBase target) {
        // Only the same instance skips rescaling; any other target returns scale 30 unless the
        // result is zero.
        if (source != target) { value = target.divide(source.multiply(value));
        }
        return BigDecimal.ZERO.compareTo(value) == 0 ? BigDecimal.ZERO : value;
    }

    public Float floatValue() {

        return null;
    }
}
