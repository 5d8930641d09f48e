/*
 * Abstract class whose three methods, two final and one protected, each ignore their arguments and
 * return null; subclasses cannot override the final ones, so those calls return null in every
 * subclass.
 */
package c.s.editor;

import app.data.CellMatrix;

import java.security.AllPermission;
import java.security.DigestInputStream;
import java.security.KeyException;
import java.security.KeyFactorySpi;
import java.time.OffsetTime;

abstract class FactoryHolder {
    final CellMatrix createMatrix(NoSuchFieldException fieldException, OffsetTime time, EnumConstantNotPresentException enumException, KeyException keyException){return null;}
    protected AllPermission createPermission(DigestInputStream stream, NullPointerException exception){return null;}
    
    
    
    final KeyFactorySpi getKeyFactory(){return null;}
    
}
