/*
 * Pairs a permission field with a synchronized method that returns null instead of a Matcher.
 */
package calc.render;

import java.security.SecurityPermission;
import java.util.regex.Matcher;

public class MatcherHolder {
    private SecurityPermission permission;

    synchronized Matcher createMatcher() {
        return null;
    }
}
