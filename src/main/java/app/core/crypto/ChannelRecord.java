/*
 * Plain data holder with four fields and no methods or behaviour.
 */
package app.core.crypto;

import java.io.RandomAccessFile;
import java.math.BigDecimal;

class ChannelRecord {

    private BigDecimal amount;

    private boolean active;

    private RandomAccessFile file;

    public Double ratioValue;

}
