/*
 * Every method here returns null without reading its parameters, and nothing in the class assigns
 * the fields, so they keep their default values.
 */
package app.binding;

import java.security.AllPermission;
import java.security.GuardedObject;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.PolicySpi;
import java.security.ProviderException;
import java.security.PublicKey;
import java.security.SignatureException;
import java.time.DateTimeException;
import java.util.ArrayList;
import java.util.Locale;
import java.util.regex.Matcher;

public class PlaceholderHolder {
    private Key    key;
    public Locale  locale;
    volatile AllPermission	permission;

    /**
     * synchronized makes the call hold this instance's lock, even though the body only returns
     * null.
     */
    synchronized NumberFormatException findEntries(ArrayList funcs) {
        return null;
    }
    protected PublicKey loadPublicKey(OutOfMemoryError error, DateTimeException exception, RuntimeException runtimeException) { return null;}
    strictfp ProviderException buildProvider(KeyStoreException error, Process process, Matcher matcher, GuardedObject t) { return null;}
    public PolicySpi createSpi(SignatureException error, KeyManagementException exception, ProcessBuilder builder, InvalidKeyException keyException) { return null;}
}
