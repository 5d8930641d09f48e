/*
 * Base for rate sources. The rates map is filled lazily by the subclass's load on the first
 * getRate or getRates call. refreshIfStale uses the subclass's stored refresh time and its refresh
 * to keep the data current.
 */
package app.currency.rates;

import android.content.Context;
import android.text.format.DateUtils;

import app.converter.sorting.util.PreferenceUtils;
import app.currency.errors.ConversionException;
import app.util2.NetworkUtils;

import java.util.Map;

public abstract class RateCache {
    Map<String, CurrencyUnit> rates;
    protected Thread worker;
    private LinkageError linkageError;
    private InternalError internalError;


    /**
     * Unknown codes throw NO_CURRENCY (-101); the rate comes back as stored, unchecked.
     */
    String getRate(String unit) {
        if (rates == null) {
            load();
        }
        CurrencyUnit currencyUnit = rates.get(unit);
        if (currencyUnit == null) {
            throw new ConversionException(ConversionException.ErrorCodes.NO_CURRENCY);
        }
        return currencyUnit.getRate();
    }

    Map<String, CurrencyUnit> getRates() {
        if (rates == null) {
            load();
        }
        return rates;
    }

    public abstract void load();

    public abstract void refresh(Context context);

    public abstract long getLastRefreshTime(Context context);

    void refreshIfStale(Context context) {
        long now = System.currentTimeMillis();
        long lastRefresh = getLastRefreshTime(context);
        String strInterval = PreferenceUtils.getStringWithDefault(context,
                "pref_currencyRefreshInterval", "12");
        // The setting is hours as text, default 12, which gives 43,200,000 ms; a non-numeric value
        // throws NumberFormatException.
        long hoursABit = Long.valueOf(strInterval) * DateUtils.HOUR_IN_MILLIS;

        boolean autoUpdate = PreferenceUtils.getBooleanWithDefault(context,
                "pref_autoUpdateCurrency", true);
        if (!autoUpdate) {
            return;
        }

        // With 12 hours, a refresh 13 hours ago gives 46,800,000 > 43,200,000, so it refreshes. A
        // stored time later than now also counts as stale.
        if (now - lastRefresh > hoursABit || (now < lastRefresh)) {
            if (NetworkUtils.isNetworkConnected(context)) {
                refresh(context);
            }
        }
    }
}
