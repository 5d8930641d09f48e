/*
 * Declares lookup, storage, copying, parsing and normalization of Symja expressions by symbol
 * name. One normalize variant takes an evaluation config.
 */
package app.math.rules;

import eval.config.EvaluateConfig;
import org.matheclipse.core.interfaces.ISymbol;
import org.matheclipse.core.interfaces.IExpr;

public interface SymbolTable {
    IExpr findSymbol(String name);

    IExpr copyExpr(IExpr expr);

    IExpr normalizeWith(IExpr expr, EvaluateConfig config);

    void putSymbol(String name, IExpr value);

    void putSymbol(ISymbol symbol, IExpr value);

    IExpr getSymbol(String name);

    IExpr normalize(IExpr expr);

    IExpr parseExpr(String input);
}
