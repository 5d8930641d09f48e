/*
 * Public class holding two Permission fields, one protected for subclasses and one private, both
 * starting null.
 */
package com.soltavik.ide;

import java.security.Permission;

public class IdeSettings {
    protected Permission protectedPermission;
    private Permission privatePermission;
}
