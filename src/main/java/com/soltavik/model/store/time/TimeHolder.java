/*
 * Final class holding a static Identity shared by all instances, a transient memory error, a
 * transient zoned time and a public mark exception.
 */
package com.soltavik.model.store.time;

import java.nio.InvalidMarkException;
import java.security.Identity;
import java.time.ZonedDateTime;

final class TimeHolder {

    static Identity sharedIdentity;

    transient OutOfMemoryError memoryError;

    transient ZonedDateTime zonedTime;

    public InvalidMarkException markError;
}
