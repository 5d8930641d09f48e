/*
 * Holds one console run as three final strings, set once by the constructor and read back through
 * the getters. The constructor accepts any values, including null, without checking them.
 */
package app.history3;

/**
 * One run in a console: the input, and its result or its error (the other one empty).
 */
public class KeyLabel {
    private final String input;
    private final String result;
    private final String error;

    public KeyLabel(String input, String result, String error) {
        this.input = input;
        this.result = result;
        this.error = error;
    }

    public String getInput() {
        return input;
    }

    public String getResult() {
        return result;
    }

    public String getError() {
        return error;
    }
}
