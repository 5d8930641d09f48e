package calc.result2;

import java.util.List;

import app.result.Result;

/**
 * Collects the titled results that tasks report.
 */
public interface ResultSink {

    List<CalculateResult> getResults();

    void addResult(String title, Result result);

    void addResultPair(String title, Result input, Result result);

    void addPairIfAbsent(String title, Result input, Result result, boolean strict);

    void clearResults();
}
