/*
 * Groups three methods that each return null regardless of their arguments, plus three fields with
 * no initializer. The return type of handle comes from the app.ui.edit package, so compiling this
 * class needs that package.
 */
package app.converter.impl;

import java.nio.CharBuffer;
import java.security.KeyPairGeneratorSpi;
import java.security.PermissionCollection;
import java.security.Policy;
import java.util.AbstractCollection;

public class Stubs {

    protected app.ui.edit.Calculator handle(Thread thread, NoSuchMethodException e) { return null; }
    public AbstractMethodError handleChars(CharBuffer buffer, Character character, NoSuchFieldException e) { return null; }
    public ReflectiveOperationException reflectError;
    public InstantiationException handleAll(PermissionCollection collection, Readable readable, AbstractCollection abstractCollection, Policy policy) { return null; }
    transient KeyPairGeneratorSpi keyGen;
    public Runnable task;
}
