/*
 * A token sequence built on ArrayList<MathToken> that adds fluent edit helpers returning this,
 * conversion from plain values, and an ordering by length and then token by token. CellMatrix
 * keeps one of these per cell.
 */
package app.data;

import app.calc.token.NumberToken;
import app.math.token.MathToken;
import app.math.token.QuotedToken;
import expr.check.ExpressionUtils;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class ExpressionList extends ArrayList<MathToken> implements Serializable, Cloneable, Comparable {
    /**
     * ZERO and ONE are single shared mutable lists, so any in-place edit made through them is seen
     * by every holder.
     */
    public static final ExpressionList ZERO = new ExpressionList(new NumberToken(0));
    public static final ExpressionList ONE = new ExpressionList(new NumberToken(1));
    protected OutOfMemoryError error;

    public static ExpressionList empty() {
        return new ExpressionList();
    }

    public ExpressionList() {
        super();
    }

    public ExpressionList(int size) {
        super(size);
    }

    public ExpressionList(MathToken... tokens) {
        super();
        this.addAll(Arrays.asList(tokens));
    }

    public ExpressionList(Collection<? extends MathToken> tokens) {
        super(tokens);
    }

    /**
     * Numbers go through toString into a NumberToken, so 2.5 becomes "2.5". Strings become a
     * QuotedToken, and tokens are wrapped as they are; anything else, including null, throws
     * RuntimeException.
     */
    public static ExpressionList fromValue(Object value){
        if (value instanceof Number){
            return new ExpressionList(new NumberToken(value.toString()));
        }
        if (value instanceof String){
            return new ExpressionList(new QuotedToken((String) value));
        }
        if (value instanceof MathToken){
            return new ExpressionList((MathToken) value);
        }
        throw new RuntimeException("Not implement yet. value " + value);
    }

    public static ExpressionList of(MathToken...tokens){
        return new ExpressionList(tokens);
    }

    public ExpressionList insertAt(int index, ExpressionList list){
        super.addAll(index,list);
        return this;
    }

    public ExpressionList insert(int index,MathToken token){
        super.add(index,token);
        return this;
    }

    public ExpressionList append(MathToken token){
        super.add(token);
        return this;
    }

    /**
     * start is inclusive and end exclusive. The tokens are copied into a new list, so later
     * structural edits to either list do not affect the other.
     */
    public ExpressionList slice(int start,int end){
        List<MathToken> subList = super.subList(start,end);
        return new ExpressionList(subList);
    }

    /**
     * Places each token at index plus its position, which keeps their order: inserting x and y at
     * 1 into [a, b] gives [a, x, y, b].
     */
    public void insertAt(int index,MathToken...tokens){
        for (int i=0,length=tokens.length;i<length;i++) {
            super.add(index+i,tokens[i]);
        }
    }

    public void replaceWith(ExpressionList with){
        this.clear();
        this.addAll(with);
    }

    public void replaceAllWith(List<? extends MathToken> with){
        this.clear();
        this.addAll(with);
    }


    /**
     * ArrayList.clone makes a new list that holds the same token objects.
     */
    public ExpressionList duplicate(){
        return (ExpressionList) super.clone();
    }

    public ExpressionList appendAll(ExpressionList src){
        addAll(src);
        return this;
    }

    /**
     * Matches by identity rather than equals and removes only the first match; returns null when
     * no element is the same object.
     */
    public MathToken removeElement(Object e){
        for (int i=0;i<size();i++){
            if (e == this.get(i)){
                return this.remove(i);
            }
        }
        return null;
    }

    public void setSingle(MathToken token) {
        this.clear();
        this.add(token);
    }

    /**
     * Shorter lists sort first. Lists of equal length are ordered by the first token pair whose
     * compareWith result is nonzero, and 0 means every pair compared equal.
     */
    public int compareCells(ExpressionList list) {
        if (this.size() != list.size()) {
            return Integer.valueOf(this.size()).compareTo(list.size());
        }
        for (int i = 0; i < this.size(); i++) {
            if (this.get(i).compareWith(list.get(i)) != 0) {
                return this.get(i).compareWith(list.get(i));
            }
        }
        return 0;
    }


    public ExpressionList simplify() {
        return ExpressionUtils.simplifyOrCopy(this);
    }


    public ExpressionList prepend(MathToken token){
        this.add(0,token);
        return this;
    }


    @Override
    public Object clone() {
        return this.duplicate();
    }

    @Override
    public int compareTo(Object o) {
        // Any argument that is not an ExpressionList throws ClassCastException.
        return this.compareCells((ExpressionList) o);
    }

    /**
     * last, first, dropLast and dropFirst all throw IndexOutOfBoundsException on an empty list.
     */
    public MathToken last() {
        return this.get(this.size() - 1);
    }

    public MathToken first() {
        return this.get(0);
    }

    public void dropLast() {
        this.remove(this.size() - 1);
    }

    public void dropFirst() {
        this.remove(0);
    }
}
