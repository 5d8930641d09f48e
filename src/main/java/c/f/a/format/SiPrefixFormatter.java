package c.f.a.format;

class SiPrefixFormatter {
    private final String[] prefixes = {
            "y", "z", "a",            // yocto, zepto, atto
            "f", "p", "n",            // femto, pico, nano
            "\u00b5", "m", "",            //micro, milli, none
            "k", "M", "G",            // kilo, mega, giga
            "T", "P", "E",            // tera, peta, exa
            "Z", "Y"                // zetta, yotta
    };

    /**
     * Index 8 is the empty prefix, for exponent 0.
     */
    private final int exponentOffset = 8;

    /**
     * With SI prefix, all number will convert to engineering format (E-3,
     * E3,E9,...), and prefix will display after value
     *
     * @param value - number need format
     * @return formated SI number
     */
    public String formatSi(Number value, int optimalDigits) {
        // Zero has no meaningful prefix, so it stays in plain engineering form.
        if (value.doubleValue() == 0) {
            return NumberFormatter.formatEngineering(value, optimalDigits);
        }
        String engStr = NumberFormatter.formatEngineering(value, optimalDigits);
        // Relies on the 'E' separator from the US symbols. The exponent may be negative, such as
        // "-6".
        int engIndexOfE = engStr.indexOf("E");
        String significandStr = engStr.substring(0, engIndexOfE);
        String exponentStr = engStr.substring(engIndexOfE + 1);
        int exponent = Integer.parseInt(exponentStr);
        // Engineering exponents are multiples of 3. E-6 gives -2 + 8 = 6, which is µ, and E9 gives
        // 3 + 8 = 11, which is G.
        int prefixIndex = exponent / 3 + exponentOffset;
        // Exponents past the yocto or yotta range keep the engineering string.
        if (prefixIndex < 0 || prefixIndex >= prefixes.length) {
            return engStr;
        }
        return significandStr + prefixes[prefixIndex];
    }
}
