/*
 * A final class holding a PolicySpi field and four resolver methods, each returning null without
 * reading its arguments. resolveBuffered is synchronized and so locks on the instance, while the
 * others do not.
 */
package app.ui.premium;

import app.core2.ConverterFragment;

import java.nio.ByteBuffer;
import java.security.Identity;
import java.security.PolicySpi;
import java.time.DateTimeException;
import java.time.Instant;
import java.util.AbstractList;
import java.util.Collections;

final class PolicyResolver {
    private PolicySpi policy;
    synchronized Cloneable resolveBuffered(DateTimeException func, ByteBuffer attribute, IllegalAccessException task)
     { return null; }
    final Collections resolveIdentity(Instant payload, Identity handler)
     { return null; }
    protected ConverterFragment resolveCore()
     { return null; }
    protected NoSuchMethodException resolveList(AbstractList attribute)
     { return null; }
}
