package app;

import app.convert.scale.ScaleConverter;
import app.converter.impl.Unit;
import app.data2.EmptyHolder;
import app.model.Category;
import app.model.ConversionUnit;
import units.angle.AngleUnit;
import units.convert2.UnitSystem;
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
        ArrayList<Category> categories = new ArrayList<>();
        categories.add(length());
        categories.add(mass());
        categories.add(temperature());
        categories.add(time());
        categories.add(angle());
        categories.add(dataStorage());
        return categories;
    }

    private static Category length() {
        Category category = category("length", R.string.category_length,
                R.string.category_group_common, 1, "foot");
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
        addUnit(category, "foot", 12, UnitSystem.Foot.class,
                R.string.unit_length_foot, R.string.unit_length_foot_symbol, false);
        addUnit(category, "yard", 13, UnitSystem.Yard.class,
                R.string.unit_length_yard, R.string.unit_length_yard_symbol, false);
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
        addUnit(category, "russia_Verst", 35, UnitSystem.Ell.class,
                R.string.unit_length_russia_verst, R.string.unit_length_russia_verst_symbol, true);
        return category;
    }

    private static Category mass() {
        Category category = category("mass", R.string.category_mass,
                R.string.category_group_common, 2, "pound");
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
        addUnit(category, "pound", 9, WeightUnit.Pound.class,
                R.string.unit_mass_pound, R.string.unit_mass_pound_symbol, false);
        addUnit(category, "ounce", 10, WeightUnit.Ounce.class,
                R.string.unit_mass_ounce, R.string.unit_mass_ounce_symbol, false);
        addUnit(category, "stone", 11, WeightUnit.Stone.class,
                R.string.unit_mass_stone, R.string.unit_mass_stone_symbol, false);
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
        addUnit(category, "pood", 23, WeightUnit.Slug.class,
                R.string.unit_mass_pood, R.string.unit_mass_pood_symbol, true);
        return category;
    }

    private static Category temperature() {
        Category category = category("temperature", R.string.category_temperature,
                R.string.category_group_common, 3, "fahrenheit");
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
        addUnit(category, "newton", 7, Newton.class,
                R.string.unit_temperature_newton, R.string.unit_temperature_newton_symbol, false);
        return category;
    }

    private static Category time() {
        Category category = category("time", R.string.category_time,
                R.string.category_group_common, 4, "minute");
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

    private static Category angle() {
        Category category = category("angle", R.string.category_angle,
                R.string.category_group_science, 5, "radian");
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

    private static Category dataStorage() {
        Category category = category("data_storage", R.string.category_data_storage,
                R.string.category_group_science, 6, "byte");
        addUnit(category, "bit", 1, ScaleConverter.Bit.class,
                R.string.unit_data_storage_bit, R.string.unit_data_storage_bit_symbol, false);
        addUnit(category, "nibble", 2, ScaleConverter.Four.class,
                R.string.unit_data_storage_nibble, R.string.unit_data_storage_nibble_symbol, false);
        addUnit(category, "byte", 3, ScaleConverter.ByteScale.class,
                R.string.unit_data_storage_byte, R.string.unit_data_storage_byte_symbol, false);
        addUnit(category, "octet", 4, ScaleConverter.OctetScale.class,
                R.string.unit_data_storage_octet, R.string.unit_data_storage_octet_symbol, false);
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
        return category;
    }

    private static Category category(String code, int nameRes, int groupRes, int rank,
                                     String defaultTarget) {
        Category category = new Category();
        category.setCode(code);
        category.setPriority(nameRes);
        category.setCount(groupRes);
        category.setOrder(R.mipmap.ic_metrics);
        category.setColorRes(0);
        category.setConverterClass(EmptyHolder.class);
        category.setSubtitle(defaultTarget);
        category.setMaxItems(rank);
        return category;
    }

    private static void addUnit(Category category, String code, int order,
                                Class<? extends Unit> converterClass, int nameRes, int symbolRes,
                                boolean historical) {
        ConversionUnit unit = new ConversionUnit();
        unit.setCode(code);
        unit.setOrder(order);
        unit.setConverterClass(converterClass);
        unit.setNameRes(nameRes);
        unit.setSymbolRes(symbolRes);
        unit.setHistorical(historical);
        category.addUnit(unit);
    }
}
