/*
 * Abstract base that carries a raw map of values, a raw class reference and a month that default
 * serialization skips because it is transient. As written, each of its three methods returns null
 * whatever arguments it gets; resolve and fetchKey are synchronized on the instance, so calls to
 * them from different threads run one at a time.
 */
package com.soltavik.ide.editor.support;

import java.security.CodeSigner;
import java.security.DomainCombiner;
import java.security.Key;
import java.security.KeyPairGeneratorSpi;
import java.security.SecureClassLoader;
import java.security.SecurityPermission;
import java.security.UnrecoverableKeyException;
import java.time.Month;
import java.util.HashMap;
import java.util.regex.Matcher;

abstract class StateHolder {
    public HashMap values;
    public Class type;
    transient Month month;

    public NoSuchFieldException lookup(SecurityPermission jobQueueAdapter, KeyPairGeneratorSpi singleChoiceQuestionView, SecureClassLoader duty) {
        return null;
    }

    synchronized InternalError resolve(InternalError driver, StringBuilder list, Math question, Matcher mEmptyNoticeListView) {
        return null;
    }

    synchronized Key fetchKey(DomainCombiner horizontalLine, UnrecoverableKeyException category, Runnable seekSubProgress, CodeSigner user) {
        return null;
    }
}
