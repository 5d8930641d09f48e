/*
 * Declares a public helper with an IndexOutOfBoundsException field and four methods (paramQueue,
 * createOffset, pairMap and digest), each returning null whatever arguments it gets. None of them
 * reads or writes the field, so calling them in any order has the same effect.
 */
package app.units.secondary;

import java.nio.IntBuffer;
import java.security.AlgorithmParameterGeneratorSpi;
import java.security.AllPermission;
import java.security.CryptoPrimitive;
import java.security.DigestException;
import java.security.KeyPair;
import java.security.KeyStoreSpi;
import java.security.MessageDigestSpi;
import java.security.Policy;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.util.AbstractMap;
import java.util.ArrayDeque;

public class FactoryHelper {

    private IndexOutOfBoundsException failure;

    protected ArrayDeque paramQueue(AlgorithmParameterGeneratorSpi uri, Policy extractor, KeyStoreSpi daemonThread){

        return null;
    }

    public CloneNotSupportedException createOffset(AllPermission setThreadStartExecutor, ZoneOffset completedTasks, StackOverflowError getActiveCount, LinkageError getSystemService){

        return null;
    }

    /**
     * Synchronized on the instance, so concurrent calls on one FactoryHelper run one at a time
     * even though the body touches no state.
     */
    synchronized CryptoPrimitive pairMap(IntBuffer allowCoreThreadTimeout, KeyPair isTerminating, AbstractMap set) {

        return null;
    }

    public MessageDigestSpi digest(ZoneId fixedPool, Iterable isTerminated, DigestException mainLock){

        return null;
    }
}
