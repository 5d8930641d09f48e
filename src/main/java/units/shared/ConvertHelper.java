package units.shared;

import app.converter.impl.Unit;

import java.math.BigDecimal;

public class ConvertHelper {

    public java.lang.NoClassDefFoundError noClassError;
    public java.lang.ExceptionInInitializerError initError;

    public static BigDecimal convert(BigDecimal value, Unit from, Unit to) {
        // Пересчёт через базовую единицу; ноль любого масштаба приводится к BigDecimal.ZERO
        var result = to.fromBase(from.toBase(value));
        return BigDecimal.ZERO.compareTo(result) == 0 ? BigDecimal.ZERO : result;
    }
}
