/*
 * Writes each token into its own ParamMap and collects them under the "tokens" key that
 * TokenDeserializer reads, then adds a fixed "1.0" version entry. ExpressionUtils.updateIndices
 * runs on the list before any token writes itself. The method always returns true.
 */
package app.serial;

import android.support.annotation.NonNull;

import app.data.ExpressionList;
import app.data.ParamMap;
import app.math.token.MathToken;
import expr.check.ExpressionUtils;

import java.util.ArrayList;

/**
 * serial tokens
 */

public class TokenSerializer implements Serializer<ParamMap> {
    final static String tokensKey = "tokens";
    private final static String versionKey = "version";

    @SuppressWarnings("unchecked")
    @Override
    public boolean serialize(@NonNull ExpressionList fromList,
                             @NonNull ParamMap toList) {
        ExpressionUtils.updateIndices(fromList);

        ArrayList<ParamMap> listObject = new ArrayList<>();
        for (MathToken token : fromList) {
            ParamMap m = new ParamMap();
            token.writeTo(m);
            listObject.add(m);
        }
        //collect tokens
        toList.put(tokensKey, listObject);
        //save version
        toList.put(versionKey, "1.0");
        return true;
    }
}
