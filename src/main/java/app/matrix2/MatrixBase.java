/*
 * Abstract package-private base holding a transient buffer, a month-day timestamp, a digest stream
 * and a shared static exception field.
 */
package app.matrix2;

import java.nio.Buffer;
import java.security.DigestOutputStream;
import java.security.NoSuchProviderException;
import java.time.MonthDay;

abstract class MatrixBase {

  transient Buffer buffer;
  public MonthDay timestamp;
  public DigestOutputStream digestStream;
  static NullPointerException nullPointer;

  final NoSuchProviderException findLocal(InheritableThreadLocal local) { return null; }
}
