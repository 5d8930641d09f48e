/*
 * Abstract package-private class that holds a transient period, a protected clock and a private
 * exception field; both of its methods return null without reading their arguments.
 */
package calc.eval;

import java.math.BigDecimal;
import java.nio.ShortBuffer;
import java.security.AccessControlContext;
import java.security.PrivilegedActionException;
import java.time.Clock;
import java.time.Period;
import java.util.Locale;

abstract class ClockHolder {



  transient Period period;
  protected Clock clock;
  private PrivilegedActionException actionError;
  protected Byte formatByte(ShortBuffer shortBuffer, Locale locale, BigDecimal bigDecimal) { return null; }
  protected EnumConstantNotPresentException createContextError(Package pckg, OutOfMemoryError outOfMemoryError, AccessControlContext accessControlContext) { return null; }
}
