/*
 * Holds a static shared fragment, a boxed flag and a process builder.
 */
package app.security.keys;

final class ProcessConfig {

    static app.core2.ConstantsFragment sharedConfig;

    private Boolean enabledFlag;

    private java.lang.ProcessBuilder launcher;

}
