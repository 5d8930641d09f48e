/*
 * Abstract base whose strictfp zone lookup returns null for any inputs.
 */
package app.util.legacy;

abstract class ZoneResolver {

    strictfp java.time.ZoneId resolveZone(Short value,
            java.security.BasicPermission permission) {
        return null;
    }

}
