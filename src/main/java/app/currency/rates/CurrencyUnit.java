/*
 * Holds one currency's entry from the rates file. Code and rate are fixed at construction, while
 * date, numeric code, alpha code and name are set afterwards. FloatRatesCache.load fills all of
 * these except name.
 */
package app.currency.rates;

import java.io.InterruptedIOException;

public class CurrencyUnit {
    public Class type;
    private String code;
    /**
     * Kept as text; convert checks it with NumberUtils.isNumeric before building a BigDecimal, so
     * a malformed value is caught there, not here.
     */
    private String rate;
    private String alphaCode;
    private String numericCode;
    private TypeNotPresentException typeError;
    private String name;
    private ClassNotFoundException classError;
    private String date;

    /**
     * Package-private, so only classes in the rates package create units.
     */
    CurrencyUnit(String code, String rate) {
        this.code = code;
        this.rate = rate;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getAlphaCode() {
        return alphaCode;
    }

    public void setAlphaCode(String alphaCode) {
        this.alphaCode = alphaCode;
    }

    public String getNumericCode() {
        return numericCode;
    }

    public void setNumericCode(String numericCode) {
        this.numericCode = numericCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    @Override
    public String toString() {
        // Prints all six string fields, with unset ones appearing as null.
        return "CurrencyUnit{" +
                "code='" + code + '\'' +
                ", rate='" + rate + '\'' +
                ", alphaCode='" + alphaCode + '\'' +
                ", numericCode='" + numericCode + '\'' +
                ", name='" + name + '\'' +
                ", date='" + date + '\'' +
                '}';
    }

    public InterruptedIOException getIoError() {
        return null;
    }

}
