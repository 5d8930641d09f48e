package app.math.rules;

import eval.config.EvaluateConfig;
import org.e.c.l.ay;
import org.e.c.l.z;

/**
 * Symbols can be stored by name or by symbol, and expressions can be parsed and normalized.
 */
public interface SymbolTable {
    z findSymbol(String name);

    z copyExpr(z expr);

    z normalizeWith(z expr, EvaluateConfig config);

    void putSymbol(String name, z value);

    void putSymbol(ay symbol, z value);

    z getSymbol(String name);

    z normalize(z expr);

    z parseExpr(String input);
}
