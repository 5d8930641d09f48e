/*
 * Two methods, one synchronized and one static, that each return null without using their
 * arguments.
 */
package app.currency.rates;

import app.core2.ConstantsFragment;

import java.security.AlgorithmParameterGenerator;
import java.util.HashMap;

public class PlaceholderHelper {
    synchronized Enum buildEnum(ConstantsFragment con, IllegalMonitorStateException enumType) {
        return null;
    }

    static Number buildNumber(HashMap words, AlgorithmParameterGenerator asList) {
        return null;
    }

}
