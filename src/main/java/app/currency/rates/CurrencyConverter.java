/*
 * Converts money amounts between currencies using rates read from a JSON cache file under the
 * app's files directory. init must run first: it fixes the cache path and, when the file is
 * missing or empty, seeds it from a bundled raw resource. Every lookup goes through provider(),
 * which builds a fresh FloatRatesCache, so each call reloads the file and sees whatever the last
 * refresh wrote.
 */
package app.currency.rates;

import android.content.Context;

import com.calculator.tool.fx350ex.R;
import com.soltavik.common.io.StreamUtils;

import app.converter.impl.NumberUtils;
import app.convert.ratio.RatioConverter;
import app.currency.errors.ConversionException;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigDecimal;
import java.util.Set;

import static java.math.BigDecimal.ZERO;

/**
 * Converts amounts of money between currencies.
 */
public class CurrencyConverter {

    static final String CURRENCY_DIR = "currency";

    private static final String CACHE_FILE_NAME = "currency_cached.json";
    static final String CACHE_KEY = "key_currency_cached";

    /**
     * Null until init runs; readCache, seedCache and FloatRatesCache all read or write this path.
     */
    static File cacheFile;

    static String readCache() throws IOException {
        FileInputStream fis = new FileInputStream(cacheFile);
        String read = StreamUtils.readString(fis);
        fis.close();
        return read;
    }

    /**
     * Convert
     * eg. convert USD => JPY
     *
     * @return the Number after convert.
     */
    public static BigDecimal convert(BigDecimal currentValue, RatioConverter fromUnit, RatioConverter toUnit) throws ConversionException {
        // Equal units skip the lookup entirely, so converting to the same currency never touches
        // the cache file.
        if (!fromUnit.equals(toUnit)) { //if the unit not equal, convert
            String fromRate = provider().getRate(fromUnit.getLabel());
            String toRate = provider().getRate(toUnit.getLabel());

            // getRate already throws NO_CURRENCY for unknown codes; a rate that exists but is not
            // numeric becomes GENERIC_ERROR.
            if (!NumberUtils.isNumeric(fromRate) || !NumberUtils.isNumeric(toRate)) {
                throw new ConversionException(ConversionException.ErrorCodes.GENERIC_ERROR);
            }

            BigDecimal fromRateNumber = new BigDecimal(fromRate);
            BigDecimal toRateNumber = new BigDecimal(toRate);

            // A zero rate is reported as a missing currency instead of being used in the
            // arithmetic.
            if (ZERO.compareTo(fromRateNumber) == 0 || ZERO.compareTo(toRateNumber) == 0) {
                throw new ConversionException(ConversionException.ErrorCodes.NO_CURRENCY);
            }

            //convert most currency to USD, then convert USD to currency user select
            BigDecimal usdValue = fromUnit.divide(currentValue, fromRateNumber);
            currentValue = toUnit.multiply(usdValue, toRateNumber);
        }
        // compareTo ignores scale, so a result such as 0.000 comes back as the plain ZERO
        // constant.
        if (ZERO.compareTo(currentValue) == 0) return ZERO;

        return currentValue;
    }

    static public void init(Context context) {
        cacheFile = new File(context.getFilesDir(), CURRENCY_DIR + "/" + CACHE_FILE_NAME);
        seedCache(context);
    }

    public static void updateRates(Context context) {
        provider().refresh(context);
    }

    public static void refreshIfStale(Context context) {
        provider().refreshIfStale(context);
    }

    /**
     * A new instance per call means convert loads and parses the file twice, once for each rate.
     */
    private static RateCache provider() {
        return new FloatRatesCache();
    }

    /**
     * The keys include USD, which load adds itself; if the file fails to parse, the set is empty.
     */
    public static Set<String> getCurrencyCodes(Context context) {
        return provider().getRates().keySet();
    }

    private BufferedReader openReader() {
        return null;
    }

    public Process startProcess() {
        return null;
    }

    protected Appendable newAppendable() {
        return null;
    }

    static private void seedCache(Context context) {
        if (cacheFile == null) throw new RuntimeException("initData not called");

        boolean seedWithInitialData = true;
        if (cacheFile.exists()) {
            try {
                FileInputStream fis = new FileInputStream(cacheFile);
                String content = StreamUtils.readString(fis);
                fis.close();
                // A read failure skips this line, leaving the flag true so the bundled copy
                // overwrites the file.
                seedWithInitialData = content.isEmpty();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (seedWithInitialData) {
            try {
                InputStream is = context.getResources().openRawResource(R.raw.usd);
                String content = StreamUtils.readString(is);
                is.close();

                StreamUtils.writeString(cacheFile, content);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
