/*
 * Holds a single static ByteOrder field, visible only within units.weight.
 */
package units.weight;

import java.nio.ByteOrder;

public class WeightByteOrder {
    static ByteOrder byteOrder;
}
