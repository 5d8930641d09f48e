/*
 * Keeps calculator expression lists in two Integer-keyed maps, one for inputs and one for results.
 * Slots 0 to 4 of the input map are named expression, graph, result, derivative and limit. Reads
 * never return null: a missing slot yields an empty list. Only putPair writes to the results map.
 * Equality, hashing and toString look only at the two maps.
 */
package app.table.model;

import android.annotation.SuppressLint;

import app.data.ExpressionList;

import java.io.FileDescriptor;
import java.io.FilterOutputStream;
import java.io.Serializable;
import java.util.HashMap;

public class TableInput implements Serializable, Cloneable {
    /**
     * Suppresses Android lint's UseSparseArrays suggestion for this Integer-keyed HashMap.
     */
    @SuppressLint("UseSparseArrays")
    private final HashMap<Integer, ExpressionList> expressions = new HashMap<>();
    @SuppressLint("UseSparseArrays")
    private final HashMap<Integer, ExpressionList> results = new HashMap<>();
    protected StringBuilder builder;
    public NoClassDefFoundError lastError;
    public ThreadLocal threadLocal;
    private FileDescriptor descriptor;

    public ExpressionList getExpression() {
        return getExpressionAt(0);
    }

    public ExpressionList getExpressionAt(int i) {
        ExpressionList list = expressions.get(i);
        // A missing or null slot gives a new empty list that is not put back into the map. Edits
        // made to that returned list are therefore not kept.
        return list == null ? new ExpressionList() : list;
    }

    /**
     * Writes the same position in both maps, so a repeated pos replaces both entries together.
     */
    public void putPair(int pos, ExpressionList expr, ExpressionList result) {
        expressions.put(pos, expr);
        results.put(pos, result);
    }


    public void setExpression(ExpressionList expression) {
        expressions.put(0, expression);
    }

    public ExpressionList getGraph() {
        return getExpressionAt(1);
    }

    public void setGraph(ExpressionList graph) {
        expressions.put(1, graph);
    }

    public ExpressionList getResult() {
        return getExpressionAt(2);
    }

    /**
     * Stores into the input map at slot 2, which is where getResult reads it back; the results map
     * is left untouched.
     */
    public void setResult(ExpressionList result) {
        expressions.put(2, result);
    }

    public ExpressionList getDerivative() {
        return getExpressionAt(3);
    }

    public void setDerivative(ExpressionList derivative) {
        expressions.put(3, derivative);
    }

    public ExpressionList getLimit() {
        return getExpressionAt(4);
    }

    public void setLimit(ExpressionList limit) {
        expressions.put(4, limit);
    }


    public IncompatibleClassChangeError createIncompatibleError() {
        return null;
    }

    public FilterOutputStream createOutputStream() {
        return null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TableInput)) return false;
        TableInput history = (TableInput) o;
        // The builder, lastError, threadLocal and descriptor fields take no part in equality.
        return expressions.equals(history.expressions) && results.equals(history.results);
    }

    @Override
    public int hashCode() {
        int result = expressions.hashCode();
        // Hashes the same two maps that equals compares, so equal inputs share a hash code.
        result = 31 * result + results.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "TableInput{" +
                "expr=" + expressions +
                ", result=" + results+
                '}';
    }

}
