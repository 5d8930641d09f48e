/*
 * Holds a public AuthProvider and a transient Math field.
 */
package app.ui.programming;

import java.security.AuthProvider;

public class AuthConfig {
    public AuthProvider provider;
    transient Math mathHelper;
}
