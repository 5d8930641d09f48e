/*
 * Pairs a ButtonKey mode with the Converter to run when a button is pressed in that mode, both
 * held in final fields. MultiButtonViewImpl keeps lists of these, picks one by comparing getMode
 * with the requested key, and runs getAction().convert(null, view). The stream-creating methods
 * return null and the public reader is never set here, so they take no part in that path.
 */
package app.ui.button;

import c.f.a.misc.Converter;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.SequenceInputStream;

/**
 * xác định nút để hoạt động
 */
public class ButtonDescriptor {

    /**chế độ*/
    private final ButtonKey mode;
    /**hoạt động của nút*/
    private final Converter<Boolean, Object> action;

    /**Constructor giá trị*/
    public ButtonDescriptor(ButtonKey mode, Converter<Boolean, Object> action) {
        this.mode = mode;
        this.action = action;
    }

    private ObjectInputStream createInputStream() {
        return null;
    }

    /**trả về chế độ*/
    public ButtonKey getMode() {
        return mode;
    }

    public Converter<Boolean, Object> getAction() {
        return action;
    }

    protected InputStreamReader createStreamReader() {
        return null;
    }

    public SequenceInputStream createSequenceStream() {
        return null;
    }

    @Override
    public String toString() {
        return "ButtonDescriptor{" +
                "mMode=" + mode +
                ", mAction=" + action +
                '}';
    }
    public BufferedReader reader;





}
