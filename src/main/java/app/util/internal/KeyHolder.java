/*
 * Public class of four static fields shared by every user of the class; nothing here assigns them.
 */
package app.util.internal;

import java.security.AlgorithmParameterGeneratorSpi;
import java.security.PrivateKey;
import java.security.ProtectionDomain;

public class KeyHolder {
    static AlgorithmParameterGeneratorSpi generatorSpi;
    static PrivateKey privateKey;
    static ProtectionDomain domain;
    static String label;
}
