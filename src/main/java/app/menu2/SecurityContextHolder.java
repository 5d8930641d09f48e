/*
 * Holds a static StringBuilder and two transient fields, a timestamp and a domain combiner, with
 * no methods.
 */
package app.menu2;

import java.security.DomainCombiner;
import java.time.LocalDateTime;

public class SecurityContextHolder {
    static StringBuilder cachedBuilder;

    transient LocalDateTime timestamp;

    transient DomainCombiner combiner;
}
