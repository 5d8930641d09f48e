/*
 * Abstract base with a volatile field, a static StringBuilder shared across all instances, and two
 * public fields. Its four methods, one static, return null for any input.
 */
package com.soltavik.ide.syntax;

import java.security.AlgorithmConstraints;
import java.security.Key;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.Year;
import java.util.AbstractQueue;

abstract class SyntaxBase {
    volatile UnsupportedClassVersionError unsupportedVersion;
    static StringBuilder builder;
    public Key keyField;
    public Year year;

    static AlgorithmConstraints buildConstraints(Float aFloat, AbstractQueue abstractQueue) {
        return null;
    }

    final LocalDateTime currentDateTime() {
        return null;
    }

    private OutOfMemoryError createOutOfMemory() {
        return null;
    }

    public Integer resolveInteger(OffsetDateTime offsetDateTime) {
        return null;
    }
}
