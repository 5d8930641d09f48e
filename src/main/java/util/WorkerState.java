/*
 * Every method returns null, and none touches the fields, which hold a class-wide Instant, a
 * worker thread and a text buffer.
 */
package util;

import java.security.AccessControlContext;
import java.security.CodeSigner;
import java.security.ProviderException;
import java.time.Instant;
import java.time.LocalDate;
import java.util.AbstractCollection;
import java.util.regex.Matcher;

final class WorkerState {
  static Instant timestamp;
  
  /**
   * Volatile, so when one thread assigns worker, the new reference is visible to other threads
   * that read it.
   */
  volatile Thread worker;
  
  protected StringBuilder buffer;
  
  private AbstractCollection buildItems() {
    return null;
  }
  
  public Integer countMatches(Matcher matcher, CodeSigner signer, ProviderException providerException) {
    return null;
  }
  
  strictfp Math computeMath() {
    return null;
  }
  
  /**
   * Synchronized, so it locks this instance while running, even though it returns null at once.
   */
  synchronized LocalDate resolveDate(IllegalMonitorStateException monitorException, StackTraceElement element, Throwable cause, AccessControlContext context) {
    return null;
  }
}
