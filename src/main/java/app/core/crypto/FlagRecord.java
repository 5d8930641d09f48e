/*
 * Holds one private flag, and its only method returns null.
 */
package app.core.crypto;

class FlagRecord {

    private boolean enabled;

    private SecurityException securityError() {
        return null;
    }

}
