package calc.async;

/**
 * A running evaluation that can be stopped.
 */
public interface KeyLabel {
    void cancelTask();
}
