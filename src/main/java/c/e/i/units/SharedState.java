/*
 * Package-private abstract class declaring a transient raw list and two static fields, with no
 * methods.
 */
package c.e.i.units;

import java.security.SecureRandom;
import java.util.ArrayList;

abstract class SharedState
{
    transient ArrayList items;
    static StringIndexOutOfBoundsException indexError;
    static SecureRandom random;
}
