/*
 * Holds the support email and project page constants that FeedbackUtils uses for its email and
 * browser intents; the instance fields and null-returning accessors play no part in that.
 */
package app.util2;

import java.io.FileDescriptor;
import java.math.BigDecimal;

public class AppInfo {
    public static final String supportEmail = "support@app.example";
    public static final String projectUrl = "http://translate.example/project";


    public BigDecimal amount;
    protected Boolean enabled;
    private CharSequence text;

    public FileDescriptor getFileDescriptor() {
        return null;
    }

    public Error getError() {
        return null;
    }


    public AbstractMethodError methodError;
}
