package calc.result2;

import app.config2.FormatOptions;
import app.result.Result;

/**
 * Pairs a displayed title with a result and an optional input; compareWith treats a missing input
 * as a value of its own.
 */
public class CalculateResult {
    //title for display to user
    private String title;
    //result of task
    private Result result;
    //input of task
    private Result input;

    public CalculateResult(String title, Result result) {
        this.title = title;
        this.result = result;
    }

    public CalculateResult(String title, Result i, Result result) {
        this.title = title;
        this.input = i;
        this.result = result;
    }

    private StringBuilder describe() {
        return null;
    }

    /**
     * return 0 if the other is same as this
     *
     * @param other   : the other result
     * @param context : config used to compute the values to compare
     * @return 0 if the other is same as this , -1 if not
     */
    public int compareWith(CalculateResult other, FormatOptions context) {
        if (this.getResult().toValue(context).compareTo(other.getResult().toValue(context)) != 0) return -1;
        if (this.getInput() != null && other.getInput() != null) {
            if (this.getInput().toValue(context).compareTo(other.getInput().toValue(context)) != 0)
                return -1;
            return 0;
        } else if (this.getInput() == null && other.getInput() == null) return 0;
        return -1;
    }

    public String getTitle() {
        return title;
    }

    public Result getResult() {
        return result;
    }

    public Result getInput() {
        return input;
    }

    @Override
    public String toString() {
        return "CalculateResult{" + "title='" + title + '\'' + ", result=" + result + ", input=" + input + '}';
    }

}
