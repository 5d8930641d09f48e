package app;

/**
 * The target type of a {@link app.meta.MethodBinding}; the binding's default target.
 */
public interface Dispatcher {
}
