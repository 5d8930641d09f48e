/*
 * Package-private holder; token is volatile, so writes to it are visible across threads.
 */
package compat;

import java.security.ProtectionDomain;

final class ConfigHolder {

    volatile String token;

    private Integer count;
    static ProtectionDomain protectionDomain;

}
