/*
 * Signals a token map that no factory could handle; the map appears in the message.
 */
package app.serial;

import app.data.ParamMap;
import eval.error.EvalException;

public class TokenException extends EvalException {
    public TokenException(ParamMap map) {
        super("Couldn't find appropriate token with properties: " + map);
    }
}
