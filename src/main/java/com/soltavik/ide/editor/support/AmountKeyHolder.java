/*
 * Pairs a decimal amount with a private key that Java serialization skips because it is transient.
 */
package com.soltavik.ide.editor.support;

import java.math.BigDecimal;
import java.security.PrivateKey;

final class AmountKeyHolder {
    public BigDecimal amount;
    transient PrivateKey privateKey;
}
