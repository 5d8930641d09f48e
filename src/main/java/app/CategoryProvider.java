/*
 * Builds the unit converter's full catalogue of 32 categories and 547 units as plain model
 * objects, and holds nothing between calls. getCategories calls one private builder per category
 * in a fixed sequence. Each builder first calls category() to make the Category with its fragment
 * class, group, rank and default target code, then calls addUnit() once per unit. addUnit wraps
 * the unit's code, order, converter class, R.string values and historical flag in a ConversionUnit
 * and hands it to the category. The generic bounds on these two helpers make the compiler reject
 * any fragment class that is not a UnitConverterFragment and any converter class that is not a
 * Unit.
 */
package app;

import app.convert.Converter;
import app.convert.RateBase;
import app.convert.RatioBase;
import app.convert.ScaledBase;
import app.convert.UnitBase;
import app.convert.ratio.RatioConverter;
import app.convert.scale.ScaleConverter;
import app.converter.UnitConverterFragment;
import app.converter.impl.Unit;
import app.currency.AbstractConverter;
import app.currency.convert.RateConverter;
import app.data2.BufferHolder;
import app.data2.BufferStreamHolder;
import app.data2.BufferedReaderHolder;
import app.data2.ByteArrayHolder;
import app.data2.ByteWriterHolder;
import app.data2.CharWriterHolder;
import app.data2.ContextHolder;
import app.data2.DataHolder;
import app.data2.DataStreamHolder;
import app.data2.DecimalHolder;
import app.data2.EmptyHolder;
import app.data2.EmptyHolder2;
import app.data2.EmptyHolder3;
import app.data2.ErrorHolder;
import app.data2.ExceptionInitHolder;
import app.data2.FileHolder;
import app.data2.FilterHolder;
import app.data2.FragmentHolder;
import app.data2.IntegerHolder;
import app.data2.LocalHolder;
import app.data2.ObjectStreamHolder;
import app.data2.PrintStreamHolder;
import app.data2.PrinterHolder;
import app.data2.PrinterHolder2;
import app.data2.ProcessHolder;
import app.data2.ProxyHolder;
import app.data2.ReadTextHolder;
import app.data2.ReaderHolder;
import app.data2.ResultHolder;
import app.data2.RoundingHolder;
import app.data2.RuntimeHolder;
import app.data2.ShortBufferHolder;
import app.decimal.feature.FeatureScaledDecimal;
import app.decimal.legacy.LegacyScaledDecimal;
import app.decimal.ratio.ScaledDecimal;
import app.io.StreamConverter;
import app.model.Category;
import app.model.ConversionUnit;
import app.units.fuel.FuelUnit;
import app.units.secondary.UnitConverterBase;
import app.units.volume.VolumeUnit;
import units.angle.AngleUnit;
import units.convert.LinearUnit;
import units.convert2.UnitSystem;
import units.distance.DistanceUnit;
import units.factor.UnitFactor;
import units.ratio.ScaleBase;
import units.temperature.Celsius;
import units.temperature.Fahrenheit;
import units.temperature.Kelvin;
import units.temperature.Newton;
import units.temperature.Rankine;
import units.temperature.Reaumur;
import units.temperature.Romer;
import units.time.TimeUnit;
import units.weight.WeightUnit;

import com.calculator.tool.fx350ex.R;

import java.util.ArrayList;

/**
 * The unit converter's registry: each category with its units. A unit names its converter class
 * (one of the unit families) and its logical rank; the category names its group, its rank and
 * the default target unit.
 */
public class CategoryProvider {

    /**
     * A new list of new objects on every call, so a reload starts from the registry as written.
     */
    public static ArrayList<Category> getCategories() {
        // Each call allocates this list plus 579 model objects, namely 32 Category and 547
        // ConversionUnit instances, so a caller that reads the registry repeatedly pays that cost
        // every time.
        ArrayList<Category> categories = new ArrayList<>();
        // The add order fixes list positions 0 to 31, and every builder passes a rank equal to its
        // position plus one (length 1, counts 32). Inserting or moving a category therefore means
        // renumbering the rank argument in each builder after it.
        categories.add(length());
        categories.add(mass());
        categories.add(temperature());
        categories.add(time());
        categories.add(volume());
        categories.add(speed());
        categories.add(fuelConsumption());
        // currency (rank 8) closes the common group, which holds the first eight categories. It is
        // the only category whose units all share one converter class.
        categories.add(currency());
        // angle opens the science group, which runs through waterHardness at rank 24 and holds 16
        // categories, half of the list; each group's builders sit together here.
        categories.add(angle());
        categories.add(dataStorage());
        categories.add(pressure());
        categories.add(force());
        categories.add(power());
        categories.add(acceleration());
        categories.add(angularVelocity());
        categories.add(density());
        categories.add(flowRate());
        categories.add(dynamicViscosity());
        categories.add(torque());
        categories.add(astronomicalDistance());
        categories.add(illuminance());
        categories.add(luminance());
        categories.add(radioactivity());
        categories.add(waterHardness());
        // electricCurrent opens the electricity group, ranks 25 to 30, which ends with
        // magneticFluxDensity.
        categories.add(electricCurrent());
        categories.add(voltage());
        categories.add(resistance());
        categories.add(capacitance());
        categories.add(electricCharge());
        categories.add(magneticFluxDensity());
        // The last two builders, metricPrefixes and counts, make up the category_group_other group
        // at ranks 31 and 32.
        categories.add(metricPrefixes());
        categories.add(counts());
        // The caller owns the returned ArrayList and may reorder or trim it; such edits never
        // reach a later call's result.
        return categories;
    }

    /**
     * Builds length, the first category (rank 1, common group), with 35 units, EmptyHolder as
     * fragment class and 'foot' as default target. Apart from mass it is the only category with
     * units flagged historical, and it holds ten of the twelve such units.
     */
    private static Category length() {
        // The 'foot' default must equal, character for character, a code passed to addUnit below;
        // here it matches the order-12 entry.
        Category category = category("length", R.string.category_length,
                R.string.category_group_common, 1, "foot", EmptyHolder.class);
        // Each addUnit call here takes the next order number from 1 to 35 and passes R.string name
        // and symbol values named after the same code, for example unit_length_meter and
        // unit_length_meter_symbol. A new unit needs both string entries, or the line does not
        // compile.
        addUnit(category, "meter", 1, UnitSystem.Meter.class,
                R.string.unit_length_meter, R.string.unit_length_meter_symbol, false);
        addUnit(category, "kilometer", 2, UnitSystem.Pace.class,
                R.string.unit_length_kilometer, R.string.unit_length_kilometer_symbol, false);
        addUnit(category, "decimeter", 3, UnitSystem.Rood.class,
                R.string.unit_length_decimeter, R.string.unit_length_decimeter_symbol, false);
        addUnit(category, "centimeter", 4, UnitSystem.Skein.class,
                R.string.unit_length_centimeter, R.string.unit_length_centimeter_symbol, false);
        addUnit(category, "millimeter", 5, UnitSystem.Link.class,
                R.string.unit_length_millimeter, R.string.unit_length_millimeter_symbol, false);
        addUnit(category, "nanometer", 6, UnitSystem.Fathom.class,
                R.string.unit_length_nanometer, R.string.unit_length_nanometer_symbol, false);
        addUnit(category, "picometer", 7, UnitSystem.Cable.class,
                R.string.unit_length_picometer, R.string.unit_length_picometer_symbol, false);
        addUnit(category, "angstrom", 8, UnitSystem.Angstrom.class,
                R.string.unit_length_angstrom, R.string.unit_length_angstrom_symbol, false);
        addUnit(category, "decameter", 9, UnitSystem.Decameter.class,
                R.string.unit_length_decameter, R.string.unit_length_decameter_symbol, false);
        addUnit(category, "hectometer", 10, UnitSystem.Hectometer.class,
                R.string.unit_length_hectometer, R.string.unit_length_hectometer_symbol, false);
        addUnit(category, "inch", 11, UnitSystem.Inch.class,
                R.string.unit_length_inch, R.string.unit_length_inch_symbol, false);
        // The default target points here. Renaming this code without changing the 'foot' string in
        // the category() call leaves the category with no unit matching its default.
        addUnit(category, "foot", 12, UnitSystem.Foot.class,
                R.string.unit_length_foot, R.string.unit_length_foot_symbol, false);
        addUnit(category, "yard", 13, UnitSystem.Yard.class,
                R.string.unit_length_yard, R.string.unit_length_yard_symbol, false);
        // 'mile', like 'kilometer' at order 2, is also a code in astronomical distance; each is a
        // separate ConversionUnit in its own category.
        addUnit(category, "mile", 14, UnitSystem.Mile.class,
                R.string.unit_length_mile, R.string.unit_length_mile_symbol, false);
        addUnit(category, "mil", 15, UnitSystem.Kilometer.class,
                R.string.unit_length_mil, R.string.unit_length_mil_symbol, false);
        addUnit(category, "hand", 16, UnitSystem.Hand.class,
                R.string.unit_length_hand, R.string.unit_length_hand_symbol, false);
        addUnit(category, "link", 17, UnitSystem.Chain.class,
                R.string.unit_length_link, R.string.unit_length_link_symbol, false);
        addUnit(category, "rod", 18, UnitSystem.Rod.class,
                R.string.unit_length_rod, R.string.unit_length_rod_symbol, false);
        addUnit(category, "chain", 19, UnitSystem.Rope.class,
                R.string.unit_length_chain, R.string.unit_length_chain_symbol, false);
        addUnit(category, "furlong", 20, UnitSystem.Micrometer.class,
                R.string.unit_length_furlong, R.string.unit_length_furlong_symbol, false);
        addUnit(category, "league", 21, UnitSystem.StatuteLeague.class,
                R.string.unit_length_league, R.string.unit_length_league_symbol, false);
        addUnit(category, "fathom", 22, UnitSystem.Pica.class,
                R.string.unit_length_fathom, R.string.unit_length_fathom_symbol, false);
        addUnit(category, "cable", 23, UnitSystem.League.class,
                R.string.unit_length_cable, R.string.unit_length_cable_symbol, false);
        addUnit(category, "nautical_mile", 24, UnitSystem.NauticalMile.class,
                R.string.unit_length_nautical_mile, R.string.unit_length_nautical_mile_symbol, false);
        addUnit(category, "nautical_league", 25, UnitSystem.NauticalLeague.class,
                R.string.unit_length_nautical_league, R.string.unit_length_nautical_league_symbol, false);
        // Orders 26 to 35 all carry the russia_ prefix and historical = true. The flag is
        // independent of the code, so a new historical unit needs true passed explicitly.
        addUnit(category, "russia_Dot", 26, UnitSystem.Millimeter.class,
                R.string.unit_length_russia_dot, R.string.unit_length_russia_dot_symbol, true);
        addUnit(category, "russia_Line", 27, UnitSystem.Centimeter.class,
                R.string.unit_length_russia_line, R.string.unit_length_russia_line_symbol, true);
        addUnit(category, "russia_Vershok", 28, UnitSystem.Point.class,
                R.string.unit_length_russia_vershok, R.string.unit_length_russia_vershok_symbol, true);
        addUnit(category, "russia_Span", 29, UnitSystem.Span.class,
                R.string.unit_length_russia_span, R.string.unit_length_russia_span_symbol, true);
        addUnit(category, "russia_Arshin", 30, UnitSystem.Micron.class,
                R.string.unit_length_russia_arshin, R.string.unit_length_russia_arshin_symbol, true);
        addUnit(category, "russia_Sazhen", 31, UnitSystem.Cubit.class,
                R.string.unit_length_russia_sazhen, R.string.unit_length_russia_sazhen_symbol, true);
        addUnit(category, "russia_MakhovayaSazhen", 32, UnitSystem.Perch.class,
                R.string.unit_length_russia_makhovayasazhen, R.string.unit_length_russia_makhovayasazhen_symbol, true);
        addUnit(category, "russia_KosayaSazhen", 33, UnitSystem.Decimeter.class,
                R.string.unit_length_russia_kosayasazhen, R.string.unit_length_russia_kosayasazhen_symbol, true);
        addUnit(category, "russia_MezhevayaVerst", 34, UnitSystem.Furlong.class,
                R.string.unit_length_russia_mezhevayaverst, R.string.unit_length_russia_mezhevayaverst_symbol, true);
        // Order 35 closes the list and equals the unit count, because orders here run
        // consecutively from 1.
        addUnit(category, "russia_Verst", 35, UnitSystem.Ell.class,
                R.string.unit_length_russia_verst, R.string.unit_length_russia_verst_symbol, true);
        // Returned with all 35 units attached; getCategories adds it at index 0.
        return category;
    }

    /**
     * Builds mass, with rank 2, the common group, ReaderHolder as fragment class, 24 units and
     * default target 'pound' at order 9. Only its last two units are historical.
     */
    private static Category mass() {
        Category category = category("mass", R.string.category_mass,
                R.string.category_group_common, 2, "pound", ReaderHolder.class);
        // Every converter class here is nested in WeightUnit. A code and its class are paired only
        // by appearing on the same line; nothing matches them by name.
        addUnit(category, "kilogram", 1, WeightUnit.Quintal.class,
                R.string.unit_mass_kilogram, R.string.unit_mass_kilogram_symbol, false);
        addUnit(category, "gram", 2, WeightUnit.Milligram.class,
                R.string.unit_mass_gram, R.string.unit_mass_gram_symbol, false);
        addUnit(category, "milligram", 3, WeightUnit.Dram.class,
                R.string.unit_mass_milligram, R.string.unit_mass_milligram_symbol, false);
        addUnit(category, "microgram", 4, WeightUnit.Hundredweight.class,
                R.string.unit_mass_microgram, R.string.unit_mass_microgram_symbol, false);
        addUnit(category, "nanogram", 5, WeightUnit.Gram.class,
                R.string.unit_mass_nanogram, R.string.unit_mass_nanogram_symbol, false);
        addUnit(category, "tonne", 6, WeightUnit.Kilogram.class,
                R.string.unit_mass_tonne, R.string.unit_mass_tonne_symbol, false);
        addUnit(category, "quintal", 7, WeightUnit.Talent.class,
                R.string.unit_mass_quintal, R.string.unit_mass_quintal_symbol, false);
        addUnit(category, "carat", 8, WeightUnit.Carat.class,
                R.string.unit_mass_carat, R.string.unit_mass_carat_symbol, false);
        // This is the target of the category's 'pound' default.
        addUnit(category, "pound", 9, WeightUnit.Pound.class,
                R.string.unit_mass_pound, R.string.unit_mass_pound_symbol, false);
        addUnit(category, "ounce", 10, WeightUnit.Ounce.class,
                R.string.unit_mass_ounce, R.string.unit_mass_ounce_symbol, false);
        addUnit(category, "stone", 11, WeightUnit.Stone.class,
                R.string.unit_mass_stone, R.string.unit_mass_stone_symbol, false);
        // 'quarter' is also a counts code, so a unit code is unique only within its category, not
        // across the registry.
        addUnit(category, "quarter", 12, WeightUnit.Quarter.class,
                R.string.unit_mass_quarter, R.string.unit_mass_quarter_symbol, false);
        addUnit(category, "short_hundredweight", 13, WeightUnit.Ton.class,
                R.string.unit_mass_short_hundredweight, R.string.unit_mass_short_hundredweight_symbol, false);
        addUnit(category, "long_hundredweight", 14, WeightUnit.LongHundredweight.class,
                R.string.unit_mass_long_hundredweight, R.string.unit_mass_long_hundredweight_symbol, false);
        addUnit(category, "short_ton", 15, WeightUnit.ShortTon.class,
                R.string.unit_mass_short_ton, R.string.unit_mass_short_ton_symbol, false);
        addUnit(category, "long_ton", 16, WeightUnit.LongTon.class,
                R.string.unit_mass_long_ton, R.string.unit_mass_long_ton_symbol, false);
        addUnit(category, "grain", 17, WeightUnit.Grain.class,
                R.string.unit_mass_grain, R.string.unit_mass_grain_symbol, false);
        addUnit(category, "dram", 18, WeightUnit.Scruple.class,
                R.string.unit_mass_dram, R.string.unit_mass_dram_symbol, false);
        addUnit(category, "apothecaries_dram", 19, WeightUnit.Megagram.class,
                R.string.unit_mass_apothecaries_dram, R.string.unit_mass_apothecaries_dram_symbol, false);
        addUnit(category, "pennyweight", 20, WeightUnit.Pennyweight.class,
                R.string.unit_mass_pennyweight, R.string.unit_mass_pennyweight_symbol, false);
        addUnit(category, "troy_ounce", 21, WeightUnit.TroyOunce.class,
                R.string.unit_mass_troy_ounce, R.string.unit_mass_troy_ounce_symbol, false);
        addUnit(category, "troy_pound", 22, WeightUnit.TroyPound.class,
                R.string.unit_mass_troy_pound, R.string.unit_mass_troy_pound_symbol, false);
        // pood and old_carat, orders 23 and 24, are the two historical mass units. Together with
        // the ten russia_ length units they make up all twelve units flagged true.
        addUnit(category, "pood", 23, WeightUnit.Slug.class,
                R.string.unit_mass_pood, R.string.unit_mass_pood_symbol, true);
        addUnit(category, "old_carat", 24, WeightUnit.Tonne.class,
                R.string.unit_mass_old_carat, R.string.unit_mass_old_carat_symbol, true);
        return category;
    }

    /**
     * Builds temperature, with rank 3, the common group, ResultHolder as fragment class, and
     * 'fahrenheit' (order 2) as default target. Each of its seven units is bound to a top-level
     * class imported from units.temperature rather than to a nested class.
     */
    private static Category temperature() {
        Category category = category("temperature", R.string.category_temperature,
                R.string.category_group_common, 3, "fahrenheit", ResultHolder.class);
        // Celsius.class here names units.temperature.Celsius. RateBase.Celsius, used by voltage,
        // is a different class, told apart by its outer class name.
        addUnit(category, "celsius", 1, Celsius.class,
                R.string.unit_temperature_celsius, R.string.unit_temperature_celsius_symbol, false);
        addUnit(category, "fahrenheit", 2, Fahrenheit.class,
                R.string.unit_temperature_fahrenheit, R.string.unit_temperature_fahrenheit_symbol, false);
        addUnit(category, "kelvin", 3, Kelvin.class,
                R.string.unit_temperature_kelvin, R.string.unit_temperature_kelvin_symbol, false);
        addUnit(category, "rankine", 4, Rankine.class,
                R.string.unit_temperature_rankine, R.string.unit_temperature_rankine_symbol, false);
        addUnit(category, "reaumur", 5, Reaumur.class,
                R.string.unit_temperature_reaumur, R.string.unit_temperature_reaumur_symbol, false);
        addUnit(category, "romer", 6, Romer.class,
                R.string.unit_temperature_romer, R.string.unit_temperature_romer_symbol, false);
        // 'newton' is also the code of the first force unit; the two are separate ConversionUnit
        // objects that share only the code.
        addUnit(category, "newton", 7, Newton.class,
                R.string.unit_temperature_newton, R.string.unit_temperature_newton_symbol, false);
        return category;
    }

    /**
     * Builds time, with rank 4, the common group, RoundingHolder as fragment class and 16 TimeUnit
     * units, none historical. It lists second first, then its fractions, then longer spans, and
     * its default 'minute' is at order 4.
     */
    private static Category time() {
        Category category = category("time", R.string.category_time,
                R.string.category_group_common, 4, "minute", RoundingHolder.class);
        addUnit(category, "second", 1, TimeUnit.Second.class,
                R.string.unit_time_second, R.string.unit_time_second_symbol, false);
        addUnit(category, "millisecond", 2, TimeUnit.Millisecond.class,
                R.string.unit_time_millisecond, R.string.unit_time_millisecond_symbol, false);
        addUnit(category, "microsecond", 3, TimeUnit.Microsecond.class,
                R.string.unit_time_microsecond, R.string.unit_time_microsecond_symbol, false);
        addUnit(category, "minute", 4, TimeUnit.Minute.class,
                R.string.unit_time_minute, R.string.unit_time_minute_symbol, false);
        addUnit(category, "hour", 5, TimeUnit.Hour.class,
                R.string.unit_time_hour, R.string.unit_time_hour_symbol, false);
        addUnit(category, "day", 6, TimeUnit.Day.class,
                R.string.unit_time_day, R.string.unit_time_day_symbol, false);
        addUnit(category, "week", 7, TimeUnit.Week.class,
                R.string.unit_time_week, R.string.unit_time_week_symbol, false);
        addUnit(category, "fortnight", 8, TimeUnit.Fortnight.class,
                R.string.unit_time_fortnight, R.string.unit_time_fortnight_symbol, false);
        // 'year' is bound to TimeUnit.CommonYear, while the leap, Gregorian, tropical and sidereal
        // years get their own codes and classes at orders 10 to 13.
        addUnit(category, "year", 9, TimeUnit.CommonYear.class,
                R.string.unit_time_year, R.string.unit_time_year_symbol, false);
        addUnit(category, "leap_year", 10, TimeUnit.LeapYear.class,
                R.string.unit_time_leap_year, R.string.unit_time_leap_year_symbol, false);
        addUnit(category, "gregorian_year", 11, TimeUnit.GregorianYear.class,
                R.string.unit_time_gregorian_year, R.string.unit_time_gregorian_year_symbol, false);
        addUnit(category, "tropical_year", 12, TimeUnit.TropicalYear.class,
                R.string.unit_time_tropical_year, R.string.unit_time_tropical_year_symbol, false);
        addUnit(category, "sidereal_year", 13, TimeUnit.SiderealYear.class,
                R.string.unit_time_sidereal_year, R.string.unit_time_sidereal_year_symbol, false);
        addUnit(category, "decade", 14, TimeUnit.Decade.class,
                R.string.unit_time_decade, R.string.unit_time_decade_symbol, false);
        addUnit(category, "century", 15, TimeUnit.Century.class,
                R.string.unit_time_century, R.string.unit_time_century_symbol, false);
        addUnit(category, "millennium", 16, TimeUnit.Millennium.class,
                R.string.unit_time_millennium, R.string.unit_time_millennium_symbol, false);
        return category;
    }

    /**
     * Builds volume, with rank 5, the common group, BufferHolder as fragment class, 39 units (tied
     * with speed for the most), none historical, and default 'liter' at order 5.
     */
    private static Category volume() {
        Category category = category("volume", R.string.category_volume,
                R.string.category_group_common, 5, "liter", BufferHolder.class);
        // The converter classes are spelled c.e.i.units.Unit.X in full because the import of
        // app.converter.impl.Unit already claims the simple name Unit in this file. That imported
        // Unit is also the bound every converter class must satisfy.
        addUnit(category, "cubic_meter", 1, c.e.i.units.Unit.Identity2.class,
                R.string.unit_volume_cubic_meter, R.string.unit_volume_cubic_meter_symbol, false);
        addUnit(category, "cubic_kilometer", 2, c.e.i.units.Unit.Giga.class,
                R.string.unit_volume_cubic_kilometer, R.string.unit_volume_cubic_kilometer_symbol, false);
        addUnit(category, "hectoliter", 3, c.e.i.units.Unit.Deci.class,
                R.string.unit_volume_hectoliter, R.string.unit_volume_hectoliter_symbol, false);
        addUnit(category, "decaliter", 4, c.e.i.units.Unit.Centi.class,
                R.string.unit_volume_decaliter, R.string.unit_volume_decaliter_symbol, false);
        addUnit(category, "liter", 5, c.e.i.units.Unit.Milli.class,
                R.string.unit_volume_liter, R.string.unit_volume_liter_symbol, false);
        addUnit(category, "cubic_decimeter", 6, c.e.i.units.Unit.Millilitre.class,
                R.string.unit_volume_cubic_decimeter, R.string.unit_volume_cubic_decimeter_symbol, false);
        addUnit(category, "deciliter", 7, c.e.i.units.Unit.HundredMicro.class,
                R.string.unit_volume_deciliter, R.string.unit_volume_deciliter_symbol, false);
        addUnit(category, "centiliter", 8, c.e.i.units.Unit.TenMicro.class,
                R.string.unit_volume_centiliter, R.string.unit_volume_centiliter_symbol, false);
        addUnit(category, "milliliter", 9, c.e.i.units.Unit.Micro.class,
                R.string.unit_volume_milliliter, R.string.unit_volume_milliliter_symbol, false);
        addUnit(category, "cubic_centimeter", 10, c.e.i.units.Unit.Micrometre.class,
                R.string.unit_volume_cubic_centimeter, R.string.unit_volume_cubic_centimeter_symbol, false);
        addUnit(category, "cubic_millimeter", 11, c.e.i.units.Unit.Nano.class,
                R.string.unit_volume_cubic_millimeter, R.string.unit_volume_cubic_millimeter_symbol, false);
        addUnit(category, "metric_cup", 12, c.e.i.units.Unit.QuarterMilli.class,
                R.string.unit_volume_metric_cup, R.string.unit_volume_metric_cup_symbol, false);
        addUnit(category, "metric_tablespoon", 13, c.e.i.units.Unit.FifteenMicro.class,
                R.string.unit_volume_metric_tablespoon, R.string.unit_volume_metric_tablespoon_symbol, false);
        addUnit(category, "metric_teaspoon", 14, c.e.i.units.Unit.FiveMicro.class,
                R.string.unit_volume_metric_teaspoon, R.string.unit_volume_metric_teaspoon_symbol, false);
        // The metric units end at order 15; cubic_mile through oil_barrel (orders 16 to 20) are
        // customary units without a country prefix.
        addUnit(category, "metric_drop", 15, c.e.i.units.Unit.Twentieth.class,
                R.string.unit_volume_metric_drop, R.string.unit_volume_metric_drop_symbol, false);
        addUnit(category, "cubic_mile", 16, c.e.i.units.Unit.Barrel.class,
                R.string.unit_volume_cubic_mile, R.string.unit_volume_cubic_mile_symbol, false);
        addUnit(category, "cubic_yard", 17, c.e.i.units.Unit.Sheet.class,
                R.string.unit_volume_cubic_yard, R.string.unit_volume_cubic_yard_symbol, false);
        addUnit(category, "cubic_foot", 18, c.e.i.units.Unit.Ounce.class,
                R.string.unit_volume_cubic_foot, R.string.unit_volume_cubic_foot_symbol, false);
        addUnit(category, "cubic_inch", 19, c.e.i.units.Unit.MicroCubic.class,
                R.string.unit_volume_cubic_inch, R.string.unit_volume_cubic_inch_symbol, false);
        addUnit(category, "oil_barrel", 20, c.e.i.units.Unit.Drachm.class,
                R.string.unit_volume_oil_barrel, R.string.unit_volume_oil_barrel_symbol, false);
        // US units take orders 21 to 24 and UK units 25 to 39. The us_ and uk_ prefixes in the
        // code are what separate units with the same name, such as us_gallon and uk_gallon.
        addUnit(category, "us_gallon", 21, c.e.i.units.Unit.Gallon.class,
                R.string.unit_volume_us_gallon, R.string.unit_volume_us_gallon_symbol, false);
        addUnit(category, "us_pint", 22, c.e.i.units.Unit.Pint.class,
                R.string.unit_volume_us_pint, R.string.unit_volume_us_pint_symbol, false);
        addUnit(category, "us_fluid_ounce", 23, c.e.i.units.Unit.FluidOunce.class,
                R.string.unit_volume_us_fluid_ounce, R.string.unit_volume_us_fluid_ounce_symbol, false);
        addUnit(category, "us_dry_gallon", 24, c.e.i.units.Unit.Sixteenth.class,
                R.string.unit_volume_us_dry_gallon, R.string.unit_volume_us_dry_gallon_symbol, false);
        addUnit(category, "uk_gallon", 25, c.e.i.units.Unit.Gallon2.class,
                R.string.unit_volume_uk_gallon, R.string.unit_volume_uk_gallon_symbol, false);
        addUnit(category, "uk_quart", 26, c.e.i.units.Unit.MilliCubic.class,
                R.string.unit_volume_uk_quart, R.string.unit_volume_uk_quart_symbol, false);
        addUnit(category, "uk_pint", 27, c.e.i.units.Unit.HalfMilli.class,
                R.string.unit_volume_uk_pint, R.string.unit_volume_uk_pint_symbol, false);
        addUnit(category, "uk_gill", 28, c.e.i.units.Unit.MicroGill.class,
                R.string.unit_volume_uk_gill, R.string.unit_volume_uk_gill_symbol, false);
        addUnit(category, "uk_fluid_ounce", 29, c.e.i.units.Unit.Quarter.class,
                R.string.unit_volume_uk_fluid_ounce, R.string.unit_volume_uk_fluid_ounce_symbol, false);
        addUnit(category, "uk_fluid_drachm", 30, c.e.i.units.Unit.Eighth.class,
                R.string.unit_volume_uk_fluid_drachm, R.string.unit_volume_uk_fluid_drachm_symbol, false);
        addUnit(category, "uk_fluid_scruple", 31, c.e.i.units.Unit.Tenth.class,
                R.string.unit_volume_uk_fluid_scruple, R.string.unit_volume_uk_fluid_scruple_symbol, false);
        addUnit(category, "uk_minim", 32, c.e.i.units.Unit.TinyMicro.class,
                R.string.unit_volume_uk_minim, R.string.unit_volume_uk_minim_symbol, false);
        addUnit(category, "uk_drop", 33, c.e.i.units.Unit.Ninetieth.class,
                R.string.unit_volume_uk_drop, R.string.unit_volume_uk_drop_symbol, false);
        addUnit(category, "uk_tablespoon", 34, c.e.i.units.Unit.SeventeenMicro.class,
                R.string.unit_volume_uk_tablespoon, R.string.unit_volume_uk_tablespoon_symbol, false);
        addUnit(category, "uk_teaspoon", 35, c.e.i.units.Unit.SixMicro.class,
                R.string.unit_volume_uk_teaspoon, R.string.unit_volume_uk_teaspoon_symbol, false);
        addUnit(category, "uk_peck", 36, c.e.i.units.Unit.NineMilli.class,
                R.string.unit_volume_uk_peck, R.string.unit_volume_uk_peck_symbol, false);
        addUnit(category, "uk_kenning", 37, c.e.i.units.Unit.HalfCup.class,
                R.string.unit_volume_uk_kenning, R.string.unit_volume_uk_kenning_symbol, false);
        addUnit(category, "uk_bushel", 38, c.e.i.units.Unit.Cup.class,
                R.string.unit_volume_uk_bushel, R.string.unit_volume_uk_bushel_symbol, false);
        addUnit(category, "uk_barrel", 39, c.e.i.units.Unit.Spoon.class,
                R.string.unit_volume_uk_barrel, R.string.unit_volume_uk_barrel_symbol, false);
        return category;
    }

    /**
     * Builds speed, with rank 6, the common group, BufferStreamHolder as fragment class, 39 units
     * all nested in StreamConverter, none historical, and default 'kilometer_per_hour' at order 2.
     */
    private static Category speed() {
        Category category = category("speed", R.string.category_speed,
                R.string.category_group_common, 6, "kilometer_per_hour", BufferStreamHolder.class);
        // An unqualified StreamConverter means the one imported from app.io. Water hardness and
        // resistance use other classes also called StreamConverter but reach them through their
        // outer class, so this import does not affect them.
        addUnit(category, "meter_per_second", 1, StreamConverter.MetersPerSecondConverter.class,
                R.string.unit_speed_meter_per_second, R.string.unit_speed_meter_per_second_symbol, false);
        addUnit(category, "kilometer_per_hour", 2, StreamConverter.KilometersPerHourConverter.class,
                R.string.unit_speed_kilometer_per_hour, R.string.unit_speed_kilometer_per_hour_symbol, false);
        addUnit(category, "mile_per_hour", 3, StreamConverter.MilesPerHourConverter.class,
                R.string.unit_speed_mile_per_hour, R.string.unit_speed_mile_per_hour_symbol, false);
        addUnit(category, "knot", 4, StreamConverter.KnotConverter.class,
                R.string.unit_speed_knot, R.string.unit_speed_knot_symbol, false);
        addUnit(category, "foot_per_second", 5, StreamConverter.FeetPerSecondConverter.class,
                R.string.unit_speed_foot_per_second, R.string.unit_speed_foot_per_second_symbol, false);
        addUnit(category, "meter_per_minute", 6, StreamConverter.MetersPerMinuteConverter.class,
                R.string.unit_speed_meter_per_minute, R.string.unit_speed_meter_per_minute_symbol, false);
        addUnit(category, "meter_per_hour", 7, StreamConverter.MetersPerHourConverter.class,
                R.string.unit_speed_meter_per_hour, R.string.unit_speed_meter_per_hour_symbol, false);
        addUnit(category, "kilometer_per_second", 8, StreamConverter.KilometersPerSecondConverter.class,
                R.string.unit_speed_kilometer_per_second, R.string.unit_speed_kilometer_per_second_symbol, false);
        addUnit(category, "kilometer_per_minute", 9, StreamConverter.KilometersPerMinuteConverter.class,
                R.string.unit_speed_kilometer_per_minute, R.string.unit_speed_kilometer_per_minute_symbol, false);
        addUnit(category, "centimeter_per_second", 10, StreamConverter.CentimetersPerSecondConverter.class,
                R.string.unit_speed_centimeter_per_second, R.string.unit_speed_centimeter_per_second_symbol, false);
        addUnit(category, "centimeter_per_minute", 11, StreamConverter.CentimetersPerMinuteConverter.class,
                R.string.unit_speed_centimeter_per_minute, R.string.unit_speed_centimeter_per_minute_symbol, false);
        addUnit(category, "centimeter_per_hour", 12, StreamConverter.CentimetersPerHourConverter.class,
                R.string.unit_speed_centimeter_per_hour, R.string.unit_speed_centimeter_per_hour_symbol, false);
        addUnit(category, "inch_per_second", 13, StreamConverter.InchesPerSecondConverter.class,
                R.string.unit_speed_inch_per_second, R.string.unit_speed_inch_per_second_symbol, false);
        addUnit(category, "inch_per_minute", 14, StreamConverter.InchesPerMinuteConverter.class,
                R.string.unit_speed_inch_per_minute, R.string.unit_speed_inch_per_minute_symbol, false);
        addUnit(category, "inch_per_hour", 15, StreamConverter.InchesPerHourConverter.class,
                R.string.unit_speed_inch_per_hour, R.string.unit_speed_inch_per_hour_symbol, false);
        addUnit(category, "foot_per_minute", 16, StreamConverter.FeetPerMinuteConverter.class,
                R.string.unit_speed_foot_per_minute, R.string.unit_speed_foot_per_minute_symbol, false);
        addUnit(category, "foot_per_hour", 17, StreamConverter.FeetPerHourConverter.class,
                R.string.unit_speed_foot_per_hour, R.string.unit_speed_foot_per_hour_symbol, false);
        addUnit(category, "yard_per_second", 18, StreamConverter.YardsPerSecondConverter.class,
                R.string.unit_speed_yard_per_second, R.string.unit_speed_yard_per_second_symbol, false);
        addUnit(category, "yard_per_minute", 19, StreamConverter.YardsPerMinuteConverter.class,
                R.string.unit_speed_yard_per_minute, R.string.unit_speed_yard_per_minute_symbol, false);
        addUnit(category, "yard_per_hour", 20, StreamConverter.YardsPerHourConverter.class,
                R.string.unit_speed_yard_per_hour, R.string.unit_speed_yard_per_hour_symbol, false);
        addUnit(category, "mile_per_second", 21, StreamConverter.MilesPerSecondConverter.class,
                R.string.unit_speed_mile_per_second, R.string.unit_speed_mile_per_second_symbol, false);
        addUnit(category, "mile_per_minute", 22, StreamConverter.MilesPerMinuteConverter.class,
                R.string.unit_speed_mile_per_minute, R.string.unit_speed_mile_per_minute_symbol, false);
        // mach and the three sound_in_ units sit between the per-mile units and the pace units;
        // like every speed entry they pass historical = false.
        addUnit(category, "mach", 23, StreamConverter.MachConverter.class,
                R.string.unit_speed_mach, R.string.unit_speed_mach_symbol, false);
        addUnit(category, "speed_of_light", 24, StreamConverter.LightSpeedConverter.class,
                R.string.unit_speed_speed_of_light, R.string.unit_speed_speed_of_light_symbol, false);
        addUnit(category, "sound_in_air", 25, StreamConverter.SoundInAirConverter.class,
                R.string.unit_speed_sound_in_air, R.string.unit_speed_sound_in_air_symbol, false);
        addUnit(category, "sound_in_water", 26, StreamConverter.SoundInWaterConverter.class,
                R.string.unit_speed_sound_in_water, R.string.unit_speed_sound_in_water_symbol, false);
        addUnit(category, "sound_in_steel", 27, StreamConverter.SoundInSteelConverter.class,
                R.string.unit_speed_sound_in_steel, R.string.unit_speed_sound_in_steel_symbol, false);
        // From order 28 on, each code is a time per distance, the reciprocal form of the
        // distance-per-time units above, yet it is kept in the same category.
        addUnit(category, "second_per_meter", 28, StreamConverter.SecondsPerMeterConverter.class,
                R.string.unit_speed_second_per_meter, R.string.unit_speed_second_per_meter_symbol, false);
        addUnit(category, "second_per_kilometer", 29, StreamConverter.SecondsPerKilometerConverter.class,
                R.string.unit_speed_second_per_kilometer, R.string.unit_speed_second_per_kilometer_symbol, false);
        addUnit(category, "second_per_foot", 30, StreamConverter.SecondsPerFootConverter.class,
                R.string.unit_speed_second_per_foot, R.string.unit_speed_second_per_foot_symbol, false);
        addUnit(category, "second_per_mile", 31, StreamConverter.SecondsPerMileConverter.class,
                R.string.unit_speed_second_per_mile, R.string.unit_speed_second_per_mile_symbol, false);
        addUnit(category, "minute_per_meter", 32, StreamConverter.MinutesPerMeterConverter.class,
                R.string.unit_speed_minute_per_meter, R.string.unit_speed_minute_per_meter_symbol, false);
        addUnit(category, "minute_per_kilometer", 33, StreamConverter.MinutesPerKilometerConverter.class,
                R.string.unit_speed_minute_per_kilometer, R.string.unit_speed_minute_per_kilometer_symbol, false);
        addUnit(category, "minute_per_foot", 34, StreamConverter.MinutesPerFootConverter.class,
                R.string.unit_speed_minute_per_foot, R.string.unit_speed_minute_per_foot_symbol, false);
        addUnit(category, "minute_per_mile", 35, StreamConverter.MinutesPerMileConverter.class,
                R.string.unit_speed_minute_per_mile, R.string.unit_speed_minute_per_mile_symbol, false);
        addUnit(category, "hour_per_meter", 36, StreamConverter.HoursPerMeterConverter.class,
                R.string.unit_speed_hour_per_meter, R.string.unit_speed_hour_per_meter_symbol, false);
        addUnit(category, "hour_per_kilometer", 37, StreamConverter.HoursPerKilometerConverter.class,
                R.string.unit_speed_hour_per_kilometer, R.string.unit_speed_hour_per_kilometer_symbol, false);
        addUnit(category, "hour_per_foot", 38, StreamConverter.HoursPerFootConverter.class,
                R.string.unit_speed_hour_per_foot, R.string.unit_speed_hour_per_foot_symbol, false);
        addUnit(category, "hour_per_mile", 39, StreamConverter.HoursPerMileConverter.class,
                R.string.unit_speed_hour_per_mile, R.string.unit_speed_hour_per_mile_symbol, false);
        return category;
    }

    /**
     * Builds fuel consumption, with rank 7, the common group, BufferedReaderHolder as fragment
     * class, eight FuelUnit units and default 'liter_per_100_kilometers' at order 2.
     */
    private static Category fuelConsumption() {
        Category category = category("fuel_consumption", R.string.category_fuel_consumption,
                R.string.category_group_common, 7, "liter_per_100_kilometers", BufferedReaderHolder.class);
        // Two reciprocal forms share this category, four units each. One is distance per volume
        // (kilometer_per_liter, mile_per_liter, mile_per_us_gallon, mile_per_uk_gallon) and the
        // other is volume per distance (the four _per_100_ codes). Converting between the forms
        // therefore cannot be a single multiplication.
        addUnit(category, "kilometer_per_liter", 1, FuelUnit.IdentityUnit.class,
                R.string.unit_fuel_consumption_kilometer_per_liter, R.string.unit_fuel_consumption_kilometer_per_liter_symbol, false);
        addUnit(category, "liter_per_100_kilometers", 2, FuelUnit.PerHundredUnit.class,
                R.string.unit_fuel_consumption_liter_per_100_kilometers, R.string.unit_fuel_consumption_liter_per_100_kilometers_symbol, false);
        addUnit(category, "liter_per_100_miles", 3, FuelUnit.HundredKmUnit.class,
                R.string.unit_fuel_consumption_liter_per_100_miles, R.string.unit_fuel_consumption_liter_per_100_miles_symbol, false);
        addUnit(category, "mile_per_liter", 4, FuelUnit.KilometerUnit.class,
                R.string.unit_fuel_consumption_mile_per_liter, R.string.unit_fuel_consumption_mile_per_liter_symbol, false);
        addUnit(category, "mile_per_us_gallon", 5, FuelUnit.GallonPerMileUnit.class,
                R.string.unit_fuel_consumption_mile_per_us_gallon, R.string.unit_fuel_consumption_mile_per_us_gallon_symbol, false);
        addUnit(category, "mile_per_uk_gallon", 6, FuelUnit.ImperialGallonUnit.class,
                R.string.unit_fuel_consumption_mile_per_uk_gallon, R.string.unit_fuel_consumption_mile_per_uk_gallon_symbol, false);
        addUnit(category, "us_gallon_per_100_miles", 7, FuelUnit.UsMpgUnit.class,
                R.string.unit_fuel_consumption_us_gallon_per_100_miles, R.string.unit_fuel_consumption_us_gallon_per_100_miles_symbol, false);
        addUnit(category, "uk_gallon_per_100_miles", 8, FuelUnit.ImperialMpgUnit.class,
                R.string.unit_fuel_consumption_uk_gallon_per_100_miles, R.string.unit_fuel_consumption_uk_gallon_per_100_miles_symbol, false);
        return category;
    }

    /**
     * Builds currency, with rank 8, the last place in the common group, EmptyHolder2 as fragment
     * class, 32 currencies and default 'eur' at order 2.
     */
    private static Category currency() {
        Category category = category("currency", R.string.category_currency,
                R.string.category_group_common, 8, "eur", EmptyHolder2.class);
        // Every currency passes RatioConverter.class, so the converter class cannot tell
        // currencies apart. The code string, a lowercase three-letter currency code, is the only
        // per-unit key this registry gives. Adding a currency takes one more line like this with
        // its code and two R.string values, and no new class.
        addUnit(category, "usd", 1, RatioConverter.class,
                R.string.unit_currency_usd, R.string.unit_currency_usd_symbol, false);
        addUnit(category, "eur", 2, RatioConverter.class,
                R.string.unit_currency_eur, R.string.unit_currency_eur_symbol, false);
        addUnit(category, "gbp", 3, RatioConverter.class,
                R.string.unit_currency_gbp, R.string.unit_currency_gbp_symbol, false);
        addUnit(category, "jpy", 4, RatioConverter.class,
                R.string.unit_currency_jpy, R.string.unit_currency_jpy_symbol, false);
        addUnit(category, "chf", 5, RatioConverter.class,
                R.string.unit_currency_chf, R.string.unit_currency_chf_symbol, false);
        addUnit(category, "aud", 6, RatioConverter.class,
                R.string.unit_currency_aud, R.string.unit_currency_aud_symbol, false);
        addUnit(category, "cad", 7, RatioConverter.class,
                R.string.unit_currency_cad, R.string.unit_currency_cad_symbol, false);
        addUnit(category, "nzd", 8, RatioConverter.class,
                R.string.unit_currency_nzd, R.string.unit_currency_nzd_symbol, false);
        addUnit(category, "cny", 9, RatioConverter.class,
                R.string.unit_currency_cny, R.string.unit_currency_cny_symbol, false);
        addUnit(category, "hkd", 10, RatioConverter.class,
                R.string.unit_currency_hkd, R.string.unit_currency_hkd_symbol, false);
        addUnit(category, "sgd", 11, RatioConverter.class,
                R.string.unit_currency_sgd, R.string.unit_currency_sgd_symbol, false);
        addUnit(category, "krw", 12, RatioConverter.class,
                R.string.unit_currency_krw, R.string.unit_currency_krw_symbol, false);
        addUnit(category, "inr", 13, RatioConverter.class,
                R.string.unit_currency_inr, R.string.unit_currency_inr_symbol, false);
        addUnit(category, "idr", 14, RatioConverter.class,
                R.string.unit_currency_idr, R.string.unit_currency_idr_symbol, false);
        addUnit(category, "myr", 15, RatioConverter.class,
                R.string.unit_currency_myr, R.string.unit_currency_myr_symbol, false);
        addUnit(category, "php", 16, RatioConverter.class,
                R.string.unit_currency_php, R.string.unit_currency_php_symbol, false);
        addUnit(category, "thb", 17, RatioConverter.class,
                R.string.unit_currency_thb, R.string.unit_currency_thb_symbol, false);
        addUnit(category, "vnd", 18, RatioConverter.class,
                R.string.unit_currency_vnd, R.string.unit_currency_vnd_symbol, false);
        addUnit(category, "sek", 19, RatioConverter.class,
                R.string.unit_currency_sek, R.string.unit_currency_sek_symbol, false);
        addUnit(category, "nok", 20, RatioConverter.class,
                R.string.unit_currency_nok, R.string.unit_currency_nok_symbol, false);
        addUnit(category, "dkk", 21, RatioConverter.class,
                R.string.unit_currency_dkk, R.string.unit_currency_dkk_symbol, false);
        addUnit(category, "isk", 22, RatioConverter.class,
                R.string.unit_currency_isk, R.string.unit_currency_isk_symbol, false);
        addUnit(category, "pln", 23, RatioConverter.class,
                R.string.unit_currency_pln, R.string.unit_currency_pln_symbol, false);
        addUnit(category, "czk", 24, RatioConverter.class,
                R.string.unit_currency_czk, R.string.unit_currency_czk_symbol, false);
        addUnit(category, "huf", 25, RatioConverter.class,
                R.string.unit_currency_huf, R.string.unit_currency_huf_symbol, false);
        addUnit(category, "ron", 26, RatioConverter.class,
                R.string.unit_currency_ron, R.string.unit_currency_ron_symbol, false);
        addUnit(category, "bgn", 27, RatioConverter.class,
                R.string.unit_currency_bgn, R.string.unit_currency_bgn_symbol, false);
        addUnit(category, "try", 28, RatioConverter.class,
                R.string.unit_currency_try, R.string.unit_currency_try_symbol, false);
        addUnit(category, "ils", 29, RatioConverter.class,
                R.string.unit_currency_ils, R.string.unit_currency_ils_symbol, false);
        addUnit(category, "zar", 30, RatioConverter.class,
                R.string.unit_currency_zar, R.string.unit_currency_zar_symbol, false);
        addUnit(category, "brl", 31, RatioConverter.class,
                R.string.unit_currency_brl, R.string.unit_currency_brl_symbol, false);
        addUnit(category, "mxn", 32, RatioConverter.class,
                R.string.unit_currency_mxn, R.string.unit_currency_mxn_symbol, false);
        return category;
    }

    /**
     * Builds angle, with rank 9, the first place in the science group, RuntimeHolder as fragment
     * class, and ten AngleUnit units that each have their own class. Its default 'radian' is at
     * order 2.
     */
    private static Category angle() {
        Category category = category("angle", R.string.category_angle,
                R.string.category_group_science, 9, "radian", RuntimeHolder.class);
        addUnit(category, "degree", 1, AngleUnit.ArcMinute.class,
                R.string.unit_angle_degree, R.string.unit_angle_degree_symbol, false);
        addUnit(category, "radian", 2, AngleUnit.Arcsecond.class,
                R.string.unit_angle_radian, R.string.unit_angle_radian_symbol, false);
        addUnit(category, "gradian", 3, AngleUnit.Revolution.class,
                R.string.unit_angle_gradian, R.string.unit_angle_gradian_symbol, false);
        addUnit(category, "arcminute", 4, AngleUnit.Minute.class,
                R.string.unit_angle_arcminute, R.string.unit_angle_arcminute_symbol, false);
        addUnit(category, "arcsecond", 5, AngleUnit.Sign.class,
                R.string.unit_angle_arcsecond, R.string.unit_angle_arcsecond_symbol, false);
        // revolution through octant (orders 6 to 9) are fractions of a full turn listed from
        // largest to smallest, and sign, smaller still, comes last at order 10.
        addUnit(category, "revolution", 6, AngleUnit.Degree.class,
                R.string.unit_angle_revolution, R.string.unit_angle_revolution_symbol, false);
        addUnit(category, "quadrant", 7, AngleUnit.Turn.class,
                R.string.unit_angle_quadrant, R.string.unit_angle_quadrant_symbol, false);
        addUnit(category, "sextant", 8, AngleUnit.Radian.class,
                R.string.unit_angle_sextant, R.string.unit_angle_sextant_symbol, false);
        addUnit(category, "octant", 9, AngleUnit.Mil.class,
                R.string.unit_angle_octant, R.string.unit_angle_octant_symbol, false);
        addUnit(category, "sign", 10, AngleUnit.Gradian.class,
                R.string.unit_angle_sign, R.string.unit_angle_sign_symbol, false);
        return category;
    }

    /**
     * Builds data storage, with rank 10, the science group, ShortBufferHolder as fragment class,
     * 30 ScaleConverter units and default 'byte' at order 3.
     */
    private static Category dataStorage() {
        Category category = category("data_storage", R.string.category_data_storage,
                R.string.category_group_science, 10, "byte", ShortBufferHolder.class);
        // bit, nibble, byte and octet open the list at orders 1 to 4; byte and octet are separate
        // entries with separate classes.
        addUnit(category, "bit", 1, ScaleConverter.Bit.class,
                R.string.unit_data_storage_bit, R.string.unit_data_storage_bit_symbol, false);
        addUnit(category, "nibble", 2, ScaleConverter.Four.class,
                R.string.unit_data_storage_nibble, R.string.unit_data_storage_nibble_symbol, false);
        addUnit(category, "byte", 3, ScaleConverter.ByteScale.class,
                R.string.unit_data_storage_byte, R.string.unit_data_storage_byte_symbol, false);
        addUnit(category, "octet", 4, ScaleConverter.OctetScale.class,
                R.string.unit_data_storage_octet, R.string.unit_data_storage_octet_symbol, false);
        // Orders 5 to 28 run in blocks of four per size step: decimal bit, decimal byte, binary
        // bit, binary byte. The blocks start with kilobit, kilobyte, kibibit and kibibyte, then
        // continue through mega and mebi up to exa and exbi. A new step means inserting four lines
        // and renumbering word and kibinibble.
        addUnit(category, "kilobit", 5, ScaleConverter.Kilo.class,
                R.string.unit_data_storage_kilobit, R.string.unit_data_storage_kilobit_symbol, false);
        addUnit(category, "kilobyte", 6, ScaleConverter.Kilo8.class,
                R.string.unit_data_storage_kilobyte, R.string.unit_data_storage_kilobyte_symbol, false);
        addUnit(category, "kibibit", 7, ScaleConverter.Kibi.class,
                R.string.unit_data_storage_kibibit, R.string.unit_data_storage_kibibit_symbol, false);
        addUnit(category, "kibibyte", 8, ScaleConverter.Kibi8.class,
                R.string.unit_data_storage_kibibyte, R.string.unit_data_storage_kibibyte_symbol, false);
        addUnit(category, "megabit", 9, ScaleConverter.Mega.class,
                R.string.unit_data_storage_megabit, R.string.unit_data_storage_megabit_symbol, false);
        addUnit(category, "megabyte", 10, ScaleConverter.Mega8.class,
                R.string.unit_data_storage_megabyte, R.string.unit_data_storage_megabyte_symbol, false);
        addUnit(category, "mebibit", 11, ScaleConverter.Mebi.class,
                R.string.unit_data_storage_mebibit, R.string.unit_data_storage_mebibit_symbol, false);
        addUnit(category, "mebibyte", 12, ScaleConverter.Mebi8.class,
                R.string.unit_data_storage_mebibyte, R.string.unit_data_storage_mebibyte_symbol, false);
        addUnit(category, "gigabit", 13, ScaleConverter.Giga.class,
                R.string.unit_data_storage_gigabit, R.string.unit_data_storage_gigabit_symbol, false);
        addUnit(category, "gigabyte", 14, ScaleConverter.Giga8.class,
                R.string.unit_data_storage_gigabyte, R.string.unit_data_storage_gigabyte_symbol, false);
        addUnit(category, "gibibit", 15, ScaleConverter.Gibi.class,
                R.string.unit_data_storage_gibibit, R.string.unit_data_storage_gibibit_symbol, false);
        addUnit(category, "gibibyte", 16, ScaleConverter.Gibi8.class,
                R.string.unit_data_storage_gibibyte, R.string.unit_data_storage_gibibyte_symbol, false);
        addUnit(category, "terabit", 17, ScaleConverter.Tera.class,
                R.string.unit_data_storage_terabit, R.string.unit_data_storage_terabit_symbol, false);
        addUnit(category, "terabyte", 18, ScaleConverter.Tera8.class,
                R.string.unit_data_storage_terabyte, R.string.unit_data_storage_terabyte_symbol, false);
        addUnit(category, "tebibit", 19, ScaleConverter.Tebi.class,
                R.string.unit_data_storage_tebibit, R.string.unit_data_storage_tebibit_symbol, false);
        addUnit(category, "tebibyte", 20, ScaleConverter.Tebi8.class,
                R.string.unit_data_storage_tebibyte, R.string.unit_data_storage_tebibyte_symbol, false);
        addUnit(category, "petabit", 21, ScaleConverter.Peta.class,
                R.string.unit_data_storage_petabit, R.string.unit_data_storage_petabit_symbol, false);
        addUnit(category, "petabyte", 22, ScaleConverter.Peta8.class,
                R.string.unit_data_storage_petabyte, R.string.unit_data_storage_petabyte_symbol, false);
        addUnit(category, "pebibit", 23, ScaleConverter.Pebi.class,
                R.string.unit_data_storage_pebibit, R.string.unit_data_storage_pebibit_symbol, false);
        addUnit(category, "pebibyte", 24, ScaleConverter.Pebi8.class,
                R.string.unit_data_storage_pebibyte, R.string.unit_data_storage_pebibyte_symbol, false);
        addUnit(category, "exabit", 25, ScaleConverter.Exa.class,
                R.string.unit_data_storage_exabit, R.string.unit_data_storage_exabit_symbol, false);
        addUnit(category, "exabyte", 26, ScaleConverter.Exa8.class,
                R.string.unit_data_storage_exabyte, R.string.unit_data_storage_exabyte_symbol, false);
        addUnit(category, "exbibit", 27, ScaleConverter.Exbi.class,
                R.string.unit_data_storage_exbibit, R.string.unit_data_storage_exbibit_symbol, false);
        addUnit(category, "exbibyte", 28, ScaleConverter.Exbi8.class,
                R.string.unit_data_storage_exbibyte, R.string.unit_data_storage_exbibyte_symbol, false);
        // word and kibinibble are appended after the prefix blocks rather than placed among units
        // of similar size.
        addUnit(category, "word", 29, ScaleConverter.SixteenScale.class,
                R.string.unit_data_storage_word, R.string.unit_data_storage_word_symbol, false);
        addUnit(category, "kibinibble", 30, ScaleConverter.Kibi4.class,
                R.string.unit_data_storage_kibinibble, R.string.unit_data_storage_kibinibble_symbol, false);
        return category;
    }

    /**
     * Builds pressure, with rank 11, the science group, ByteArrayHolder as fragment class, 31
     * units and default 'bar' at order 8.
     */
    private static Category pressure() {
        Category category = category("pressure", R.string.category_pressure,
                R.string.category_group_science, 11, "bar", ByteArrayHolder.class);
        // Two different classes share the simple name UnitDefinition: this one and
        // app.units.UnitDefinition, used by flow rate. Neither is imported, so each line spells
        // out its package.
        addUnit(category, "pascal", 1, units.conversion.UnitDefinition.Pascal.class,
                R.string.unit_pressure_pascal, R.string.unit_pressure_pascal_symbol, false);
        // pascal and newton_per_square_meter are equal units, yet each gets its own code and
        // class. Power, current, voltage, resistance, capacitance, charge, magnetic flux density,
        // illuminance and radioactivity likewise pair their SI unit with an equal alias as a
        // separate entry.
        addUnit(category, "newton_per_square_meter", 2, units.conversion.UnitDefinition.SimplePascal.class,
                R.string.unit_pressure_newton_per_square_meter, R.string.unit_pressure_newton_per_square_meter_symbol, false);
        addUnit(category, "hectopascal", 3, units.conversion.UnitDefinition.Hectopascal.class,
                R.string.unit_pressure_hectopascal, R.string.unit_pressure_hectopascal_symbol, false);
        addUnit(category, "millibar", 4, units.conversion.UnitDefinition.ConfiguredI.class,
                R.string.unit_pressure_millibar, R.string.unit_pressure_millibar_symbol, false);
        addUnit(category, "kilopascal", 5, units.conversion.UnitDefinition.Kilopascal.class,
                R.string.unit_pressure_kilopascal, R.string.unit_pressure_kilopascal_symbol, false);
        addUnit(category, "centibar", 6, units.conversion.UnitDefinition.ConfiguredJ.class,
                R.string.unit_pressure_centibar, R.string.unit_pressure_centibar_symbol, false);
        addUnit(category, "decibar", 7, units.conversion.UnitDefinition.DeciBar.class,
                R.string.unit_pressure_decibar, R.string.unit_pressure_decibar_symbol, false);
        addUnit(category, "bar", 8, units.conversion.UnitDefinition.Bar.class,
                R.string.unit_pressure_bar, R.string.unit_pressure_bar_symbol, false);
        addUnit(category, "megapascal", 9, units.conversion.UnitDefinition.Megapascal.class,
                R.string.unit_pressure_megapascal, R.string.unit_pressure_megapascal_symbol, false);
        addUnit(category, "newton_per_square_millimeter", 10, units.conversion.UnitDefinition.KeyedUnit.class,
                R.string.unit_pressure_newton_per_square_millimeter, R.string.unit_pressure_newton_per_square_millimeter_symbol, false);
        addUnit(category, "meganewton_per_square_meter", 11, units.conversion.UnitDefinition.TenBar.class,
                R.string.unit_pressure_meganewton_per_square_meter, R.string.unit_pressure_meganewton_per_square_meter_symbol, false);
        addUnit(category, "dyne_per_square_centimeter", 12, units.conversion.UnitDefinition.Decipascal.class,
                R.string.unit_pressure_dyne_per_square_centimeter, R.string.unit_pressure_dyne_per_square_centimeter_symbol, false);
        addUnit(category, "atmosphere", 13, units.conversion.UnitDefinition.Atmosphere.class,
                R.string.unit_pressure_atmosphere, R.string.unit_pressure_atmosphere_symbol, false);
        addUnit(category, "technical_atmosphere", 14, units.conversion.UnitDefinition.GravityPascal.class,
                R.string.unit_pressure_technical_atmosphere, R.string.unit_pressure_technical_atmosphere_symbol, false);
        addUnit(category, "kilogram_force_per_square_centimeter", 15, units.conversion.UnitDefinition.KilogramForcePerSquareCentimetre.class,
                R.string.unit_pressure_kilogram_force_per_square_centimeter, R.string.unit_pressure_kilogram_force_per_square_centimeter_symbol, false);
        addUnit(category, "kilogram_force_per_square_meter", 16, units.conversion.UnitDefinition.KilogramForcePerSquareMetre.class,
                R.string.unit_pressure_kilogram_force_per_square_meter, R.string.unit_pressure_kilogram_force_per_square_meter_symbol, false);
        addUnit(category, "kilogram_force_per_square_millimeter", 17, units.conversion.UnitDefinition.TenMegaKilogramForce.class,
                R.string.unit_pressure_kilogram_force_per_square_millimeter, R.string.unit_pressure_kilogram_force_per_square_millimeter_symbol, false);
        addUnit(category, "psi", 18, units.conversion.UnitDefinition.PsiKilo.class,
                R.string.unit_pressure_psi, R.string.unit_pressure_psi_symbol, false);
        addUnit(category, "ksi", 19, units.conversion.UnitDefinition.Psi.class,
                R.string.unit_pressure_ksi, R.string.unit_pressure_ksi_symbol, false);
        addUnit(category, "pound_per_square_foot", 20, units.conversion.UnitDefinition.Psf.class,
                R.string.unit_pressure_pound_per_square_foot, R.string.unit_pressure_pound_per_square_foot_symbol, false);
        addUnit(category, "torr", 21, units.conversion.UnitDefinition.Torr.class,
                R.string.unit_pressure_torr, R.string.unit_pressure_torr_symbol, false);
        addUnit(category, "millimeter_of_mercury", 22, units.conversion.UnitDefinition.MillimetreOfMercury.class,
                R.string.unit_pressure_millimeter_of_mercury, R.string.unit_pressure_millimeter_of_mercury_symbol, false);
        addUnit(category, "centimeter_of_mercury", 23, units.conversion.UnitDefinition.CentimetreOfMercury.class,
                R.string.unit_pressure_centimeter_of_mercury, R.string.unit_pressure_centimeter_of_mercury_symbol, false);
        addUnit(category, "micron_of_mercury", 24, units.conversion.UnitDefinition.HectoMercury.class,
                R.string.unit_pressure_micron_of_mercury, R.string.unit_pressure_micron_of_mercury_symbol, false);
        addUnit(category, "inch_of_mercury", 25, units.conversion.UnitDefinition.InchOfMercury.class,
                R.string.unit_pressure_inch_of_mercury, R.string.unit_pressure_inch_of_mercury_symbol, false);
        addUnit(category, "foot_of_mercury", 26, units.conversion.UnitDefinition.AtmosphereOfWater.class,
                R.string.unit_pressure_foot_of_mercury, R.string.unit_pressure_foot_of_mercury_symbol, false);
        addUnit(category, "millimeter_of_water", 27, units.conversion.UnitDefinition.StandardGravityPascal.class,
                R.string.unit_pressure_millimeter_of_water, R.string.unit_pressure_millimeter_of_water_symbol, false);
        addUnit(category, "centimeter_of_water", 28, units.conversion.UnitDefinition.CentimetreOfWater.class,
                R.string.unit_pressure_centimeter_of_water, R.string.unit_pressure_centimeter_of_water_symbol, false);
        addUnit(category, "meter_of_water", 29, units.conversion.UnitDefinition.MeterOfWater.class,
                R.string.unit_pressure_meter_of_water, R.string.unit_pressure_meter_of_water_symbol, false);
        addUnit(category, "inch_of_water", 30, units.conversion.UnitDefinition.InchOfWater.class,
                R.string.unit_pressure_inch_of_water, R.string.unit_pressure_inch_of_water_symbol, false);
        addUnit(category, "foot_of_water", 31, units.conversion.UnitDefinition.FootOfWater.class,
                R.string.unit_pressure_foot_of_water, R.string.unit_pressure_foot_of_water_symbol, false);
        return category;
    }

    /**
     * Builds force, with rank 12, the science group, ByteWriterHolder as fragment class, 17 units
     * and default 'pound_force' at order 13.
     */
    private static Category force() {
        Category category = category("force", R.string.category_force,
                R.string.category_group_science, 12, "pound_force", ByteWriterHolder.class);
        // The outer class is written app.units2.UnitConverter because water hardness uses another
        // class with the simple name UnitConverter, namely app.units.primary.UnitConverter.
        addUnit(category, "newton", 1, app.units2.UnitConverter.IdentityConverter.class,
                R.string.unit_force_newton, R.string.unit_force_newton_symbol, false);
        addUnit(category, "kilonewton", 2, app.units2.UnitConverter.MeterConverter.class,
                R.string.unit_force_kilonewton, R.string.unit_force_kilonewton_symbol, false);
        addUnit(category, "meganewton", 3, app.units2.UnitConverter.FootConverter.class,
                R.string.unit_force_meganewton, R.string.unit_force_meganewton_symbol, false);
        addUnit(category, "millinewton", 4, app.units2.UnitConverter.MassConverter.class,
                R.string.unit_force_millinewton, R.string.unit_force_millinewton_symbol, false);
        addUnit(category, "micronewton", 5, app.units2.UnitConverter.BarConverter.class,
                R.string.unit_force_micronewton, R.string.unit_force_micronewton_symbol, false);
        addUnit(category, "dyne", 6, app.units2.UnitConverter.MilliConverter.class,
                R.string.unit_force_dyne, R.string.unit_force_dyne_symbol, false);
        addUnit(category, "kilogram_force", 7, app.units2.UnitConverter.YardConverter.class,
                R.string.unit_force_kilogram_force, R.string.unit_force_kilogram_force_symbol, false);
        // kilogram_force and kilopond, like gram_force and pond below, are listed as distinct
        // codes with distinct classes, so both names stay selectable.
        addUnit(category, "kilopond", 8, app.units2.UnitConverter.KilogramConverter.class,
                R.string.unit_force_kilopond, R.string.unit_force_kilopond_symbol, false);
        addUnit(category, "gram_force", 9, app.units2.UnitConverter.KiloConverter.class,
                R.string.unit_force_gram_force, R.string.unit_force_gram_force_symbol, false);
        addUnit(category, "pond", 10, app.units2.UnitConverter.GramConverter.class,
                R.string.unit_force_pond, R.string.unit_force_pond_symbol, false);
        addUnit(category, "milligram_force", 11, app.units2.UnitConverter.MicroConverter.class,
                R.string.unit_force_milligram_force, R.string.unit_force_milligram_force_symbol, false);
        addUnit(category, "tonne_force", 12, app.units2.UnitConverter.GalConverter.class,
                R.string.unit_force_tonne_force, R.string.unit_force_tonne_force_symbol, false);
        // This is the target of the 'pound_force' default. The pound- and ounce-based units start
        // here at order 13 and run to short_ton_force at 17.
        addUnit(category, "pound_force", 13, app.units2.UnitConverter.NewtonConverter.class,
                R.string.unit_force_pound_force, R.string.unit_force_pound_force_symbol, false);
        addUnit(category, "ounce_force", 14, app.units2.UnitConverter.PascalConverter.class,
                R.string.unit_force_ounce_force, R.string.unit_force_ounce_force_symbol, false);
        addUnit(category, "poundal", 15, app.units2.UnitConverter.InchConverter.class,
                R.string.unit_force_poundal, R.string.unit_force_poundal_symbol, false);
        addUnit(category, "kip", 16, app.units2.UnitConverter.TonConverter.class,
                R.string.unit_force_kip, R.string.unit_force_kip_symbol, false);
        addUnit(category, "short_ton_force", 17, app.units2.UnitConverter.PoundForceConverter.class,
                R.string.unit_force_short_ton_force, R.string.unit_force_short_ton_force_symbol, false);
        return category;
    }

    /**
     * Builds power, with rank 13, the science group, CharWriterHolder as fragment class, 18 units
     * nested in UnitConverterBase (imported from app.units.secondary) and default 'horsepower' at
     * order 6.
     */
    private static Category power() {
        Category category = category("power", R.string.category_power,
                R.string.category_group_science, 13, "horsepower", CharWriterHolder.class);
        addUnit(category, "watt", 1, UnitConverterBase.IndexConverter.class,
                R.string.unit_power_watt, R.string.unit_power_watt_symbol, false);
        addUnit(category, "joule_per_second", 2, UnitConverterBase.MathConverter.class,
                R.string.unit_power_joule_per_second, R.string.unit_power_joule_per_second_symbol, false);
        addUnit(category, "kilowatt", 3, UnitConverterBase.BuilderConverter.class,
                R.string.unit_power_kilowatt, R.string.unit_power_kilowatt_symbol, false);
        addUnit(category, "megawatt", 4, UnitConverterBase.ConstantConverter.class,
                R.string.unit_power_megawatt, R.string.unit_power_megawatt_symbol, false);
        addUnit(category, "erg_per_second", 5, UnitConverterBase.ByteConverter.class,
                R.string.unit_power_erg_per_second, R.string.unit_power_erg_per_second_symbol, false);
        // The default target matches only this plain 'horsepower' code; the electric_, metric_ and
        // boiler_ variants at orders 7 to 9 have codes of their own.
        addUnit(category, "horsepower", 6, UnitConverterBase.ProcessConverter.class,
                R.string.unit_power_horsepower, R.string.unit_power_horsepower_symbol, false);
        addUnit(category, "electric_horsepower", 7, UnitConverterBase.OutputConverter.class,
                R.string.unit_power_electric_horsepower, R.string.unit_power_electric_horsepower_symbol, false);
        addUnit(category, "metric_horsepower", 8, UnitConverterBase.NamedConverter.class,
                R.string.unit_power_metric_horsepower, R.string.unit_power_metric_horsepower_symbol, false);
        addUnit(category, "boiler_horsepower", 9, UnitConverterBase.ReaderConverter.class,
                R.string.unit_power_boiler_horsepower, R.string.unit_power_boiler_horsepower_symbol, false);
        addUnit(category, "calorie_per_second", 10, UnitConverterBase.BufferedConverter.class,
                R.string.unit_power_calorie_per_second, R.string.unit_power_calorie_per_second_symbol, false);
        addUnit(category, "calorie_per_hour", 11, UnitConverterBase.TokenizedConverter.class,
                R.string.unit_power_calorie_per_hour, R.string.unit_power_calorie_per_hour_symbol, false);
        addUnit(category, "kilocalorie_per_second", 12, UnitConverterBase.StreamBackedConverter.class,
                R.string.unit_power_kilocalorie_per_second, R.string.unit_power_kilocalorie_per_second_symbol, false);
        addUnit(category, "kilocalorie_per_hour", 13, UnitConverterBase.FileConverter.class,
                R.string.unit_power_kilocalorie_per_hour, R.string.unit_power_kilocalorie_per_hour_symbol, false);
        addUnit(category, "megacalorie_per_second", 14, UnitConverterBase.PrecisionConverter.class,
                R.string.unit_power_megacalorie_per_second, R.string.unit_power_megacalorie_per_second_symbol, false);
        addUnit(category, "megacalorie_per_hour", 15, UnitConverterBase.WideConverter.class,
                R.string.unit_power_megacalorie_per_hour, R.string.unit_power_megacalorie_per_hour_symbol, false);
        addUnit(category, "btu_per_second", 16, UnitConverterBase.StringReaderConverter.class,
                R.string.unit_power_btu_per_second, R.string.unit_power_btu_per_second_symbol, false);
        addUnit(category, "btu_per_minute", 17, UnitConverterBase.ErrorConverter.class,
                R.string.unit_power_btu_per_minute, R.string.unit_power_btu_per_minute_symbol, false);
        addUnit(category, "btu_per_hour", 18, UnitConverterBase.ObjectConverter.class,
                R.string.unit_power_btu_per_hour, R.string.unit_power_btu_per_hour_symbol, false);
        return category;
    }

    /**
     * Builds acceleration, with rank 14, the science group, ContextHolder as fragment class, 18
     * LinearUnit units and default 'standard_gravity' at order 7.
     */
    private static Category acceleration() {
        Category category = category("acceleration", R.string.category_acceleration,
                R.string.category_group_science, 14, "standard_gravity", ContextHolder.class);
        addUnit(category, "meter_per_second_squared", 1, LinearUnit.Hour.class,
                R.string.unit_acceleration_meter_per_second_squared, R.string.unit_acceleration_meter_per_second_squared_symbol, false);
        addUnit(category, "kilometer_per_second_squared", 2, LinearUnit.KilometerPerHour.class,
                R.string.unit_acceleration_kilometer_per_second_squared, R.string.unit_acceleration_kilometer_per_second_squared_symbol, false);
        addUnit(category, "gal", 3, LinearUnit.CentiPerHour.class,
                R.string.unit_acceleration_gal, R.string.unit_acceleration_gal_symbol, false);
        addUnit(category, "foot_per_second_squared", 4, LinearUnit.FootPerHour.class,
                R.string.unit_acceleration_foot_per_second_squared, R.string.unit_acceleration_foot_per_second_squared_symbol, false);
        addUnit(category, "inch_per_second_squared", 5, LinearUnit.InchPerHour.class,
                R.string.unit_acceleration_inch_per_second_squared, R.string.unit_acceleration_inch_per_second_squared_symbol, false);
        addUnit(category, "mile_per_second_squared", 6, LinearUnit.MilePerHour.class,
                R.string.unit_acceleration_mile_per_second_squared, R.string.unit_acceleration_mile_per_second_squared_symbol, false);
        addUnit(category, "standard_gravity", 7, LinearUnit.GravityUnit.class,
                R.string.unit_acceleration_standard_gravity, R.string.unit_acceleration_standard_gravity_symbol, false);
        // Orders 8 to 17 pair a per-minute or per-hour speed with a per-second change. They come
        // in two blocks of five, each running meter, kilometer, foot, inch, mile, and
        // knot_per_second at order 18 ends the list.
        addUnit(category, "meter_per_minute_second", 8, LinearUnit.Minute.class,
                R.string.unit_acceleration_meter_per_minute_second, R.string.unit_acceleration_meter_per_minute_second_symbol, false);
        addUnit(category, "kilometer_per_minute_second", 9, LinearUnit.KilometerPerMinute.class,
                R.string.unit_acceleration_kilometer_per_minute_second, R.string.unit_acceleration_kilometer_per_minute_second_symbol, false);
        addUnit(category, "foot_per_minute_second", 10, LinearUnit.FootPerMinute.class,
                R.string.unit_acceleration_foot_per_minute_second, R.string.unit_acceleration_foot_per_minute_second_symbol, false);
        addUnit(category, "inch_per_minute_second", 11, LinearUnit.InchPerMinute.class,
                R.string.unit_acceleration_inch_per_minute_second, R.string.unit_acceleration_inch_per_minute_second_symbol, false);
        addUnit(category, "mile_per_minute_second", 12, LinearUnit.MilePerMinute.class,
                R.string.unit_acceleration_mile_per_minute_second, R.string.unit_acceleration_mile_per_minute_second_symbol, false);
        addUnit(category, "meter_per_hour_second", 13, LinearUnit.Identity2.class,
                R.string.unit_acceleration_meter_per_hour_second, R.string.unit_acceleration_meter_per_hour_second_symbol, false);
        addUnit(category, "kilometer_per_hour_second", 14, LinearUnit.Kilometer.class,
                R.string.unit_acceleration_kilometer_per_hour_second, R.string.unit_acceleration_kilometer_per_hour_second_symbol, false);
        addUnit(category, "foot_per_hour_second", 15, LinearUnit.Foot.class,
                R.string.unit_acceleration_foot_per_hour_second, R.string.unit_acceleration_foot_per_hour_second_symbol, false);
        addUnit(category, "inch_per_hour_second", 16, LinearUnit.Inch.class,
                R.string.unit_acceleration_inch_per_hour_second, R.string.unit_acceleration_inch_per_hour_second_symbol, false);
        addUnit(category, "mile_per_hour_second", 17, LinearUnit.Mile.class,
                R.string.unit_acceleration_mile_per_hour_second, R.string.unit_acceleration_mile_per_hour_second_symbol, false);
        addUnit(category, "knot_per_second", 18, LinearUnit.NauticalMile.class,
                R.string.unit_acceleration_knot_per_second, R.string.unit_acceleration_knot_per_second_symbol, false);
        return category;
    }

    /**
     * Builds angular velocity, with rank 15, the science group and 15 units in three blocks of
     * five: radian at orders 1 to 5, degree at 6 to 10 and revolution at 11 to 15. Each block runs
     * second, minute, hour, day, week, so the default 'revolution_per_minute' lands at order 12.
     */
    private static Category angularVelocity() {
        // DataHolder is the fragment class; its default is the second entry of the revolution
        // block.
        Category category = category("angular_velocity", R.string.category_angular_velocity,
                R.string.category_group_science, 15, "revolution_per_minute", DataHolder.class);
        addUnit(category, "radian_per_second", 1, units.time2.ScaledUnit.RadianSecond.class,
                R.string.unit_angular_velocity_radian_per_second, R.string.unit_angular_velocity_radian_per_second_symbol, false);
        addUnit(category, "radian_per_minute", 2, units.time2.ScaledUnit.RadianMinute.class,
                R.string.unit_angular_velocity_radian_per_minute, R.string.unit_angular_velocity_radian_per_minute_symbol, false);
        addUnit(category, "radian_per_hour", 3, units.time2.ScaledUnit.RadianHour.class,
                R.string.unit_angular_velocity_radian_per_hour, R.string.unit_angular_velocity_radian_per_hour_symbol, false);
        addUnit(category, "radian_per_day", 4, units.time2.ScaledUnit.RadianSidereal.class,
                R.string.unit_angular_velocity_radian_per_day, R.string.unit_angular_velocity_radian_per_day_symbol, false);
        addUnit(category, "radian_per_week", 5, units.time2.ScaledUnit.Radian.class,
                R.string.unit_angular_velocity_radian_per_week, R.string.unit_angular_velocity_radian_per_week_symbol, false);
        addUnit(category, "degree_per_second", 6, units.time2.ScaledUnit.Second.class,
                R.string.unit_angular_velocity_degree_per_second, R.string.unit_angular_velocity_degree_per_second_symbol, false);
        addUnit(category, "degree_per_minute", 7, units.time2.ScaledUnit.Minute.class,
                R.string.unit_angular_velocity_degree_per_minute, R.string.unit_angular_velocity_degree_per_minute_symbol, false);
        addUnit(category, "degree_per_hour", 8, units.time2.ScaledUnit.Hour.class,
                R.string.unit_angular_velocity_degree_per_hour, R.string.unit_angular_velocity_degree_per_hour_symbol, false);
        addUnit(category, "degree_per_day", 9, units.time2.ScaledUnit.Sidereal.class,
                R.string.unit_angular_velocity_degree_per_day, R.string.unit_angular_velocity_degree_per_day_symbol, false);
        addUnit(category, "degree_per_week", 10, units.time2.ScaledUnit.Week.class,
                R.string.unit_angular_velocity_degree_per_week, R.string.unit_angular_velocity_degree_per_week_symbol, false);
        addUnit(category, "revolution_per_second", 11, units.time2.ScaledUnit.TurnSecond.class,
                R.string.unit_angular_velocity_revolution_per_second, R.string.unit_angular_velocity_revolution_per_second_symbol, false);
        addUnit(category, "revolution_per_minute", 12, units.time2.ScaledUnit.TurnMinute.class,
                R.string.unit_angular_velocity_revolution_per_minute, R.string.unit_angular_velocity_revolution_per_minute_symbol, false);
        addUnit(category, "revolution_per_hour", 13, units.time2.ScaledUnit.TurnHour.class,
                R.string.unit_angular_velocity_revolution_per_hour, R.string.unit_angular_velocity_revolution_per_hour_symbol, false);
        addUnit(category, "revolution_per_day", 14, units.time2.ScaledUnit.TurnSidereal.class,
                R.string.unit_angular_velocity_revolution_per_day, R.string.unit_angular_velocity_revolution_per_day_symbol, false);
        addUnit(category, "revolution_per_week", 15, units.time2.ScaledUnit.Turn.class,
                R.string.unit_angular_velocity_revolution_per_week, R.string.unit_angular_velocity_revolution_per_week_symbol, false);
        return category;
    }

    /**
     * Builds density, with rank 16, the science group, DataStreamHolder as fragment class, 14
     * UnitFactor units and default 'gram_per_cubic_centimeter' at order 2. Metric units take
     * orders 1 to 8.
     */
    private static Category density() {
        Category category = category("density", R.string.category_density,
                R.string.category_group_science, 16, "gram_per_cubic_centimeter", DataStreamHolder.class);
        addUnit(category, "kilogram_per_cubic_meter", 1, UnitFactor.IdentityScale.class,
                R.string.unit_density_kilogram_per_cubic_meter, R.string.unit_density_kilogram_per_cubic_meter_symbol, false);
        addUnit(category, "gram_per_cubic_centimeter", 2, UnitFactor.MetricScale.class,
                R.string.unit_density_gram_per_cubic_centimeter, R.string.unit_density_gram_per_cubic_centimeter_symbol, false);
        addUnit(category, "gram_per_milliliter", 3, UnitFactor.GramScale.class,
                R.string.unit_density_gram_per_milliliter, R.string.unit_density_gram_per_milliliter_symbol, false);
        addUnit(category, "kilogram_per_liter", 4, UnitFactor.LitreScale.class,
                R.string.unit_density_kilogram_per_liter, R.string.unit_density_kilogram_per_liter_symbol, false);
        addUnit(category, "kilogram_per_cubic_decimeter", 5, UnitFactor.KiloScale.class,
                R.string.unit_density_kilogram_per_cubic_decimeter, R.string.unit_density_kilogram_per_cubic_decimeter_symbol, false);
        addUnit(category, "tonne_per_cubic_meter", 6, UnitFactor.TonneScale.class,
                R.string.unit_density_tonne_per_cubic_meter, R.string.unit_density_tonne_per_cubic_meter_symbol, false);
        // 'gram_per_liter' also occurs in water hardness, and each category gets its own
        // ConversionUnit for it.
        addUnit(category, "gram_per_liter", 7, UnitFactor.NoScale.class,
                R.string.unit_density_gram_per_liter, R.string.unit_density_gram_per_liter_symbol, false);
        addUnit(category, "gram_per_cubic_meter", 8, UnitFactor.MilliScale.class,
                R.string.unit_density_gram_per_cubic_meter, R.string.unit_density_gram_per_cubic_meter_symbol, false);
        // The pound and ounce units start at order 9: pound-based ones at 9 to 11, then
        // ounce-based ones at 12 to 14, each running cubic inch, cubic foot, US gallon.
        addUnit(category, "pound_per_cubic_inch", 9, UnitFactor.VolumeScale.class,
                R.string.unit_density_pound_per_cubic_inch, R.string.unit_density_pound_per_cubic_inch_symbol, false);
        addUnit(category, "pound_per_cubic_foot", 10, UnitFactor.DensityScale.class,
                R.string.unit_density_pound_per_cubic_foot, R.string.unit_density_pound_per_cubic_foot_symbol, false);
        addUnit(category, "pound_per_us_gallon", 11, UnitFactor.PoundScale.class,
                R.string.unit_density_pound_per_us_gallon, R.string.unit_density_pound_per_us_gallon_symbol, false);
        addUnit(category, "ounce_per_cubic_inch", 12, UnitFactor.CubicInchScale.class,
                R.string.unit_density_ounce_per_cubic_inch, R.string.unit_density_ounce_per_cubic_inch_symbol, false);
        addUnit(category, "ounce_per_cubic_foot", 13, UnitFactor.RatioScale.class,
                R.string.unit_density_ounce_per_cubic_foot, R.string.unit_density_ounce_per_cubic_foot_symbol, false);
        addUnit(category, "ounce_per_us_gallon", 14, UnitFactor.OunceScale.class,
                R.string.unit_density_ounce_per_us_gallon, R.string.unit_density_ounce_per_us_gallon_symbol, false);
        return category;
    }

    /**
     * Builds flow rate, with rank 17, the science group, DecimalHolder as fragment class and
     * default 'liter_per_minute' at order 6. Its 36 units from app.units.UnitDefinition form a
     * grid of nine volume units times four time bases (second, minute, hour, day).
     */
    private static Category flowRate() {
        Category category = category("flow_rate", R.string.category_flow_rate,
                R.string.category_group_science, 17, "liter_per_minute", DecimalHolder.class);
        // Orders go volume-major, time-minor: order = 4 × volume index + time index + 1, with both
        // indexes counted from 0. For example, liter (volume 1) per minute (time 1) gives 4 + 1 +
        // 1 = 6, and cubic_meter_per_day gives 0 + 3 + 1 = 4.
        addUnit(category, "cubic_meter_per_second", 1, app.units.UnitDefinition.CubicMeterPerSecond.class,
                R.string.unit_flow_rate_cubic_meter_per_second, R.string.unit_flow_rate_cubic_meter_per_second_symbol, false);
        addUnit(category, "cubic_meter_per_minute", 2, app.units.UnitDefinition.CubicMeterPerMinute.class,
                R.string.unit_flow_rate_cubic_meter_per_minute, R.string.unit_flow_rate_cubic_meter_per_minute_symbol, false);
        addUnit(category, "cubic_meter_per_hour", 3, app.units.UnitDefinition.CubicMeterPerHour.class,
                R.string.unit_flow_rate_cubic_meter_per_hour, R.string.unit_flow_rate_cubic_meter_per_hour_symbol, false);
        addUnit(category, "cubic_meter_per_day", 4, app.units.UnitDefinition.IdentityUnit.class,
                R.string.unit_flow_rate_cubic_meter_per_day, R.string.unit_flow_rate_cubic_meter_per_day_symbol, false);
        addUnit(category, "liter_per_second", 5, app.units.UnitDefinition.LiterPerSecond.class,
                R.string.unit_flow_rate_liter_per_second, R.string.unit_flow_rate_liter_per_second_symbol, false);
        addUnit(category, "liter_per_minute", 6, app.units.UnitDefinition.LiterPerMinute.class,
                R.string.unit_flow_rate_liter_per_minute, R.string.unit_flow_rate_liter_per_minute_symbol, false);
        addUnit(category, "liter_per_hour", 7, app.units.UnitDefinition.LiterPerHour.class,
                R.string.unit_flow_rate_liter_per_hour, R.string.unit_flow_rate_liter_per_hour_symbol, false);
        addUnit(category, "liter_per_day", 8, app.units.UnitDefinition.LiterPerDay.class,
                R.string.unit_flow_rate_liter_per_day, R.string.unit_flow_rate_liter_per_day_symbol, false);
        addUnit(category, "milliliter_per_second", 9, app.units.UnitDefinition.MilliliterPerSecond.class,
                R.string.unit_flow_rate_milliliter_per_second, R.string.unit_flow_rate_milliliter_per_second_symbol, false);
        addUnit(category, "milliliter_per_minute", 10, app.units.UnitDefinition.MilliliterPerMinute.class,
                R.string.unit_flow_rate_milliliter_per_minute, R.string.unit_flow_rate_milliliter_per_minute_symbol, false);
        addUnit(category, "milliliter_per_hour", 11, app.units.UnitDefinition.MilliliterPerHour.class,
                R.string.unit_flow_rate_milliliter_per_hour, R.string.unit_flow_rate_milliliter_per_hour_symbol, false);
        addUnit(category, "milliliter_per_day", 12, app.units.UnitDefinition.MilliliterPerDay.class,
                R.string.unit_flow_rate_milliliter_per_day, R.string.unit_flow_rate_milliliter_per_day_symbol, false);
        addUnit(category, "cubic_kilometer_per_second", 13, app.units.UnitDefinition.CubicKilometerPerSecond.class,
                R.string.unit_flow_rate_cubic_kilometer_per_second, R.string.unit_flow_rate_cubic_kilometer_per_second_symbol, false);
        addUnit(category, "cubic_kilometer_per_minute", 14, app.units.UnitDefinition.CubicKilometerPerMinute.class,
                R.string.unit_flow_rate_cubic_kilometer_per_minute, R.string.unit_flow_rate_cubic_kilometer_per_minute_symbol, false);
        addUnit(category, "cubic_kilometer_per_hour", 15, app.units.UnitDefinition.CubicKilometerPerHour.class,
                R.string.unit_flow_rate_cubic_kilometer_per_hour, R.string.unit_flow_rate_cubic_kilometer_per_hour_symbol, false);
        addUnit(category, "cubic_kilometer_per_day", 16, app.units.UnitDefinition.CubicKilometerPerDay.class,
                R.string.unit_flow_rate_cubic_kilometer_per_day, R.string.unit_flow_rate_cubic_kilometer_per_day_symbol, false);
        addUnit(category, "cubic_mile_per_second", 17, app.units.UnitDefinition.CubicMilePerSecond.class,
                R.string.unit_flow_rate_cubic_mile_per_second, R.string.unit_flow_rate_cubic_mile_per_second_symbol, false);
        addUnit(category, "cubic_mile_per_minute", 18, app.units.UnitDefinition.CubicMilePerMinute.class,
                R.string.unit_flow_rate_cubic_mile_per_minute, R.string.unit_flow_rate_cubic_mile_per_minute_symbol, false);
        addUnit(category, "cubic_mile_per_hour", 19, app.units.UnitDefinition.CubicMilePerHour.class,
                R.string.unit_flow_rate_cubic_mile_per_hour, R.string.unit_flow_rate_cubic_mile_per_hour_symbol, false);
        addUnit(category, "cubic_mile_per_day", 20, app.units.UnitDefinition.CubicMilePerDay.class,
                R.string.unit_flow_rate_cubic_mile_per_day, R.string.unit_flow_rate_cubic_mile_per_day_symbol, false);
        addUnit(category, "cubic_foot_per_second", 21, app.units.UnitDefinition.CubicFootPerSecond.class,
                R.string.unit_flow_rate_cubic_foot_per_second, R.string.unit_flow_rate_cubic_foot_per_second_symbol, false);
        addUnit(category, "cubic_foot_per_minute", 22, app.units.UnitDefinition.CubicFootPerMinute.class,
                R.string.unit_flow_rate_cubic_foot_per_minute, R.string.unit_flow_rate_cubic_foot_per_minute_symbol, false);
        addUnit(category, "cubic_foot_per_hour", 23, app.units.UnitDefinition.CubicFootPerHour.class,
                R.string.unit_flow_rate_cubic_foot_per_hour, R.string.unit_flow_rate_cubic_foot_per_hour_symbol, false);
        addUnit(category, "cubic_foot_per_day", 24, app.units.UnitDefinition.CubicFootPerDay.class,
                R.string.unit_flow_rate_cubic_foot_per_day, R.string.unit_flow_rate_cubic_foot_per_day_symbol, false);
        addUnit(category, "cubic_inch_per_second", 25, app.units.UnitDefinition.CubicInchPerSecond.class,
                R.string.unit_flow_rate_cubic_inch_per_second, R.string.unit_flow_rate_cubic_inch_per_second_symbol, false);
        addUnit(category, "cubic_inch_per_minute", 26, app.units.UnitDefinition.CubicInchPerMinute.class,
                R.string.unit_flow_rate_cubic_inch_per_minute, R.string.unit_flow_rate_cubic_inch_per_minute_symbol, false);
        addUnit(category, "cubic_inch_per_hour", 27, app.units.UnitDefinition.CubicInchPerHour.class,
                R.string.unit_flow_rate_cubic_inch_per_hour, R.string.unit_flow_rate_cubic_inch_per_hour_symbol, false);
        addUnit(category, "cubic_inch_per_day", 28, app.units.UnitDefinition.CubicInchPerDay.class,
                R.string.unit_flow_rate_cubic_inch_per_day, R.string.unit_flow_rate_cubic_inch_per_day_symbol, false);
        addUnit(category, "us_gallon_per_second", 29, app.units.UnitDefinition.UsGallonPerSecond.class,
                R.string.unit_flow_rate_us_gallon_per_second, R.string.unit_flow_rate_us_gallon_per_second_symbol, false);
        addUnit(category, "us_gallon_per_minute", 30, app.units.UnitDefinition.UsGallonPerMinute.class,
                R.string.unit_flow_rate_us_gallon_per_minute, R.string.unit_flow_rate_us_gallon_per_minute_symbol, false);
        addUnit(category, "us_gallon_per_hour", 31, app.units.UnitDefinition.UsGallonPerHour.class,
                R.string.unit_flow_rate_us_gallon_per_hour, R.string.unit_flow_rate_us_gallon_per_hour_symbol, false);
        addUnit(category, "us_gallon_per_day", 32, app.units.UnitDefinition.UsGallonPerDay.class,
                R.string.unit_flow_rate_us_gallon_per_day, R.string.unit_flow_rate_us_gallon_per_day_symbol, false);
        addUnit(category, "uk_gallon_per_second", 33, app.units.UnitDefinition.GallonPerSecond.class,
                R.string.unit_flow_rate_uk_gallon_per_second, R.string.unit_flow_rate_uk_gallon_per_second_symbol, false);
        addUnit(category, "uk_gallon_per_minute", 34, app.units.UnitDefinition.GallonPerMinute.class,
                R.string.unit_flow_rate_uk_gallon_per_minute, R.string.unit_flow_rate_uk_gallon_per_minute_symbol, false);
        addUnit(category, "uk_gallon_per_hour", 35, app.units.UnitDefinition.GallonPerHour.class,
                R.string.unit_flow_rate_uk_gallon_per_hour, R.string.unit_flow_rate_uk_gallon_per_hour_symbol, false);
        // uk_gallon_per_day closes the grid at order 36, that is 4 × 8 + 3 + 1; a new volume unit
        // means renumbering every row after it.
        addUnit(category, "uk_gallon_per_day", 36, app.units.UnitDefinition.GallonPerDay.class,
                R.string.unit_flow_rate_uk_gallon_per_day, R.string.unit_flow_rate_uk_gallon_per_day_symbol, false);
        return category;
    }

    /**
     * Builds dynamic viscosity, with rank 18, the science group, EmptyHolder3 as fragment class,
     * six ScaleBase units and default 'poise' at order 2; only water hardness has fewer units.
     */
    private static Category dynamicViscosity() {
        Category category = category("dynamic_viscosity", R.string.category_dynamic_viscosity,
                R.string.category_group_science, 18, "poise", EmptyHolder3.class);
        addUnit(category, "pascal_second", 1, ScaleBase.UnityScale.class,
                R.string.unit_dynamic_viscosity_pascal_second, R.string.unit_dynamic_viscosity_pascal_second_symbol, false);
        addUnit(category, "poise", 2, ScaleBase.InchScale.class,
                R.string.unit_dynamic_viscosity_poise, R.string.unit_dynamic_viscosity_poise_symbol, false);
        // Orders 3 to 6 are the pound-based units: the mass-based ones first (per foot second, per
        // foot hour), then the force-based ones (per square foot, per square inch).
        addUnit(category, "pound_per_foot_second", 3, ScaleBase.SlugScale.class,
                R.string.unit_dynamic_viscosity_pound_per_foot_second, R.string.unit_dynamic_viscosity_pound_per_foot_second_symbol, false);
        addUnit(category, "pound_per_foot_hour", 4, ScaleBase.BarScale.class,
                R.string.unit_dynamic_viscosity_pound_per_foot_hour, R.string.unit_dynamic_viscosity_pound_per_foot_hour_symbol, false);
        addUnit(category, "pound_force_second_per_square_foot", 5, ScaleBase.GallonScale.class,
                R.string.unit_dynamic_viscosity_pound_force_second_per_square_foot, R.string.unit_dynamic_viscosity_pound_force_second_per_square_foot_symbol, false);
        addUnit(category, "pound_force_second_per_square_inch", 6, ScaleBase.PsiScale.class,
                R.string.unit_dynamic_viscosity_pound_force_second_per_square_inch, R.string.unit_dynamic_viscosity_pound_force_second_per_square_inch_symbol, false);
        return category;
    }

    /**
     * Builds torque, with rank 19, the science group, ErrorHolder as fragment class, 11 units
     * nested in RateConverter from app.currency.convert and default 'pound_force_foot' at order 9.
     */
    private static Category torque() {
        Category category = category("torque", R.string.category_torque,
                R.string.category_group_science, 19, "pound_force_foot", ErrorHolder.class);
        // Metric units take orders 1 to 8, newton-based first, then kilogram-force and gram-force;
        // the pound-based units fill orders 9 to 11.
        addUnit(category, "newton_meter", 1, RateConverter.IdentityRate.class,
                R.string.unit_torque_newton_meter, R.string.unit_torque_newton_meter_symbol, false);
        addUnit(category, "newton_centimeter", 2, RateConverter.PivotRate.class,
                R.string.unit_torque_newton_centimeter, R.string.unit_torque_newton_centimeter_symbol, false);
        addUnit(category, "kilonewton_meter", 3, RateConverter.ScaledRate.class,
                R.string.unit_torque_kilonewton_meter, R.string.unit_torque_kilonewton_meter_symbol, false);
        addUnit(category, "decanewton_meter", 4, RateConverter.BaseRate.class,
                R.string.unit_torque_decanewton_meter, R.string.unit_torque_decanewton_meter_symbol, false);
        addUnit(category, "kilogram_force_meter", 5, RateConverter.StandardRate.class,
                R.string.unit_torque_kilogram_force_meter, R.string.unit_torque_kilogram_force_meter_symbol, false);
        addUnit(category, "kilogram_force_centimeter", 6, RateConverter.CentRate.class,
                R.string.unit_torque_kilogram_force_centimeter, R.string.unit_torque_kilogram_force_centimeter_symbol, false);
        addUnit(category, "gram_force_meter", 7, RateConverter.MicroRate.class,
                R.string.unit_torque_gram_force_meter, R.string.unit_torque_gram_force_meter_symbol, false);
        addUnit(category, "gram_force_centimeter", 8, RateConverter.SubMicroRate.class,
                R.string.unit_torque_gram_force_centimeter, R.string.unit_torque_gram_force_centimeter_symbol, false);
        addUnit(category, "pound_force_foot", 9, RateConverter.DoubleRate.class,
                R.string.unit_torque_pound_force_foot, R.string.unit_torque_pound_force_foot_symbol, false);
        addUnit(category, "pound_force_inch", 10, RateConverter.ShortRate.class,
                R.string.unit_torque_pound_force_inch, R.string.unit_torque_pound_force_inch_symbol, false);
        addUnit(category, "poundal_foot", 11, RateConverter.LongRate.class,
                R.string.unit_torque_poundal_foot, R.string.unit_torque_poundal_foot_symbol, false);
        return category;
    }

    /**
     * Builds astronomical distance, with rank 20, the science group, ExceptionInitHolder as
     * fragment class, 11 DistanceUnit units and default 'light_year' at order 8.
     */
    private static Category astronomicalDistance() {
        Category category = category("astronomical_distance", R.string.category_astronomical_distance,
                R.string.category_group_science, 20, "light_year", ExceptionInitHolder.class);
        // 'kilometer' and the next code, 'mile', repeat length codes, so a lookup by code must
        // also name the category.
        addUnit(category, "kilometer", 1, DistanceUnit.Foot.class,
                R.string.unit_astronomical_distance_kilometer, R.string.unit_astronomical_distance_kilometer_symbol, false);
        addUnit(category, "mile", 2, DistanceUnit.Mile.class,
                R.string.unit_astronomical_distance_mile, R.string.unit_astronomical_distance_mile_symbol, false);
        addUnit(category, "astronomical_unit", 3, DistanceUnit.AstronomicalUnit.class,
                R.string.unit_astronomical_distance_astronomical_unit, R.string.unit_astronomical_distance_astronomical_unit_symbol, false);
        // light_second to light_day (orders 4 to 7) come before light_year, so the light-time
        // units run from short to long.
        addUnit(category, "light_second", 4, DistanceUnit.LightSecond.class,
                R.string.unit_astronomical_distance_light_second, R.string.unit_astronomical_distance_light_second_symbol, false);
        addUnit(category, "light_minute", 5, DistanceUnit.Span.class,
                R.string.unit_astronomical_distance_light_minute, R.string.unit_astronomical_distance_light_minute_symbol, false);
        addUnit(category, "light_hour", 6, DistanceUnit.Yard.class,
                R.string.unit_astronomical_distance_light_hour, R.string.unit_astronomical_distance_light_hour_symbol, false);
        addUnit(category, "light_day", 7, DistanceUnit.Inch.class,
                R.string.unit_astronomical_distance_light_day, R.string.unit_astronomical_distance_light_day_symbol, false);
        addUnit(category, "light_year", 8, DistanceUnit.LightYear.class,
                R.string.unit_astronomical_distance_light_year, R.string.unit_astronomical_distance_light_year_symbol, false);
        // parsec, megaparsec and gigaparsec end the list at orders 9 to 11.
        addUnit(category, "parsec", 9, DistanceUnit.Parsec.class,
                R.string.unit_astronomical_distance_parsec, R.string.unit_astronomical_distance_parsec_symbol, false);
        addUnit(category, "megaparsec", 10, DistanceUnit.ParsecScaled.class,
                R.string.unit_astronomical_distance_megaparsec, R.string.unit_astronomical_distance_megaparsec_symbol, false);
        addUnit(category, "gigaparsec", 11, DistanceUnit.Kiloparsec.class,
                R.string.unit_astronomical_distance_gigaparsec, R.string.unit_astronomical_distance_gigaparsec_symbol, false);
        return category;
    }

    /**
     * Builds illuminance, with rank 21, the science group, FileHolder as fragment class, seven
     * VolumeUnit units and default 'foot_candle' at order 5.
     */
    private static Category illuminance() {
        Category category = category("illuminance", R.string.category_illuminance,
                R.string.category_group_science, 21, "foot_candle", FileHolder.class);
        // lux and lumen_per_square_meter are equal units with separate entries. The metric units
        // fill orders 1 to 4 and the foot and inch units fill 5 to 7.
        addUnit(category, "lux", 1, VolumeUnit.LineVolumeUnit.class,
                R.string.unit_illuminance_lux, R.string.unit_illuminance_lux_symbol, false);
        addUnit(category, "lumen_per_square_meter", 2, VolumeUnit.ThreadVolumeUnit.class,
                R.string.unit_illuminance_lumen_per_square_meter, R.string.unit_illuminance_lumen_per_square_meter_symbol, false);
        addUnit(category, "phot", 3, VolumeUnit.FluidOunceUnit.class,
                R.string.unit_illuminance_phot, R.string.unit_illuminance_phot_symbol, false);
        addUnit(category, "lumen_per_square_centimeter", 4, VolumeUnit.SequenceVolumeUnit.class,
                R.string.unit_illuminance_lumen_per_square_centimeter, R.string.unit_illuminance_lumen_per_square_centimeter_symbol, false);
        addUnit(category, "foot_candle", 5, VolumeUnit.StreamVolumeUnit.class,
                R.string.unit_illuminance_foot_candle, R.string.unit_illuminance_foot_candle_symbol, false);
        addUnit(category, "lumen_per_square_foot", 6, VolumeUnit.RoundedVolumeUnit.class,
                R.string.unit_illuminance_lumen_per_square_foot, R.string.unit_illuminance_lumen_per_square_foot_symbol, false);
        addUnit(category, "lumen_per_square_inch", 7, VolumeUnit.BufferVolumeUnit.class,
                R.string.unit_illuminance_lumen_per_square_inch, R.string.unit_illuminance_lumen_per_square_inch_symbol, false);
        return category;
    }

    /**
     * Builds luminance, with rank 22, the science group, FilterHolder as fragment class, eight
     * units nested in ScaledDecimal from app.decimal.ratio and default 'candela_per_square_foot'
     * at order 6.
     */
    private static Category luminance() {
        Category category = category("luminance", R.string.category_luminance,
                R.string.category_group_science, 22, "candela_per_square_foot", FilterHolder.class);
        // ScaledDecimal here is app.decimal.ratio.ScaledDecimal. Magnetic flux density and metric
        // prefixes use LegacyScaledDecimal and FeatureScaledDecimal, which are different outer
        // classes with their own nested scales.
        addUnit(category, "candela_per_square_meter", 1, ScaledDecimal.UnitScale.class,
                R.string.unit_luminance_candela_per_square_meter, R.string.unit_luminance_candela_per_square_meter_symbol, false);
        addUnit(category, "kilocandela_per_square_meter", 2, ScaledDecimal.LoaderScale.class,
                R.string.unit_luminance_kilocandela_per_square_meter, R.string.unit_luminance_kilocandela_per_square_meter_symbol, false);
        // stilb and candela_per_square_centimeter are equal units with separate classes, at orders
        // 3 and 4.
        addUnit(category, "stilb", 3, ScaledDecimal.Ratio10000.class,
                R.string.unit_luminance_stilb, R.string.unit_luminance_stilb_symbol, false);
        addUnit(category, "candela_per_square_centimeter", 4, ScaledDecimal.Ratio10000Copy.class,
                R.string.unit_luminance_candela_per_square_centimeter, R.string.unit_luminance_candela_per_square_centimeter_symbol, false);
        addUnit(category, "candela_per_square_inch", 5, ScaledDecimal.Ratio1550.class,
                R.string.unit_luminance_candela_per_square_inch, R.string.unit_luminance_candela_per_square_inch_symbol, false);
        addUnit(category, "candela_per_square_foot", 6, ScaledDecimal.Ratio10763.class,
                R.string.unit_luminance_candela_per_square_foot, R.string.unit_luminance_candela_per_square_foot_symbol, false);
        addUnit(category, "apostilb", 7, ScaledDecimal.InvPiRatio.class,
                R.string.unit_luminance_apostilb, R.string.unit_luminance_apostilb_symbol, false);
        addUnit(category, "decilambert", 8, ScaledDecimal.PiRatio.class,
                R.string.unit_luminance_decilambert, R.string.unit_luminance_decilambert_symbol, false);
        return category;
    }

    /**
     * Builds radioactivity, with rank 23, the science group, FragmentHolder as fragment class,
     * nine units nested in AbstractConverter from app.currency and default 'curie' at order 7.
     */
    private static Category radioactivity() {
        Category category = category("radioactivity", R.string.category_radioactivity,
                R.string.category_group_science, 23, "curie", FragmentHolder.class);
        // becquerel and disintegration_per_second are equal units kept as two entries. The
        // becquerel-scale units occupy orders 1 to 6, with rutherford among them at 5, and the
        // curie-based ones occupy 7 to 9.
        addUnit(category, "becquerel", 1, AbstractConverter.PintConverter.class,
                R.string.unit_radioactivity_becquerel, R.string.unit_radioactivity_becquerel_symbol, false);
        addUnit(category, "disintegration_per_second", 2, AbstractConverter.GallonConverter.class,
                R.string.unit_radioactivity_disintegration_per_second, R.string.unit_radioactivity_disintegration_per_second_symbol, false);
        addUnit(category, "kilobecquerel", 3, AbstractConverter.PoundConverter.class,
                R.string.unit_radioactivity_kilobecquerel, R.string.unit_radioactivity_kilobecquerel_symbol, false);
        addUnit(category, "megabecquerel", 4, AbstractConverter.MeterConverter.class,
                R.string.unit_radioactivity_megabecquerel, R.string.unit_radioactivity_megabecquerel_symbol, false);
        addUnit(category, "rutherford", 5, AbstractConverter.KelvinConverter.class,
                R.string.unit_radioactivity_rutherford, R.string.unit_radioactivity_rutherford_symbol, false);
        addUnit(category, "gigabecquerel", 6, AbstractConverter.OunceConverter.class,
                R.string.unit_radioactivity_gigabecquerel, R.string.unit_radioactivity_gigabecquerel_symbol, false);
        addUnit(category, "curie", 7, AbstractConverter.FileConverter.class,
                R.string.unit_radioactivity_curie, R.string.unit_radioactivity_curie_symbol, false);
        addUnit(category, "millicurie", 8, AbstractConverter.FootConverter.class,
                R.string.unit_radioactivity_millicurie, R.string.unit_radioactivity_millicurie_symbol, false);
        addUnit(category, "microcurie", 9, AbstractConverter.GramConverter.class,
                R.string.unit_radioactivity_microcurie, R.string.unit_radioactivity_microcurie_symbol, false);
        return category;
    }

    /**
     * Builds water hardness, with rank 24, the last place in the science group, IntegerHolder as
     * fragment class and default 'german_degree' at order 4. Its five units are the fewest of any
     * category.
     */
    private static Category waterHardness() {
        Category category = category("water_hardness", R.string.category_water_hardness,
                R.string.category_group_science, 24, "german_degree", IntegerHolder.class);
        // The outer class is written app.units.primary.UnitConverter to keep it apart from
        // app.units2.UnitConverter, which force uses.
        addUnit(category, "ppm", 1, app.units.primary.UnitConverter.TokenConverter.class,
                R.string.unit_water_hardness_ppm, R.string.unit_water_hardness_ppm_symbol, false);
        addUnit(category, "milligram_per_liter", 2, app.units.primary.UnitConverter.BufferConverter.class,
                R.string.unit_water_hardness_milligram_per_liter, R.string.unit_water_hardness_milligram_per_liter_symbol, false);
        addUnit(category, "french_degree", 3, app.units.primary.UnitConverter.StringConverter.class,
                R.string.unit_water_hardness_french_degree, R.string.unit_water_hardness_french_degree_symbol, false);
        addUnit(category, "german_degree", 4, app.units.primary.UnitConverter.LinkConverter.class,
                R.string.unit_water_hardness_german_degree, R.string.unit_water_hardness_german_degree_symbol, false);
        // This StreamConverter is the nested class of app.units.primary.UnitConverter, not the
        // app.io.StreamConverter imported for speed; the qualifier decides which one is meant.
        addUnit(category, "gram_per_liter", 5, app.units.primary.UnitConverter.StreamConverter.class,
                R.string.unit_water_hardness_gram_per_liter, R.string.unit_water_hardness_gram_per_liter_symbol, false);
        return category;
    }

    /**
     * Builds electric current, with rank 25, the first place in the electricity group, LocalHolder
     * as fragment class, nine RatioBase units and default 'milliampere' at order 5.
     */
    private static Category electricCurrent() {
        Category category = category("electric_current", R.string.category_electric_current,
                R.string.category_group_electricity, 25, "milliampere", LocalHolder.class);
        // ampere and coulomb_per_second are equal units with separate classes. The prefixed
        // amperes follow from nano up to giga, and abampere closes the list at order 9.
        addUnit(category, "ampere", 1, RatioBase.Exabyte.class,
                R.string.unit_electric_current_ampere, R.string.unit_electric_current_ampere_symbol, false);
        addUnit(category, "coulomb_per_second", 2, RatioBase.Zettabyte.class,
                R.string.unit_electric_current_coulomb_per_second, R.string.unit_electric_current_coulomb_per_second_symbol, false);
        addUnit(category, "nanoampere", 3, RatioBase.Byte.class,
                R.string.unit_electric_current_nanoampere, R.string.unit_electric_current_nanoampere_symbol, false);
        addUnit(category, "microampere", 4, RatioBase.Megabyte.class,
                R.string.unit_electric_current_microampere, R.string.unit_electric_current_microampere_symbol, false);
        addUnit(category, "milliampere", 5, RatioBase.Kilobyte.class,
                R.string.unit_electric_current_milliampere, R.string.unit_electric_current_milliampere_symbol, false);
        addUnit(category, "kiloampere", 6, RatioBase.Terabyte.class,
                R.string.unit_electric_current_kiloampere, R.string.unit_electric_current_kiloampere_symbol, false);
        addUnit(category, "megaampere", 7, RatioBase.Gigabyte.class,
                R.string.unit_electric_current_megaampere, R.string.unit_electric_current_megaampere_symbol, false);
        addUnit(category, "gigaampere", 8, RatioBase.Petabyte.class,
                R.string.unit_electric_current_gigaampere, R.string.unit_electric_current_gigaampere_symbol, false);
        addUnit(category, "abampere", 9, RatioBase.Yottabyte.class,
                R.string.unit_electric_current_abampere, R.string.unit_electric_current_abampere_symbol, false);
        return category;
    }

    /**
     * Builds voltage, with rank 26, the electricity group, ObjectStreamHolder as fragment class,
     * ten RateBase units and default 'kilovolt' at order 6.
     */
    private static Category voltage() {
        Category category = category("voltage", R.string.category_voltage,
                R.string.category_group_electricity, 26, "kilovolt", ObjectStreamHolder.class);
        // RateBase.Celsius and units.temperature.Celsius are distinct classes; the outer name
        // RateBase is what keeps this line from referring to the imported one.
        addUnit(category, "volt", 1, RateBase.Celsius.class,
                R.string.unit_voltage_volt, R.string.unit_voltage_volt_symbol, false);
        addUnit(category, "watt_per_ampere", 2, RateBase.Fahrenheit.class,
                R.string.unit_voltage_watt_per_ampere, R.string.unit_voltage_watt_per_ampere_symbol, false);
        addUnit(category, "nanovolt", 3, RateBase.Rankine.class,
                R.string.unit_voltage_nanovolt, R.string.unit_voltage_nanovolt_symbol, false);
        addUnit(category, "microvolt", 4, RateBase.Newton.class,
                R.string.unit_voltage_microvolt, R.string.unit_voltage_microvolt_symbol, false);
        addUnit(category, "millivolt", 5, RateBase.Reaumur.class,
                R.string.unit_voltage_millivolt, R.string.unit_voltage_millivolt_symbol, false);
        addUnit(category, "kilovolt", 6, RateBase.Watt.class,
                R.string.unit_voltage_kilovolt, R.string.unit_voltage_kilovolt_symbol, false);
        addUnit(category, "megavolt", 7, RateBase.Joule.class,
                R.string.unit_voltage_megavolt, R.string.unit_voltage_megavolt_symbol, false);
        addUnit(category, "gigavolt", 8, RateBase.Volt.class,
                R.string.unit_voltage_gigavolt, R.string.unit_voltage_gigavolt_symbol, false);
        // abvolt and statvolt, orders 9 and 10, are the non-SI units placed after the prefixed
        // volts.
        addUnit(category, "abvolt", 9, RateBase.Ampere.class,
                R.string.unit_voltage_abvolt, R.string.unit_voltage_abvolt_symbol, false);
        addUnit(category, "statvolt", 10, RateBase.Kelvin.class,
                R.string.unit_voltage_statvolt, R.string.unit_voltage_statvolt_symbol, false);
        return category;
    }

    /**
     * Builds resistance, with rank 27, the electricity group, PrintStreamHolder as fragment class,
     * nine units nested in Converter from app.convert and default 'kiloohm' at order 7.
     */
    private static Category resistance() {
        Category category = category("resistance", R.string.category_resistance,
                R.string.category_group_electricity, 27, "kiloohm", PrintStreamHolder.class);
        addUnit(category, "ohm", 1, Converter.OneConverter.class,
                R.string.unit_resistance_ohm, R.string.unit_resistance_ohm_symbol, false);
        addUnit(category, "volt_per_ampere", 2, Converter.BufferedConverter.class,
                R.string.unit_resistance_volt_per_ampere, R.string.unit_resistance_volt_per_ampere_symbol, false);
        addUnit(category, "nanoohm", 3, Converter.ProcessConverter.class,
                R.string.unit_resistance_nanoohm, R.string.unit_resistance_nanoohm_symbol, false);
        // abohm sits at order 4, between nanoohm and microohm, rather than after the prefixed
        // ohms, unlike abampere and abvolt, which close their lists.
        addUnit(category, "abohm", 4, Converter.ScaledConverter.class,
                R.string.unit_resistance_abohm, R.string.unit_resistance_abohm_symbol, false);
        addUnit(category, "microohm", 5, Converter.ThreadLocalConverter.class,
                R.string.unit_resistance_microohm, R.string.unit_resistance_microohm_symbol, false);
        // Converter.StreamConverter is yet another class with the simple name StreamConverter; the
        // outer name selects it over the imported app.io.StreamConverter.
        addUnit(category, "milliohm", 6, Converter.StreamConverter.class,
                R.string.unit_resistance_milliohm, R.string.unit_resistance_milliohm_symbol, false);
        addUnit(category, "kiloohm", 7, Converter.BufferConverter.class,
                R.string.unit_resistance_kiloohm, R.string.unit_resistance_kiloohm_symbol, false);
        addUnit(category, "megaohm", 8, Converter.NumberConverter.class,
                R.string.unit_resistance_megaohm, R.string.unit_resistance_megaohm_symbol, false);
        addUnit(category, "gigaohm", 9, Converter.ReaderConverter.class,
                R.string.unit_resistance_gigaohm, R.string.unit_resistance_gigaohm_symbol, false);
        return category;
    }

    /**
     * Builds capacitance, with rank 28, the electricity group, PrinterHolder as fragment class, 13
     * UnitBase units and default 'microfarad' at order 10.
     */
    private static Category capacitance() {
        Category category = category("capacitance", R.string.category_capacitance,
                R.string.category_group_electricity, 28, "microfarad", PrinterHolder.class);
        // farad and coulomb_per_volt are equal units with separate entries. The larger prefixes
        // (deca to giga) follow at orders 3 to 7 and abfarad at 8, then the smaller ones from
        // milli to pico, with statfarad last.
        addUnit(category, "farad", 1, UnitBase.Furlong.class,
                R.string.unit_capacitance_farad, R.string.unit_capacitance_farad_symbol, false);
        addUnit(category, "coulomb_per_volt", 2, UnitBase.Hectare.class,
                R.string.unit_capacitance_coulomb_per_volt, R.string.unit_capacitance_coulomb_per_volt_symbol, false);
        addUnit(category, "decafarad", 3, UnitBase.Acre.class,
                R.string.unit_capacitance_decafarad, R.string.unit_capacitance_decafarad_symbol, false);
        addUnit(category, "hectofarad", 4, UnitBase.Mile.class,
                R.string.unit_capacitance_hectofarad, R.string.unit_capacitance_hectofarad_symbol, false);
        addUnit(category, "kilofarad", 5, UnitBase.Yard.class,
                R.string.unit_capacitance_kilofarad, R.string.unit_capacitance_kilofarad_symbol, false);
        addUnit(category, "megafarad", 6, UnitBase.Foot.class,
                R.string.unit_capacitance_megafarad, R.string.unit_capacitance_megafarad_symbol, false);
        addUnit(category, "gigafarad", 7, UnitBase.Kilometer.class,
                R.string.unit_capacitance_gigafarad, R.string.unit_capacitance_gigafarad_symbol, false);
        addUnit(category, "abfarad", 8, UnitBase.Fathom.class,
                R.string.unit_capacitance_abfarad, R.string.unit_capacitance_abfarad_symbol, false);
        addUnit(category, "millifarad", 9, UnitBase.Pound.class,
                R.string.unit_capacitance_millifarad, R.string.unit_capacitance_millifarad_symbol, false);
        addUnit(category, "microfarad", 10, UnitBase.Inch.class,
                R.string.unit_capacitance_microfarad, R.string.unit_capacitance_microfarad_symbol, false);
        addUnit(category, "nanofarad", 11, UnitBase.Ounce.class,
                R.string.unit_capacitance_nanofarad, R.string.unit_capacitance_nanofarad_symbol, false);
        addUnit(category, "picofarad", 12, UnitBase.Gallon.class,
                R.string.unit_capacitance_picofarad, R.string.unit_capacitance_picofarad_symbol, false);
        addUnit(category, "statfarad", 13, UnitBase.Parsec.class,
                R.string.unit_capacitance_statfarad, R.string.unit_capacitance_statfarad_symbol, false);
        return category;
    }

    /**
     * Builds electric charge, with rank 29, the electricity group, PrinterHolder2 as fragment
     * class, 14 ScaledBase units and default 'ampere_hour' at order 11.
     */
    private static Category electricCharge() {
        Category category = category("electric_charge", R.string.category_electric_charge,
                R.string.category_group_electricity, 29, "ampere_hour", PrinterHolder2.class);
        // coulomb and ampere_second are equal units with separate entries. The ampere- and
        // milliampere-based units over minutes and hours fill orders 10 to 13, and faraday ends
        // the list at 14.
        addUnit(category, "coulomb", 1, ScaledBase.Millisecond.class,
                R.string.unit_electric_charge_coulomb, R.string.unit_electric_charge_coulomb_symbol, false);
        addUnit(category, "ampere_second", 2, ScaledBase.Microsecond.class,
                R.string.unit_electric_charge_ampere_second, R.string.unit_electric_charge_ampere_second_symbol, false);
        addUnit(category, "nanocoulomb", 3, ScaledBase.Second.class,
                R.string.unit_electric_charge_nanocoulomb, R.string.unit_electric_charge_nanocoulomb_symbol, false);
        addUnit(category, "microcoulomb", 4, ScaledBase.Month2.class,
                R.string.unit_electric_charge_microcoulomb, R.string.unit_electric_charge_microcoulomb_symbol, false);
        addUnit(category, "millicoulomb", 5, ScaledBase.Minute.class,
                R.string.unit_electric_charge_millicoulomb, R.string.unit_electric_charge_millicoulomb_symbol, false);
        addUnit(category, "milliampere_second", 6, ScaledBase.Hour.class,
                R.string.unit_electric_charge_milliampere_second, R.string.unit_electric_charge_milliampere_second_symbol, false);
        addUnit(category, "kilocoulomb", 7, ScaledBase.Decade.class,
                R.string.unit_electric_charge_kilocoulomb, R.string.unit_electric_charge_kilocoulomb_symbol, false);
        addUnit(category, "megacoulomb", 8, ScaledBase.Year2.class,
                R.string.unit_electric_charge_megacoulomb, R.string.unit_electric_charge_megacoulomb_symbol, false);
        addUnit(category, "abcoulomb", 9, ScaledBase.Fortnight.class,
                R.string.unit_electric_charge_abcoulomb, R.string.unit_electric_charge_abcoulomb_symbol, false);
        addUnit(category, "ampere_minute", 10, ScaledBase.Nanosecond.class,
                R.string.unit_electric_charge_ampere_minute, R.string.unit_electric_charge_ampere_minute_symbol, false);
        addUnit(category, "ampere_hour", 11, ScaledBase.Picosecond.class,
                R.string.unit_electric_charge_ampere_hour, R.string.unit_electric_charge_ampere_hour_symbol, false);
        addUnit(category, "milliampere_minute", 12, ScaledBase.Day.class,
                R.string.unit_electric_charge_milliampere_minute, R.string.unit_electric_charge_milliampere_minute_symbol, false);
        addUnit(category, "milliampere_hour", 13, ScaledBase.Week.class,
                R.string.unit_electric_charge_milliampere_hour, R.string.unit_electric_charge_milliampere_hour_symbol, false);
        addUnit(category, "faraday", 14, ScaledBase.Century.class,
                R.string.unit_electric_charge_faraday, R.string.unit_electric_charge_faraday_symbol, false);
        return category;
    }

    /**
     * Builds magnetic flux density, with rank 30, the last place in the electricity group,
     * ProcessHolder as fragment class and ten LegacyScaledDecimal units. Its default 'gauss' is
     * also its last unit, at order 10.
     */
    private static Category magneticFluxDensity() {
        Category category = category("magnetic_flux_density", R.string.category_magnetic_flux_density,
                R.string.category_group_electricity, 30, "gauss", ProcessHolder.class);
        // tesla and weber_per_square_meter are equal units kept as two entries; gamma at order 5
        // comes between nanotesla and microtesla.
        addUnit(category, "tesla", 1, LegacyScaledDecimal.BufferScale.class,
                R.string.unit_magnetic_flux_density_tesla, R.string.unit_magnetic_flux_density_tesla_symbol, false);
        addUnit(category, "weber_per_square_meter", 2, LegacyScaledDecimal.CountScale.class,
                R.string.unit_magnetic_flux_density_weber_per_square_meter, R.string.unit_magnetic_flux_density_weber_per_square_meter_symbol, false);
        addUnit(category, "picotesla", 3, LegacyScaledDecimal.RuntimeScale.class,
                R.string.unit_magnetic_flux_density_picotesla, R.string.unit_magnetic_flux_density_picotesla_symbol, false);
        addUnit(category, "nanotesla", 4, LegacyScaledDecimal.SymbolScale.class,
                R.string.unit_magnetic_flux_density_nanotesla, R.string.unit_magnetic_flux_density_nanotesla_symbol, false);
        addUnit(category, "gamma", 5, LegacyScaledDecimal.BigScale.class,
                R.string.unit_magnetic_flux_density_gamma, R.string.unit_magnetic_flux_density_gamma_symbol, false);
        addUnit(category, "microtesla", 6, LegacyScaledDecimal.TextScale.class,
                R.string.unit_magnetic_flux_density_microtesla, R.string.unit_magnetic_flux_density_microtesla_symbol, false);
        addUnit(category, "millitesla", 7, LegacyScaledDecimal.FaultScale.class,
                R.string.unit_magnetic_flux_density_millitesla, R.string.unit_magnetic_flux_density_millitesla_symbol, false);
        addUnit(category, "kilotesla", 8, LegacyScaledDecimal.ReaderScale.class,
                R.string.unit_magnetic_flux_density_kilotesla, R.string.unit_magnetic_flux_density_kilotesla_symbol, false);
        addUnit(category, "megatesla", 9, LegacyScaledDecimal.AppenderScale.class,
                R.string.unit_magnetic_flux_density_megatesla, R.string.unit_magnetic_flux_density_megatesla_symbol, false);
        addUnit(category, "gauss", 10, LegacyScaledDecimal.TypeScale.class,
                R.string.unit_magnetic_flux_density_gauss, R.string.unit_magnetic_flux_density_gauss_symbol, false);
        return category;
    }

    /**
     * Builds metric prefixes, with rank 31, the first place in the other group, ProxyHolder as
     * fragment class, 21 FeatureScaledDecimal units and default 'kilo' at order 9.
     */
    private static Category metricPrefixes() {
        Category category = category("metric_prefixes", R.string.category_metric_prefixes,
                R.string.category_group_other, 31, "kilo", ProxyHolder.class);
        // 'unit' is the unprefixed entry at order 1, and the prefixes after it run from largest
        // (yotta) to smallest (yocto). Inserting a new prefix therefore means renumbering every
        // order after it.
        addUnit(category, "unit", 1, FeatureScaledDecimal.OverflowScale.class,
                R.string.unit_metric_prefixes_unit, R.string.unit_metric_prefixes_unit_symbol, false);
        addUnit(category, "yotta", 2, FeatureScaledDecimal.MathScale.class,
                R.string.unit_metric_prefixes_yotta, R.string.unit_metric_prefixes_yotta_symbol, false);
        addUnit(category, "zetta", 3, FeatureScaledDecimal.ContextScale.class,
                R.string.unit_metric_prefixes_zetta, R.string.unit_metric_prefixes_zetta_symbol, false);
        addUnit(category, "exa", 4, FeatureScaledDecimal.MissingScale.class,
                R.string.unit_metric_prefixes_exa, R.string.unit_metric_prefixes_exa_symbol, false);
        addUnit(category, "peta", 5, FeatureScaledDecimal.SequenceScale.class,
                R.string.unit_metric_prefixes_peta, R.string.unit_metric_prefixes_peta_symbol, false);
        addUnit(category, "tera", 6, FeatureScaledDecimal.BuilderScale.class,
                R.string.unit_metric_prefixes_tera, R.string.unit_metric_prefixes_tera_symbol, false);
        addUnit(category, "giga", 7, FeatureScaledDecimal.AmountScale.class,
                R.string.unit_metric_prefixes_giga, R.string.unit_metric_prefixes_giga_symbol, false);
        addUnit(category, "mega", 8, FeatureScaledDecimal.MathFaultScale.class,
                R.string.unit_metric_prefixes_mega, R.string.unit_metric_prefixes_mega_symbol, false);
        addUnit(category, "kilo", 9, FeatureScaledDecimal.BytesScale.class,
                R.string.unit_metric_prefixes_kilo, R.string.unit_metric_prefixes_kilo_symbol, false);
        addUnit(category, "hecto", 10, FeatureScaledDecimal.RuntimeScale2.class,
                R.string.unit_metric_prefixes_hecto, R.string.unit_metric_prefixes_hecto_symbol, false);
        addUnit(category, "deca", 11, FeatureScaledDecimal.DescriptorScale.class,
                R.string.unit_metric_prefixes_deca, R.string.unit_metric_prefixes_deca_symbol, false);
        addUnit(category, "deci", 12, FeatureScaledDecimal.PlainScale.class,
                R.string.unit_metric_prefixes_deci, R.string.unit_metric_prefixes_deci_symbol, false);
        addUnit(category, "centi", 13, FeatureScaledDecimal.WriterScale.class,
                R.string.unit_metric_prefixes_centi, R.string.unit_metric_prefixes_centi_symbol, false);
        addUnit(category, "milli", 14, FeatureScaledDecimal.MathOverflowScale.class,
                R.string.unit_metric_prefixes_milli, R.string.unit_metric_prefixes_milli_symbol, false);
        addUnit(category, "micro", 15, FeatureScaledDecimal.FileScale.class,
                R.string.unit_metric_prefixes_micro, R.string.unit_metric_prefixes_micro_symbol, false);
        addUnit(category, "nano", 16, FeatureScaledDecimal.ReaderWriterScale.class,
                R.string.unit_metric_prefixes_nano, R.string.unit_metric_prefixes_nano_symbol, false);
        addUnit(category, "pico", 17, FeatureScaledDecimal.StreamScale.class,
                R.string.unit_metric_prefixes_pico, R.string.unit_metric_prefixes_pico_symbol, false);
        addUnit(category, "femto", 18, FeatureScaledDecimal.TokenScale.class,
                R.string.unit_metric_prefixes_femto, R.string.unit_metric_prefixes_femto_symbol, false);
        addUnit(category, "atto", 19, FeatureScaledDecimal.EntryScale.class,
                R.string.unit_metric_prefixes_atto, R.string.unit_metric_prefixes_atto_symbol, false);
        addUnit(category, "zepto", 20, FeatureScaledDecimal.InputScale.class,
                R.string.unit_metric_prefixes_zepto, R.string.unit_metric_prefixes_zepto_symbol, false);
        addUnit(category, "yocto", 21, FeatureScaledDecimal.WorkerScale.class,
                R.string.unit_metric_prefixes_yocto, R.string.unit_metric_prefixes_yocto_symbol, false);
        return category;
    }

    /**
     * Builds counts, with rank 32, the last category in the list, ReadTextHolder as fragment
     * class, 15 units and default 'dozen' at order 4.
     */
    private static Category counts() {
        Category category = category("counts", R.string.category_counts,
                R.string.category_group_other, 32, "dozen", ReadTextHolder.class);
        // The outer class is written app.currency.ratio.ScaledUnit because angular velocity uses
        // units.time2.ScaledUnit, a different class with the same simple name.
        addUnit(category, "piece", 1, app.currency.ratio.ScaledUnit.FloatScaled.class,
                R.string.unit_counts_piece, R.string.unit_counts_piece_symbol, false);
        addUnit(category, "pair", 2, app.currency.ratio.ScaledUnit.FloatPair.class,
                R.string.unit_counts_pair, R.string.unit_counts_pair_symbol, false);
        addUnit(category, "half_dozen", 3, app.currency.ratio.ScaledUnit.ThreadScaled.class,
                R.string.unit_counts_half_dozen, R.string.unit_counts_half_dozen_symbol, false);
        addUnit(category, "dozen", 4, app.currency.ratio.ScaledUnit.VoidScaled.class,
                R.string.unit_counts_dozen, R.string.unit_counts_dozen_symbol, false);
        addUnit(category, "bakers_dozen", 5, app.currency.ratio.ScaledUnit.PrinterScaled.class,
                R.string.unit_counts_bakers_dozen, R.string.unit_counts_bakers_dozen_symbol, false);
        addUnit(category, "gross", 6, app.currency.ratio.ScaledUnit.WriterScaled.class,
                R.string.unit_counts_gross, R.string.unit_counts_gross_symbol, false);
        // Orders 1 to 6 run piece, pair, half dozen, dozen, baker's dozen and gross, growing in
        // size. From here to order 15 come the fractions, from half down to tenth.
        addUnit(category, "half", 7, app.currency.ratio.ScaledUnit.StreamScaled.class,
                R.string.unit_counts_half, R.string.unit_counts_half_symbol, false);
        addUnit(category, "third", 8, app.currency.ratio.ScaledUnit.FileScaled.class,
                R.string.unit_counts_third, R.string.unit_counts_third_symbol, false);
        addUnit(category, "quarter", 9, app.currency.ratio.ScaledUnit.FileRounded.class,
                R.string.unit_counts_quarter, R.string.unit_counts_quarter_symbol, false);
        addUnit(category, "fifth", 10, app.currency.ratio.ScaledUnit.NetScaled.class,
                R.string.unit_counts_fifth, R.string.unit_counts_fifth_symbol, false);
        addUnit(category, "sixth", 11, app.currency.ratio.ScaledUnit.MonitorScaled.class,
                R.string.unit_counts_sixth, R.string.unit_counts_sixth_symbol, false);
        addUnit(category, "seventh", 12, app.currency.ratio.ScaledUnit.BigScaled.class,
                R.string.unit_counts_seventh, R.string.unit_counts_seventh_symbol, false);
        addUnit(category, "eighth", 13, app.currency.ratio.ScaledUnit.ShortScaled.class,
                R.string.unit_counts_eighth, R.string.unit_counts_eighth_symbol, false);
        addUnit(category, "ninth", 14, app.currency.ratio.ScaledUnit.RoundScaled.class,
                R.string.unit_counts_ninth, R.string.unit_counts_ninth_symbol, false);
        addUnit(category, "tenth", 15, app.currency.ratio.ScaledUnit.ClassScaled.class,
                R.string.unit_counts_tenth, R.string.unit_counts_tenth_symbol, false);
        return category;
    }

    /**
     * Fills one Category from its arguments plus two values that every category shares. The
     * arguments reach Category through these setters: code via setCode, nameRes via setPriority,
     * groupRes via setCount, defaultTarget via setSubtitle, rank via setMaxItems and
     * converterClass via setConverterClass.
     */
    private static Category category(String code, int nameRes, int groupRes, int rank,
                                     String defaultTarget,
                                     Class<? extends UnitConverterFragment> converterClass) {
        // A new object per call, so categories built by separate getCategories calls never share
        // state.
        Category category = new Category();
        category.setCode(code);
        category.setPriority(nameRes);
        // groupRes is one of four values (common, science, electricity, other), and the builders
        // of one group sit next to each other in getCategories.
        category.setCount(groupRes);
        // Every category receives the same ic_metrics value through setOrder and the same 0
        // through setColorRes, so neither field distinguishes one category from another.
        category.setOrder(R.mipmap.ic_metrics);
        category.setColorRes(0);
        // Only the Class is stored. The bound on converterClass makes the compiler accept only
        // UnitConverterFragment subclasses, which every Holder class named by the builders must
        // therefore be.
        category.setConverterClass(converterClass);
        // defaultTarget is kept as a bare unit code, and nothing here checks it against the units
        // added afterwards. Every builder names a code it adds itself, never its order-1 unit, for
        // example 'foot' for length at order 12.
        category.setSubtitle(defaultTarget);
        // rank arrives as 1 for length up to 32 for counts, which is the category's list position
        // plus one.
        category.setMaxItems(rank);
        return category;
    }

    /**
     * Packs one unit into a new ConversionUnit and passes it to category.addUnit, changing the
     * category in place; each argument goes to the setter with the same name.
     */
    private static void addUnit(Category category, String code, int order,
                                Class<? extends Unit> converterClass, int nameRes, int symbolRes,
                                boolean historical) {
        // A separate ConversionUnit for every call, so units whose codes repeat across categories
        // (kilometer, mile, newton, quarter, gram_per_liter) are distinct objects with their own
        // fields.
        ConversionUnit unit = new ConversionUnit();
        unit.setCode(code);
        // Builders pass 1, 2, 3 and so on in call order. Nothing here rejects gaps or repeated
        // numbers, so renumbering after an insertion is up to the caller.
        unit.setOrder(order);
        // Stores the Class without instantiating it, so a converter class that cannot be
        // constructed goes unnoticed while the registry is built. The bound restricts it to
        // subclasses of the imported app.converter.impl.Unit.
        unit.setConverterClass(converterClass);
        // nameRes and symbolRes come from R.string entries named after the category and unit code,
        // the second with a _symbol suffix; both must exist for the builder line to compile.
        unit.setNameRes(nameRes);
        unit.setSymbolRes(symbolRes);
        // Passed through unchanged. Only twelve calls in the registry pass true: the ten russia_
        // length units plus pood and old_carat in mass.
        unit.setHistorical(historical);
        // The category receives units in the builder's call order. Adding the same code twice
        // would hand it two objects, since nothing here looks for duplicates.
        category.addUnit(unit);
    }
}
