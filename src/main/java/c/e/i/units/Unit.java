/*
 * Converts amounts by fixed factors: each nested class turns its own amounts into a shared base
 * and back, and the convert override reaches Converter.convert, which calls toBase5 on the source
 * and fromBase5 on the target. A conversion is therefore the amount times the source factor
 * divided by the target factor, rounded HALF_UP to 30 decimals. It ends with 30 decimals unless
 * the target is Identity2 or the result is zero. Many factors are exact multiples of one another,
 * and such pairs convert to whole numbers.
 */
package c.e.i.units;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Each subclass holds a factor, the base amount in one of its units. toBase5 turns an amount of
 * this unit into the base by multiplying, and fromBase5 turns a base amount into this unit by
 * dividing.
 */
public abstract class Unit extends app.converter.impl.Unit
{

    /**
     * Validity ignores the unit: every subclass gives the answer of NumberUtils.isNumeric for the
     * string.
     */
    @Override
    public boolean isValid(String size) {
        return app.converter.impl.NumberUtils.isNumeric(size);
    }

    /**
     * Every factor-based subclass divides at scale 30 with HALF_UP, so its result has exactly 30
     * decimal places whatever its size; Identity2 returns its input as is.
     */
    public abstract BigDecimal fromBase5(BigDecimal amount);

    /**
     * Multiplying is exact in BigDecimal, so toBase5 never rounds; the result's scale is the
     * amount's scale plus the factor's.
     */
    public abstract BigDecimal toBase5(BigDecimal amount);

    /**
     * The cast sends the call into this package's Converter; a toUnit from another subclass of
     * app.converter.impl.Unit throws ClassCastException, and a null toUnit throws
     * NullPointerException only after toBase5 has run on this unit.
     */
    @Override
    public BigDecimal convert(BigDecimal amount, app.converter.impl.Unit toUnit) {
        return Converter.convert(amount, this, (Unit) toUnit);
    }

    /**
     * No rounding happens here, so the scale made by the other unit is kept: 3 Deci to Identity2
     * gives 0.3 at scale 1, while 0.3 Identity2 to Deci gives 3 at scale 30.
     */
    public static class Identity2 extends Unit {

        @Override
        public BigDecimal fromBase5(BigDecimal amount)
        {
            return amount;
        }

        @Override
        public BigDecimal toBase5(BigDecimal amount)
        {
            return amount;
        }
    }

    /**
     * Gallon's factor is exactly 8 times this one and FluidOunce's one sixteenth of it, so 1
     * Gallon converts to exactly 8 Pint, shown with 30 zero decimals.
     */
    public static class Pint extends Unit {

        private final BigDecimal factor = new BigDecimal("0.000473176473");

        @Override
        public BigDecimal fromBase5(BigDecimal amount)
        {
            // The fixed scale is needed: 1 / 0.000473176473 does not terminate, and a divide
            // without scale or MathContext would throw ArithmeticException. Because digits past 30
            // places are rounded, a round trip through fromBase5 and toBase5 can differ from the
            // input in the last digits.
            return amount.divide(factor, 30, RoundingMode.HALF_UP);
        }

        /**
         * toBase5 followed by fromBase5 on the same unit returns an input of at most 30 decimals
         * unchanged in value, since the product divided by the same factor is exact: 2 becomes
         * 0.000946352946 (scale 12) and then 2 at scale 30.
         */
        @Override
        public BigDecimal toBase5(BigDecimal amount)
        {
            return amount.multiply(factor);
        }
    }

    /**
     * fromBase5(1) is about 264.172, rounded at the 30th decimal; the factor is 231 times
     * MicroCubic's and one 42nd of Drachm's, so those pairs convert without rounding.
     */
    public static class Gallon extends Unit {

        private final BigDecimal factor = new BigDecimal("0.003785411784");

        @Override
        public BigDecimal fromBase5(BigDecimal amount)
        {
            return amount.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase5(BigDecimal amount)
        {
            return amount.multiply(factor);
        }
    }

    /**
     * Exactly Pint's factor divided by 16, so 16 FluidOunce convert to 1 Pint with no rounding.
     */
    public static class FluidOunce extends Unit {

        private final BigDecimal factor = new BigDecimal("0.0000295735295625");

        @Override
        public BigDecimal fromBase5(BigDecimal amount)
        {
            return amount.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase5(BigDecimal amount)
        {
            return amount.multiply(factor);
        }
    }

    /**
     * toBase5(1) returns the factor itself, 4168181825.440579584 at scale 9; Giga is the only
     * other factor here above 1.
     */
    public static class Barrel extends Unit {

        /**
         * Far larger than the other factors: any base amount below 5E-31 times this factor comes
         * out of fromBase5 as zero. For example, 1E-21 gives about 2.4E-31, which rounds to 0.
         */
        private final BigDecimal factor = new BigDecimal("4168181825.440579584");

        @Override
        public BigDecimal fromBase5(BigDecimal amount)
        {
            return amount.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase5(BigDecimal amount)
        {
            return amount.multiply(factor);
        }
    }

    /**
     * The factor is exactly 27 times Ounce's, so 1 Sheet converts to 27 Ounce with no rounding;
     * fromBase5(1) on its own is about 1.308.
     */
    public static class Sheet extends Unit {

        private final BigDecimal factor = new BigDecimal("0.764554857984");

        @Override
        public BigDecimal fromBase5(BigDecimal amount)
        {
            return amount.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase5(BigDecimal amount)
        {
            return amount.multiply(factor);
        }
    }

    /**
     * 1 / 0.00025 terminates, so fromBase5(1) is exactly 4000, and a base amount of up to 30
     * decimals is multiplied by 4000 with no rounding.
     */
    public static class QuarterMilli extends Unit {

        private final BigDecimal factor = new BigDecimal("0.00025");

        @Override
        public BigDecimal fromBase5(BigDecimal amount)
        {
            return amount.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase5(BigDecimal amount)
        {
            return amount.multiply(factor);
        }
    }

    /**
     * The factor is Tenth's divided by 12, but both literals are cut-off repeating decimals, so 12
     * Ninetieth convert to Tenth as a value near 1, not exactly 1.
     */
    public static class Ninetieth extends Unit {

        private final BigDecimal factor = new BigDecimal("0.000000098656467013888888");

        @Override
        public BigDecimal fromBase5(BigDecimal amount)
        {
            return amount.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase5(BigDecimal amount)
        {
            return amount.multiply(factor);
        }
    }

    /**
     * fromBase5(1) is exactly 20000000, and a base amount of up to 30 decimals divides by 5E-8
     * without rounding.
     */
    public static class Twentieth extends Unit {

        private final BigDecimal factor = new BigDecimal("0.00000005");

        @Override
        public BigDecimal fromBase5(BigDecimal amount)
        {
            return amount.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase5(BigDecimal amount)
        {
            return amount.multiply(factor);
        }
    }

    /**
     * Gallon2's factor divided by 1280 terminates at this literal, so 1280 Eighth convert to
     * exactly 1 Gallon2.
     */
    public static class Eighth extends Unit {

        private final BigDecimal factor = new BigDecimal("0.0000035516328125");

        @Override
        public BigDecimal fromBase5(BigDecimal amount)
        {
            return amount.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase5(BigDecimal amount)
        {
            return amount.multiply(factor);
        }
    }

    /**
     * One 160th of Gallon2's factor and 8 times Eighth's, so 1 Quarter converts to exactly 8
     * Eighth.
     */
    public static class Quarter extends Unit {

        private final BigDecimal factor = new BigDecimal("0.0000284130625");

        @Override
        public BigDecimal fromBase5(BigDecimal amount)
        {
            return amount.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase5(BigDecimal amount)
        {
            return amount.multiply(factor);
        }
    }

    public static class Tenth extends Unit {

        /**
         * A repeating decimal cut after 26 places, slightly below Gallon2's factor divided by
         * 3840; so 3840 Tenth convert to Gallon2 as just under 1, off from about the 21st decimal.
         */
        private final BigDecimal factor = new BigDecimal("0.00000118387760416666666666");

        @Override
        public BigDecimal fromBase5(BigDecimal amount)
        {
            return amount.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase5(BigDecimal amount)
        {
            return amount.multiply(factor);
        }
    }

    /**
     * fromBase5(1) is about 227.02, rounded HALF_UP at the 30th decimal.
     */
    public static class Sixteenth extends Unit {

        private final BigDecimal factor = new BigDecimal("0.00440488377086");

        @Override
        public BigDecimal fromBase5(BigDecimal amount)
        {
            return amount.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase5(BigDecimal amount)
        {
            return amount.multiply(factor);
        }
    }

    /**
     * Cup's factor is 8 times this one, Spoon's 36 times, NineMilli's twice, MilliCubic's a
     * quarter and HalfMilli's an eighth, so conversions among these give whole numbers with 30
     * zero decimals.
     */
    public static class Gallon2 extends Unit {

        private final BigDecimal factor = new BigDecimal("0.00454609");

        @Override
        public BigDecimal fromBase5(BigDecimal amount)
        {
            return amount.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase5(BigDecimal amount)
        {
            return amount.multiply(factor);
        }
    }

    /**
     * One 32nd of Gallon2's factor and a quarter of HalfMilli's, so 4 MicroGill convert to exactly
     * 1 HalfMilli.
     */
    public static class MicroGill extends Unit {

        private final BigDecimal factor = new BigDecimal("0.0001420653125");

        @Override
        public BigDecimal fromBase5(BigDecimal amount)
        {
            return amount.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase5(BigDecimal amount)
        {
            return amount.multiply(factor);
        }
    }

    /**
     * A power-of-ten factor only shifts the decimal point: fromBase5(1) is 10 and fromBase5(0.25)
     * is 2.5, each padded to 30 decimals.
     */
    public static class Deci extends Unit {

        private final BigDecimal factor = new BigDecimal("0.1");

        @Override
        public BigDecimal fromBase5(BigDecimal amount)
        {
            return amount.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase5(BigDecimal amount)
        {
            return amount.multiply(factor);
        }
    }

    /**
     * fromBase5 works out to multiplying by 100, so a base amount with at most 32 decimals comes
     * out exact, and longer ones are rounded HALF_UP at the 30th.
     */
    public static class Centi extends Unit {

        private final BigDecimal factor = new BigDecimal("0.01");

        @Override
        public BigDecimal fromBase5(BigDecimal amount)
        {
            return amount.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase5(BigDecimal amount)
        {
            return amount.multiply(factor);
        }
    }

    /**
     * Same factor as Millilitre, so converting between the two gives the same value at scale 30: 5
     * becomes 5 with 30 zero decimals.
     */
    public static class Milli extends Unit {

        private final BigDecimal factor = new BigDecimal("0.001");

        @Override
        public BigDecimal fromBase5(BigDecimal amount)
        {
            return amount.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase5(BigDecimal amount)
        {
            return amount.multiply(factor);
        }
    }

    /**
     * fromBase5(1) is exactly 10000, and 1 Centi converts to exactly 100 HundredMicro.
     */
    public static class HundredMicro extends Unit {

        private final BigDecimal factor = new BigDecimal("0.0001");

        @Override
        public BigDecimal fromBase5(BigDecimal amount)
        {
            return amount.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase5(BigDecimal amount)
        {
            return amount.multiply(factor);
        }
    }

    /**
     * Shares its factor with Micro, so each converts to the other at the same value, set to 30
     * decimals.
     */
    public static class Micrometre extends Unit {

        private final BigDecimal factor = new BigDecimal("0.000001");

        @Override
        public BigDecimal fromBase5(BigDecimal amount)
        {
            return amount.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase5(BigDecimal amount)
        {
            return amount.multiply(factor);
        }
    }

    /**
     * fromBase5(1) is exactly 100000, and 1 TenMicro converts to exactly 2 FiveMicro.
     */
    public static class TenMicro extends Unit {

        private final BigDecimal factor = new BigDecimal("0.00001");

        @Override
        public BigDecimal fromBase5(BigDecimal amount)
        {
            return amount.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase5(BigDecimal amount)
        {
            return amount.multiply(factor);
        }
    }

    /**
     * Tenth's factor divided by 20 and cut after 26 decimals; 20 times this literal is not Tenth's
     * literal, so 20 TinyMicro convert to Tenth as a value near 1, not exactly 1.
     */
    public static class TinyMicro extends Unit {

        private final BigDecimal factor = new BigDecimal("0.00000005919388020833333333");

        @Override
        public BigDecimal fromBase5(BigDecimal amount)
        {
            return amount.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase5(BigDecimal amount)
        {
            return amount.multiply(factor);
        }
    }

    /**
     * Exactly twice Gallon2's factor, so 1 NineMilli converts to exactly 2 Gallon2 and to exactly
     * 8 MilliCubic.
     */
    public static class NineMilli extends Unit {

        private final BigDecimal factor = new BigDecimal("0.00909218");

        @Override
        public BigDecimal fromBase5(BigDecimal amount)
        {
            return amount.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase5(BigDecimal amount)
        {
            return amount.multiply(factor);
        }
    }

    public static class Nano extends Unit {

        /**
         * fromBase5 scales up by 1E9 here: 0.5 in the base gives 500000000 at scale 30.
         */
        private final BigDecimal factor = new BigDecimal("0.000000001");

        @Override
        public BigDecimal fromBase5(BigDecimal amount)
        {
            return amount.divide(factor, 30, RoundingMode.HALF_UP);
        }

        /**
         * No rounding here either: a base amount of 1.5 gives 0.0000000015 at scale 10.
         */
        @Override
        public BigDecimal toBase5(BigDecimal amount)
        {
            return amount.multiply(factor);
        }
    }

    /**
     * One eighth of Gallon2's factor, so 8 HalfMilli convert to exactly 1 Gallon2.
     */
    public static class HalfMilli extends Unit {

        private final BigDecimal factor = new BigDecimal("0.00056826125");

        @Override
        public BigDecimal fromBase5(BigDecimal amount)
        {
            return amount.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase5(BigDecimal amount)
        {
            return amount.multiply(factor);
        }
    }

    /**
     * Gallon's factor is 231 times this one and Ounce's 1728 times, so 1 Ounce converts to exactly
     * 1728 MicroCubic.
     */
    public static class MicroCubic extends Unit {

        private final BigDecimal factor = new BigDecimal("0.000016387064");

        @Override
        public BigDecimal fromBase5(BigDecimal amount)
        {
            return amount.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase5(BigDecimal amount)
        {
            return amount.multiply(factor);
        }
    }

    /**
     * A quarter of Gallon2's factor; fromBase5(1) is about 879.88 at scale 30.
     */
    public static class MilliCubic extends Unit {

        private final BigDecimal factor = new BigDecimal("0.0011365225");

        @Override
        public BigDecimal fromBase5(BigDecimal amount)
        {
            return amount.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase5(BigDecimal amount)
        {
            return amount.multiply(factor);
        }
    }

    /**
     * One 256th of Gallon2's factor and exactly 5 times Eighth's, so 1 SeventeenMicro converts to
     * 5 Eighth with no rounding.
     */
    public static class SeventeenMicro extends Unit {

        private final BigDecimal factor = new BigDecimal("0.0000177581640625");

        @Override
        public BigDecimal fromBase5(BigDecimal amount)
        {
            return amount.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase5(BigDecimal amount)
        {
            return amount.multiply(factor);
        }
    }

    /**
     * 1 / 0.000015 repeats, so fromBase5(1) is 66666.666…667: the 31st decimal is a 6, and HALF_UP
     * raises the 30th to 7.
     */
    public static class FifteenMicro extends Unit {

        private final BigDecimal factor = new BigDecimal("0.000015");

        @Override
        public BigDecimal fromBase5(BigDecimal amount)
        {
            return amount.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase5(BigDecimal amount)
        {
            return amount.multiply(factor);
        }
    }

    /**
     * Five times Tenth's factor, but the two cut-off literals differ in their last digit, so 5
     * Tenth convert to SixMicro as slightly less than 1.
     */
    public static class SixMicro extends Unit {

        private final BigDecimal factor = new BigDecimal("0.00000591938802083333333333");

        @Override
        public BigDecimal fromBase5(BigDecimal amount)
        {
            return amount.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase5(BigDecimal amount)
        {
            return amount.multiply(factor);
        }
    }

    /**
     * fromBase5(1) is exactly 200000.
     */
    public static class FiveMicro extends Unit {

        private final BigDecimal factor = new BigDecimal("0.000005");

        @Override
        public BigDecimal fromBase5(BigDecimal amount)
        {
            return amount.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase5(BigDecimal amount)
        {
            return amount.multiply(factor);
        }
    }

    /**
     * Same factor as Micrometre; fromBase5(1) is exactly 1000000 at scale 30.
     */
    public static class Micro extends Unit {

        private final BigDecimal factor = new BigDecimal("0.000001");

        @Override
        public BigDecimal fromBase5(BigDecimal amount)
        {
            return amount.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase5(BigDecimal amount)
        {
            return amount.multiply(factor);
        }
    }

    public static class Giga extends Unit {

        /**
         * fromBase5 shrinks values by 1E9 here: 1 in the base gives 0.000000001. Base amounts below
         * 5E-22 round to zero, while exactly 5E-22 rounds up to 1E-30.
         */
        private final BigDecimal factor = new BigDecimal("1000000000");

        @Override
        public BigDecimal fromBase5(BigDecimal amount)
        {
            return amount.divide(factor, 30, RoundingMode.HALF_UP);
        }

        /**
         * The factor has scale 0, so toBase5 keeps the amount's scale: 1.5 gives 1500000000.0.
         */
        @Override
        public BigDecimal toBase5(BigDecimal amount)
        {
            return amount.multiply(factor);
        }
    }

    /**
     * 8 times Gallon2's factor and twice HalfCup's, so 1 Cup converts to exactly 2 HalfCup and to
     * 8 Gallon2.
     */
    public static class Cup extends Unit {

        private final BigDecimal factor = new BigDecimal("0.03636872");

        @Override
        public BigDecimal fromBase5(BigDecimal amount)
        {
            return amount.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase5(BigDecimal amount)
        {
            return amount.multiply(factor);
        }
    }

    /**
     * Shares Milli's factor; fromBase5(2.5) is 2500 at scale 30.
     */
    public static class Millilitre extends Unit {

        private final BigDecimal factor = new BigDecimal("0.001");

        @Override
        public BigDecimal fromBase5(BigDecimal amount)
        {
            return amount.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase5(BigDecimal amount)
        {
            return amount.multiply(factor);
        }
    }

    /**
     * Half of Cup's factor; fromBase5(1) is about 54.99.
     */
    public static class HalfCup extends Unit {

        private final BigDecimal factor = new BigDecimal("0.01818436");

        @Override
        public BigDecimal fromBase5(BigDecimal amount)
        {
            return amount.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase5(BigDecimal amount)
        {
            return amount.multiply(factor);
        }
    }

    /**
     * 42 times Gallon's factor, so 1 Drachm converts to exactly 42 Gallon; fromBase5(1) is about
     * 6.29.
     */
    public static class Drachm extends Unit {

        private final BigDecimal factor = new BigDecimal("0.158987294928");

        @Override
        public BigDecimal fromBase5(BigDecimal amount)
        {
            return amount.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase5(BigDecimal amount)
        {
            return amount.multiply(factor);
        }
    }

    /**
     * One 27th of Sheet's factor and 1728 times MicroCubic's; fromBase5(1) is about 35.31.
     */
    public static class Ounce extends Unit {

        private final BigDecimal factor = new BigDecimal("0.028316846592");

        @Override
        public BigDecimal fromBase5(BigDecimal amount)
        {
            return amount.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase5(BigDecimal amount)
        {
            return amount.multiply(factor);
        }
    }

    /**
     * 36 times Gallon2's factor, so 1 Spoon converts to exactly 36 Gallon2; fromBase5(1) is about
     * 6.11.
     */
    public static class Spoon extends Unit {

        private final BigDecimal factor = new BigDecimal("0.16365924");

        @Override
        public BigDecimal fromBase5(BigDecimal amount)
        {
            return amount.divide(factor, 30, RoundingMode.HALF_UP);
        }

        @Override
        public BigDecimal toBase5(BigDecimal amount)
        {
            return amount.multiply(factor);
        }
    }
}
