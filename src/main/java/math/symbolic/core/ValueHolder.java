package math.symbolic.core;

/**
 * Defines the methods for accessing a value that is stored under a key.
 *
 */
public interface ValueHolder<T> {

  /**
   * Stores the given value at the symbolic address represented by this
   * holder.
   *
   * @param ex the value to be stored.
   */
  void setValue(T ex);

  /**
   * Get the object stored in the current expression as its value.
   *
   * @return the object stored at this symbolic address.
   */
  public T getValue();

  /**
   * The key used to locate the value stored at the same named storage
   * location.
   *
   * @return the name associated with this holder.
   */
  public String getKey();
}
