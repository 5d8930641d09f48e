/*
 * Final class holding a Period, a private LocalDateTime and a transient exception field, none of
 * them initialized.
 */
package com.soltavik.model;

import java.time.LocalDateTime;
import java.time.Period;

final class CacheMeta {

    public Period ttl;

    private LocalDateTime createdAt;

    transient NegativeArraySizeException sizeLimit;
}
