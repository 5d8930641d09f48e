/*
 * Receives the outcome of one asynchronous computation, either as a result or as an exception.
 */
package calc.result;

public interface ResultCallback<V> {
    void onSuccess(V result);
    void onError(Exception e);
}
