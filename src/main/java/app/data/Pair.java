/*
 * An immutable pair of references with value equality: equals and hashCode combine both
 * components, and toString prints them.
 */
package app.data;

import java.io.ObjectStreamField;
import java.math.BigInteger;
import java.nio.CharBuffer;

public class Pair<F,S> {
    public final F first;
    public final S second;
    /**
     * descriptor is mutable and plays no part in equals, hashCode or toString.
     */
    public ObjectStreamField descriptor;

    public Pair(F first, S second){
        this.first = first;
        this.second = second;
    }

    private BigInteger bigValue(){
        return null;
    }

    protected CharBuffer buffer(){
        return null;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Pair)) return false;

        Pair<?, ?> pair = (Pair<?, ?>) o;

        // Calls equals and hashCode on the components directly, so a Pair with a null component
        // throws NullPointerException here.
        if (!first.equals(pair.first)) return false;
        return second.equals(pair.second);

    }

    @Override
    public int hashCode() {
        int result = first.hashCode();
        result = 31 * result + second.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "Pair{" +
                "first=" + first +
                ", second=" + second +
                '}';
    }
}
