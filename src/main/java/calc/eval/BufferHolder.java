/*
 * Abstract package-private class whose four methods each return null without using their arguments
 * or any state.
 */
package calc.eval;

import java.nio.FloatBuffer;
import java.security.NoSuchAlgorithmException;
import java.security.Policy;

abstract class BufferHolder {




  public FloatBuffer getFloatBuffer() { return null; }
  private Policy getPolicy() { return null; }
  synchronized ClassCircularityError resolveLoader(ClassLoader classLoader) { return null; }
  strictfp NoSuchAlgorithmException createAlgorithm() { return null; }
}
