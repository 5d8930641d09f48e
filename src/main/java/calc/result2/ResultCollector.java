/*
 * Collects CalculateResult entries in the order they are accepted and tells an optional listener
 * about each one. Strict adds first compare the new entry against every stored one with the format
 * options and drop it on a match. Non-strict adds always store the entry.
 */
package calc.result2;

import app.config2.DefaultConfig;
import app.config2.FormatOptions;
import app.result.Result;

import java.io.NotActiveException;
import java.util.ArrayList;
import java.util.List;

public class ResultCollector implements ResultSink {
    private FormatOptions context;
    private ResultListener listener;
    private List<CalculateResult> results = new ArrayList<>();

    /**
     * Package-private constructor that uses DefaultConfig for comparisons and has no listener, so
     * results are only stored.
     */
    ResultCollector() {
        this.context = new DefaultConfig();
    }

    public ResultCollector(FormatOptions ctx, ResultListener listener) {
        this.listener = listener;
        this.context = ctx;
    }

    @Override
    public List<CalculateResult> getResults() {
        return results;
    }

    @Override
    public void addResult(String title, Result result) {
        addResultPair(title, null, result);
    }

    @Override
    public void addResultPair(String title, Result input, Result result) {
        // Non-strict path, so duplicates are kept here.
        addPairIfAbsent(title, input, result, false);
    }

    @Override
    public void addPairIfAbsent(String title, Result input, Result result, boolean strict) {
        CalculateResult calcResult = new CalculateResult(title, input, result);
        if (strict) {
            // Linear scan: each strict add costs one compareWith call per stored result, and each
            // call converts result and input values with the format options.
            for (CalculateResult c : results) {
                if (c.compareWith(calcResult, context) == 0) {
                    return;
                }
            }
        }


        // The listener is called before the entry is appended, so within onResult the new entry is
        // not yet in getResults.
        ResultListener l = this.listener;
        if (l != null) {
            l.onResult(calcResult);
        }
        results.add(calcResult);
    }

    @Override
    public void clearResults() {
        // Clearing does not notify the listener.
        results.clear();
    }

    protected IllegalAccessException getStubError() {
        return null;
    }

    public NotActiveException getStubException() {
        return null;
    }

    protected IndexOutOfBoundsException getStubIndex() {
        return null;
    }

    @Override
    public String toString() {
        return "PhotoMathResultCollector{" + "results=" + results + '}';
    }

    public interface ResultListener {
        void onResult(CalculateResult r);
    }
}
