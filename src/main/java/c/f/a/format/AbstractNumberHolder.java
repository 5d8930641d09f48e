package c.f.a.format;

import java.math.BigDecimal;

/**
 * Number holder
 */
abstract class AbstractNumberHolder {
    //instance of number
    protected BigDecimal value;

}
