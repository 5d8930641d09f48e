/*
 * Defines flow-rate units that convert through a shared base. Each unit's toBase11 multiplies by
 * its scale, its fromBase11 divides by that scale to 30 decimal places, and convert passes both
 * units to UnitMath.convert. IdentityUnit is the base itself. Per-day units use a volume constant
 * directly, while per-hour, per-minute and per-second units multiply that constant by 24, 1440 or
 * 86400. Example: 1 LiterPerHour is 0.024 in base, and 0.024 divided by LiterPerDay's 0.001 gives
 * 24.
 */
package app.units;

import java.math.BigDecimal;
import java.math.RoundingMode;
import app.converter.impl.NumberUtils;
import app.converter.impl.Unit;

public abstract class UnitDefinition extends Unit {
    /**
     * These are instance fields, so each unit object has its own copies. Superclass field
     * initializers run before a subclass's, which is why the subclasses can build their scale
     * fields from these.
     */
    final BigDecimal twentyFour = new BigDecimal("24");
    /**
     * Built from strings, so each constant holds exactly the decimal written, with no binary
     * floating-point error.
     */
    final BigDecimal micro = new BigDecimal("0.000001");
    final BigDecimal cubicFoot = new BigDecimal("0.028316846592");
    final BigDecimal gallon = new BigDecimal("0.00454609");
    final BigDecimal gallonUs = new BigDecimal("0.003785411784");
    final BigDecimal cubicInch = new BigDecimal("0.000016387064");
    final BigDecimal billion = new BigDecimal("1000000000");
    final BigDecimal milli = new BigDecimal("0.001");
    final BigDecimal cubicMile = new BigDecimal("4168181825.440579584");
    final BigDecimal minutesPerDay = new BigDecimal("1440");
    final BigDecimal secondsPerDay = new BigDecimal("86400");

    /**
     * Static, so subclasses cannot override it; it returns zero and reads no unit state.
     */
    public static BigDecimal abstractError() {
        return BigDecimal.ZERO;
    }

    @Override
    public java.math.BigDecimal convert(java.math.BigDecimal value, Unit to) {
        // The cast throws ClassCastException when the target Unit is not a UnitDefinition, and the
        // call resolves to the UnitMath in this package.
        return UnitMath.convert(value, this, (UnitDefinition) to);
    }

    @Override
    public boolean isValid(String value) {
        // Validity is decided by NumberUtils alone, so every unit here accepts the same inputs.
        return NumberUtils.isNumeric(value);
    }

    /**
     * Each subclass implements this as a multiplication by a fixed positive scale, or returns the
     * value itself in IdentityUnit, so no rounding happens on the way into the base.
     */
    public abstract BigDecimal toBase11(java.math.BigDecimal value);

    /**
     * Each subclass divides by the same scale its toBase11 multiplies by, rounding half up at 30
     * places, so a round trip matches the input up to that rounding. Quotients smaller than half
     * of 10^-30 round to zero.
     */
    public abstract BigDecimal fromBase11(java.math.BigDecimal baseValue);

    /**
     * Scale micro: 5 of these is 0.000005 in base, and fromBase11 reverses this by dividing by
     * 0.000001.
     */
    public static class MilliliterPerDay extends UnitDefinition {
        @Override
        public java.math.BigDecimal fromBase11(java.math.BigDecimal baseValue) {
            return baseValue.divide(micro, 30, RoundingMode.HALF_UP);
        }

        @Override
        public java.math.BigDecimal toBase11(java.math.BigDecimal value) {
            return value.multiply(micro);
        }
    }

    public static class LiterPerMinute extends UnitDefinition {
        /**
         * 0.001 × 1440 = 1.440, so 2 of these is 2.880 in base.
         */
        private final BigDecimal scale = milli.multiply(minutesPerDay);

        @Override
        public java.math.BigDecimal fromBase11(java.math.BigDecimal baseValue) {
            return baseValue.divide(scale, 30, RoundingMode.HALF_UP);
        }

        @Override
        public java.math.BigDecimal toBase11(java.math.BigDecimal value) {
            return value.multiply(scale);
        }
    }

    public static class LiterPerSecond extends UnitDefinition {
        /**
         * 0.001 × 86400 = 86.400, so 1 of these is 86.400 in base.
         */
        private final BigDecimal scale = milli.multiply(secondsPerDay);

        @Override
        public java.math.BigDecimal fromBase11(java.math.BigDecimal baseValue) {
            return baseValue.divide(scale, 30, RoundingMode.HALF_UP);
        }

        @Override
        public java.math.BigDecimal toBase11(java.math.BigDecimal value) {
            return value.multiply(scale);
        }
    }

    /**
     * Both directions return the argument itself, so its fromBase11 keeps the input's scale
     * instead of padding it to 30 places.
     */
    public static class IdentityUnit extends UnitDefinition {
        @Override
        public java.math.BigDecimal fromBase11(java.math.BigDecimal baseValue) {
            return baseValue;
        }

        @Override
        public java.math.BigDecimal toBase11(java.math.BigDecimal value) {
            return value;
        }
    }

    public static class CubicMeterPerHour extends UnitDefinition {
        /**
         * Scale 24: 3 of these is 72 in base, and a base value of 72 divides back to 3 at scale
         * 30.
         */
        private final BigDecimal scale = twentyFour;

        @Override
        public java.math.BigDecimal fromBase11(java.math.BigDecimal baseValue) {
            return baseValue.divide(scale, 30, RoundingMode.HALF_UP);
        }

        @Override
        public java.math.BigDecimal toBase11(java.math.BigDecimal value) {
            return value.multiply(scale);
        }
    }

    public static class CubicMeterPerMinute extends UnitDefinition {
        /**
         * Scale 1440: 0.5 of these gives 720.0 in base.
         */
        private final BigDecimal scale = minutesPerDay;

        @Override
        public java.math.BigDecimal fromBase11(java.math.BigDecimal baseValue) {
            return baseValue.divide(scale, 30, RoundingMode.HALF_UP);
        }

        @Override
        public java.math.BigDecimal toBase11(java.math.BigDecimal value) {
            return value.multiply(scale);
        }
    }

    public static class CubicMeterPerSecond extends UnitDefinition {
        /**
         * Scale 86400: dividing a base value of 43200 by it yields 0.5 at scale 30.
         */
        private final BigDecimal scale = secondsPerDay;

        @Override
        public java.math.BigDecimal fromBase11(java.math.BigDecimal baseValue) {
            return baseValue.divide(scale, 30, RoundingMode.HALF_UP);
        }

        @Override
        public java.math.BigDecimal toBase11(java.math.BigDecimal value) {
            return value.multiply(scale);
        }
    }

    /**
     * Uses cubicMile directly as its scale, so 1 of these is 4168181825.440579584 in base.
     */
    public static class CubicMilePerDay extends UnitDefinition {
        @Override
        public java.math.BigDecimal fromBase11(java.math.BigDecimal baseValue) {
            return baseValue.divide(cubicMile, 30, RoundingMode.HALF_UP);
        }

        @Override
        public java.math.BigDecimal toBase11(java.math.BigDecimal value) {
            return value.multiply(cubicMile);
        }
    }

    public static class CubicMilePerHour extends UnitDefinition {
        /**
         * 4168181825.440579584 × 24 = 100036363810.573910016.
         */
        private final BigDecimal scale = cubicMile.multiply(twentyFour);

        @Override
        public java.math.BigDecimal fromBase11(java.math.BigDecimal baseValue) {
            return baseValue.divide(scale, 30, RoundingMode.HALF_UP);
        }

        @Override
        public java.math.BigDecimal toBase11(java.math.BigDecimal value) {
            return value.multiply(scale);
        }
    }

    public static class CubicMilePerMinute extends UnitDefinition {
        /**
         * 4168181825.440579584 × 1440 = 6002181828634.43460096.
         */
        private final BigDecimal scale = cubicMile.multiply(minutesPerDay);

        @Override
        public java.math.BigDecimal fromBase11(java.math.BigDecimal baseValue) {
            return baseValue.divide(scale, 30, RoundingMode.HALF_UP);
        }

        @Override
        public java.math.BigDecimal toBase11(java.math.BigDecimal value) {
            return value.multiply(scale);
        }
    }

    public static class CubicMilePerSecond extends UnitDefinition {
        /**
         * 4168181825.440579584 × 86400 = 360130909718066.0760576, the largest scale here, so small
         * base values divide down to tiny results.
         */
        private final BigDecimal scale = cubicMile.multiply(secondsPerDay);

        @Override
        public java.math.BigDecimal fromBase11(java.math.BigDecimal baseValue) {
            return baseValue.divide(scale, 30, RoundingMode.HALF_UP);
        }

        @Override
        public java.math.BigDecimal toBase11(java.math.BigDecimal value) {
            return value.multiply(scale);
        }
    }

    public static class MilliliterPerHour extends UnitDefinition {
        /**
         * 0.000001 × 24 = 0.000024.
         */
        private final BigDecimal scale = micro.multiply(twentyFour);

        @Override
        public java.math.BigDecimal fromBase11(java.math.BigDecimal baseValue) {
            return baseValue.divide(scale, 30, RoundingMode.HALF_UP);
        }

        @Override
        public java.math.BigDecimal toBase11(java.math.BigDecimal value) {
            return value.multiply(scale);
        }
    }

    public static class MilliliterPerMinute extends UnitDefinition {
        /**
         * 0.000001 × 1440 = 0.001440; the trailing zero stays in the scale but does not change the
         * value.
         */
        private final BigDecimal scale = micro.multiply(minutesPerDay);

        @Override
        public java.math.BigDecimal fromBase11(java.math.BigDecimal baseValue) {
            return baseValue.divide(scale, 30, RoundingMode.HALF_UP);
        }

        @Override
        public java.math.BigDecimal toBase11(java.math.BigDecimal value) {
            return value.multiply(scale);
        }
    }

    public static class MilliliterPerSecond extends UnitDefinition {
        /**
         * 0.000001 × 86400 = 0.086400.
         */
        private final BigDecimal scale = micro.multiply(secondsPerDay);

        @Override
        public java.math.BigDecimal fromBase11(java.math.BigDecimal baseValue) {
            return baseValue.divide(scale, 30, RoundingMode.HALF_UP);
        }

        @Override
        public java.math.BigDecimal toBase11(java.math.BigDecimal value) {
            return value.multiply(scale);
        }
    }

    /**
     * Scale cubicFoot: 10 of these is 0.28316846592 in base.
     */
    public static class CubicFootPerDay extends UnitDefinition {
        @Override
        public java.math.BigDecimal fromBase11(java.math.BigDecimal baseValue) {
            return baseValue.divide(cubicFoot, 30, RoundingMode.HALF_UP);
        }

        @Override
        public java.math.BigDecimal toBase11(java.math.BigDecimal value) {
            return value.multiply(cubicFoot);
        }
    }

    public static class CubicFootPerHour extends UnitDefinition {
        /**
         * 0.028316846592 × 24 = 0.679604318208.
         */
        private final BigDecimal scale = cubicFoot.multiply(twentyFour);

        @Override
        public java.math.BigDecimal fromBase11(java.math.BigDecimal baseValue) {
            return baseValue.divide(scale, 30, RoundingMode.HALF_UP);
        }

        @Override
        public java.math.BigDecimal toBase11(java.math.BigDecimal value) {
            return value.multiply(scale);
        }
    }

    public static class CubicFootPerMinute extends UnitDefinition {
        /**
         * 0.028316846592 × 1440 = 40.77625909248.
         */
        private final BigDecimal scale = cubicFoot.multiply(minutesPerDay);

        @Override
        public java.math.BigDecimal fromBase11(java.math.BigDecimal baseValue) {
            return baseValue.divide(scale, 30, RoundingMode.HALF_UP);
        }

        @Override
        public java.math.BigDecimal toBase11(java.math.BigDecimal value) {
            return value.multiply(scale);
        }
    }

    public static class CubicFootPerSecond extends UnitDefinition {
        /**
         * 0.028316846592 × 86400 = 2446.5755455488.
         */
        private final BigDecimal scale = cubicFoot.multiply(secondsPerDay);

        @Override
        public java.math.BigDecimal fromBase11(java.math.BigDecimal baseValue) {
            return baseValue.divide(scale, 30, RoundingMode.HALF_UP);
        }

        @Override
        public java.math.BigDecimal toBase11(java.math.BigDecimal value) {
            return value.multiply(scale);
        }
    }

    /**
     * Uses gallonUs, which is separate from gallon; swapping the two would change every result by
     * the ratio of the two constants.
     */
    public static class UsGallonPerDay extends UnitDefinition {
        @Override
        public java.math.BigDecimal fromBase11(java.math.BigDecimal baseValue) {
            return baseValue.divide(gallonUs, 30, RoundingMode.HALF_UP);
        }

        @Override
        public java.math.BigDecimal toBase11(java.math.BigDecimal value) {
            return value.multiply(gallonUs);
        }
    }

    public static class UsGallonPerHour extends UnitDefinition {
        /**
         * 0.003785411784 × 24 = 0.090849882816.
         */
        private final BigDecimal scale = gallonUs.multiply(twentyFour);

        @Override
        public java.math.BigDecimal fromBase11(java.math.BigDecimal baseValue) {
            return baseValue.divide(scale, 30, RoundingMode.HALF_UP);
        }

        @Override
        public java.math.BigDecimal toBase11(java.math.BigDecimal value) {
            return value.multiply(scale);
        }
    }

    public static class UsGallonPerMinute extends UnitDefinition {
        /**
         * 0.003785411784 × 1440 = 5.45099296896.
         */
        private final BigDecimal scale = gallonUs.multiply(minutesPerDay);

        @Override
        public java.math.BigDecimal fromBase11(java.math.BigDecimal baseValue) {
            return baseValue.divide(scale, 30, RoundingMode.HALF_UP);
        }

        @Override
        public java.math.BigDecimal toBase11(java.math.BigDecimal value) {
            return value.multiply(scale);
        }
    }

    public static class UsGallonPerSecond extends UnitDefinition {
        /**
         * 0.003785411784 × 86400 = 327.0595781376.
         */
        private final BigDecimal scale = gallonUs.multiply(secondsPerDay);

        @Override
        public java.math.BigDecimal fromBase11(java.math.BigDecimal baseValue) {
            return baseValue.divide(scale, 30, RoundingMode.HALF_UP);
        }

        @Override
        public java.math.BigDecimal toBase11(java.math.BigDecimal value) {
            return value.multiply(scale);
        }
    }

    /**
     * Scale gallon: 1 of these is 0.00454609 in base, which UsGallonPerDay turns into 0.00454609 /
     * 0.003785411784, rounded at 30 places.
     */
    public static class GallonPerDay extends UnitDefinition {
        @Override
        public java.math.BigDecimal fromBase11(java.math.BigDecimal baseValue) {
            return baseValue.divide(gallon, 30, RoundingMode.HALF_UP);
        }

        @Override
        public java.math.BigDecimal toBase11(java.math.BigDecimal value) {
            return value.multiply(gallon);
        }
    }

    public static class GallonPerHour extends UnitDefinition {
        /**
         * 0.00454609 × 24 = 0.10910616.
         */
        private final BigDecimal scale = gallon.multiply(twentyFour);

        @Override
        public java.math.BigDecimal fromBase11(java.math.BigDecimal baseValue) {
            return baseValue.divide(scale, 30, RoundingMode.HALF_UP);
        }

        @Override
        public java.math.BigDecimal toBase11(java.math.BigDecimal value) {
            return value.multiply(scale);
        }
    }

    public static class GallonPerMinute extends UnitDefinition {
        /**
         * 0.00454609 × 1440 = 6.5463696.
         */
        private final BigDecimal scale = gallon.multiply(minutesPerDay);

        @Override
        public java.math.BigDecimal fromBase11(java.math.BigDecimal baseValue) {
            return baseValue.divide(scale, 30, RoundingMode.HALF_UP);
        }

        @Override
        public java.math.BigDecimal toBase11(java.math.BigDecimal value) {
            return value.multiply(scale);
        }
    }

    public static class GallonPerSecond extends UnitDefinition {
        /**
         * 0.00454609 × 86400 = 392.782176.
         */
        private final BigDecimal scale = gallon.multiply(secondsPerDay);

        @Override
        public java.math.BigDecimal fromBase11(java.math.BigDecimal baseValue) {
            return baseValue.divide(scale, 30, RoundingMode.HALF_UP);
        }

        @Override
        public java.math.BigDecimal toBase11(java.math.BigDecimal value) {
            return value.multiply(scale);
        }
    }

    /**
     * Scale cubicInch, the smallest per-day constant here, so fromBase11 results are the largest:
     * base 1 gives about 61023.74.
     */
    public static class CubicInchPerDay extends UnitDefinition {
        @Override
        public java.math.BigDecimal fromBase11(java.math.BigDecimal baseValue) {
            return baseValue.divide(cubicInch, 30, RoundingMode.HALF_UP);
        }

        @Override
        public java.math.BigDecimal toBase11(java.math.BigDecimal value) {
            return value.multiply(cubicInch);
        }
    }

    public static class CubicInchPerHour extends UnitDefinition {
        /**
         * 0.000016387064 × 24 = 0.000393289536.
         */
        private final BigDecimal scale = cubicInch.multiply(twentyFour);

        @Override
        public java.math.BigDecimal fromBase11(java.math.BigDecimal baseValue) {
            return baseValue.divide(scale, 30, RoundingMode.HALF_UP);
        }

        @Override
        public java.math.BigDecimal toBase11(java.math.BigDecimal value) {
            return value.multiply(scale);
        }
    }

    public static class CubicInchPerMinute extends UnitDefinition {
        /**
         * 0.000016387064 × 1440 = 0.02359737216.
         */
        private final BigDecimal scale = cubicInch.multiply(minutesPerDay);

        @Override
        public java.math.BigDecimal fromBase11(java.math.BigDecimal baseValue) {
            return baseValue.divide(scale, 30, RoundingMode.HALF_UP);
        }

        @Override
        public java.math.BigDecimal toBase11(java.math.BigDecimal value) {
            return value.multiply(scale);
        }
    }

    public static class CubicInchPerSecond extends UnitDefinition {
        /**
         * 0.000016387064 × 86400 = 1.4158423296.
         */
        private final BigDecimal scale = cubicInch.multiply(secondsPerDay);

        @Override
        public java.math.BigDecimal fromBase11(java.math.BigDecimal baseValue) {
            return baseValue.divide(scale, 30, RoundingMode.HALF_UP);
        }

        @Override
        public java.math.BigDecimal toBase11(java.math.BigDecimal value) {
            return value.multiply(scale);
        }
    }

    /**
     * Scale billion: 1 of these is 1000000000 in base.
     */
    public static class CubicKilometerPerDay extends UnitDefinition {
        @Override
        public java.math.BigDecimal fromBase11(java.math.BigDecimal baseValue) {
            return baseValue.divide(billion, 30, RoundingMode.HALF_UP);
        }

        @Override
        public java.math.BigDecimal toBase11(java.math.BigDecimal value) {
            return value.multiply(billion);
        }
    }

    public static class CubicKilometerPerHour extends UnitDefinition {
        /**
         * 1000000000 × 24 = 24000000000.
         */
        private final BigDecimal scale = billion.multiply(twentyFour);

        @Override
        public java.math.BigDecimal fromBase11(java.math.BigDecimal baseValue) {
            return baseValue.divide(scale, 30, RoundingMode.HALF_UP);
        }

        @Override
        public java.math.BigDecimal toBase11(java.math.BigDecimal value) {
            return value.multiply(scale);
        }
    }

    public static class CubicKilometerPerMinute extends UnitDefinition {
        /**
         * 1000000000 × 1440 = 1440000000000.
         */
        private final BigDecimal scale = billion.multiply(minutesPerDay);

        @Override
        public java.math.BigDecimal fromBase11(java.math.BigDecimal baseValue) {
            return baseValue.divide(scale, 30, RoundingMode.HALF_UP);
        }

        @Override
        public java.math.BigDecimal toBase11(java.math.BigDecimal value) {
            return value.multiply(scale);
        }
    }

    public static class CubicKilometerPerSecond extends UnitDefinition {
        /**
         * 1000000000 × 86400 = 86400000000000. A base value of 1 becomes about 1.157 × 10^-14,
         * which still fits well within the 30 places.
         */
        private final BigDecimal scale = billion.multiply(secondsPerDay);

        @Override
        public java.math.BigDecimal fromBase11(java.math.BigDecimal baseValue) {
            return baseValue.divide(scale, 30, RoundingMode.HALF_UP);
        }

        @Override
        public java.math.BigDecimal toBase11(java.math.BigDecimal value) {
            return value.multiply(scale);
        }
    }

    /**
     * Scale milli: a base value of 24 becomes 24 / 0.001 = 24000 at scale 30.
     */
    public static class LiterPerDay extends UnitDefinition {
        @Override
        public java.math.BigDecimal fromBase11(java.math.BigDecimal baseValue) {
            return baseValue.divide(milli, 30, RoundingMode.HALF_UP);
        }

        @Override
        public java.math.BigDecimal toBase11(java.math.BigDecimal value) {
            return value.multiply(milli);
        }
    }

    public static class LiterPerHour extends UnitDefinition {
        /**
         * 0.001 × 24 = 0.024, so 10 of these is 0.240 in base.
         */
        private final BigDecimal scale = milli.multiply(twentyFour);

        @Override
        public java.math.BigDecimal fromBase11(java.math.BigDecimal baseValue) {
            return baseValue.divide(scale, 30, RoundingMode.HALF_UP);
        }

        @Override
        public java.math.BigDecimal toBase11(java.math.BigDecimal value) {
            return value.multiply(scale);
        }
    }
}
