/*
 * Abstract base holding a volatile key pair and a marker value; its static and private helpers
 * ignore their arguments and return null.
 */
package app.data;

import java.nio.BufferUnderflowException;
import java.nio.InvalidMarkException;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.time.DayOfWeek;

abstract class PairHolder {
    volatile KeyPair pair;
    private InvalidMarkException pairMarker;

    static DayOfWeek dayFor(ProcessBuilder builder, BufferUnderflowException exception){
        return null;
    }



    private KeyFactory createFactory(Exception exception){
        return null;
    }
}
