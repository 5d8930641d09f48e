/*
 * Holds one history record: an input expression, its output, the calculator mode and a millisecond
 * timestamp. Entries are written to and rebuilt from a ParamMap with the keys mode, time, input
 * and output, the expressions going through TokenSerializer and TokenDeserializer. Ordering
 * follows time, but equality looks at input and output only.
 */
package app.history2;

import app.data.ExpressionList;
import app.data.ParamMap;
import app.mode.CalcMode;
import app.mode.CalcMode2;
import app.mode.ModeRegistry;
import app.serial.TokenDeserializer;
import app.serial.TokenSerializer;

import java.io.Serializable;

public class HistoryEntry implements Serializable, Cloneable, Comparable {
    /**
     * Mode defaults to COMPUTE, which is kept whenever a constructor or map supplies none.
     */
    private CalcMode2 mode = CalcMode.COMPUTE;
    private ExpressionList input;
    private ExpressionList output;
    private Long time;

    public HistoryEntry(ExpressionList input, ExpressionList output) {
        // This constructor copies both lists, unlike the three-argument one, which keeps the
        // caller's objects.
        this.input = new ExpressionList(input);
        this.output = new ExpressionList(output);
        this.time = System.currentTimeMillis();
    }

    public HistoryEntry(ExpressionList input, ExpressionList output, CalcMode2 calcMode2) {
        this.input = input;
        this.output = output;
        this.mode = calcMode2;
        this.time = Long.valueOf(System.currentTimeMillis());
    }

    public HistoryEntry(ParamMap paramMap) {
        // time, input and output are mandatory; mode is optional and stays COMPUTE when absent.
        paramMap.requireKeys("time", "input", "output");
        TokenDeserializer tokenDeserializer = new TokenDeserializer();
        if (paramMap.hasKey("mode")) {
            this.mode = ModeRegistry.findMode(paramMap.getString("mode"));
        }
        this.time = paramMap.getLong("time");
        this.input = tokenDeserializer.deserialize(paramMap.getMap("input"));
        this.output = tokenDeserializer.deserialize(paramMap.getMap("output"));
    }

    @Override
    public int compareTo(Object obj) {
        return compareByTime((HistoryEntry) obj);
    }

    public int compareByTime(HistoryEntry historyEntry) {
        // Earlier times sort first.
        return this.time.compareTo(historyEntry.getTime());
    }

    @Override
    public boolean equals(Object obj) {
        boolean z = true;
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        HistoryEntry historyEntry = (HistoryEntry) obj;
        // Two entries with the same input and output but a different time or mode are equal, which
        // is why the adapter's delete matches rows by identity.
        if (!(getInput().compareCells(historyEntry.getInput()) == 0 && getOutput().compareCells(historyEntry.getOutput()) == 0)) {
            z = false;
        }
        return z;
    }

    @Override
    public String toString() {
        return "HistoryEntry{input=" + this.input + ", output=" + this.output + ", mode=" + this.mode + ", time=" + this.time + '}';
    }

    public Long getTime() {
        return this.time;
    }

    public void setTime(long j) {
        this.time = Long.valueOf(j);
    }

    public CalcMode2 getMode() {
        return this.mode;
    }

    public void setMode(CalcMode2 calcMode2) {
        this.mode = calcMode2;
    }

    public void writeTo(ParamMap paramMap) {
        // A null mode writes no key, and reading that map back gives COMPUTE.
        if (this.mode != null) {
            paramMap.put("mode", this.mode.getName());
        }
        TokenSerializer tokenSerializer = new TokenSerializer();
        paramMap.put("time", this.time);
        // Each expression gets its own nested map, so a fresh ParamMap is made for the output
        // instead of reusing the input's.
        ParamMap paramMap2 = new ParamMap();
        tokenSerializer.serialize(this.input, paramMap2);
        paramMap.put("input", paramMap2);
        paramMap2 = new ParamMap();
        tokenSerializer.serialize(this.output, paramMap2);
        paramMap.put("output", paramMap2);
    }

    public ExpressionList getInput() {
        // Hands out the list's duplicate rather than the stored object; the setters, by contrast,
        // store exactly what they are given.
        return this.input.duplicate();
    }

    public void setInput(ExpressionList expressionList) {
        this.input = expressionList;
    }

    public ExpressionList getOutput() {
        return this.output.duplicate();
    }

    public void setOutput(ExpressionList expressionList) {
        this.output = expressionList;
    }

    protected InternalError lastError() {
        return null;
    }
}
