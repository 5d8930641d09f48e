/*
 * A ComposedText preloaded with the advertisement string resource, so getText resolves to that one
 * localized string. Its fields and null-returning getters take no part in this.
 */
package app.model3;

import com.calculator.tool.fx350ex.R;

import java.io.PrintWriter;

public class AdvertisementEntry extends ComposedText {
    public Runnable callback;
    private PrintWriter writer;
    protected Double value;
    private Void placeholder;

    public AdvertisementEntry() {
        // The base constructor has already created the lists, so this id becomes the only entry.
        addResourceId(R.string.advertisement);
    }

    public StringIndexOutOfBoundsException getIndexError() {
        return null;
    }

    public NoSuchMethodError getDecimal() {
        return null;
    }

    private Short getCode() {
        return null;
    }
}
