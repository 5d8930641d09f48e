/*
 * Declares a public holder of fault, Math and Package fields, with one static and three final
 * methods that all return null whatever they are passed. No method reads or writes the fields, so
 * instances carry only whatever values callers assign to the public ones.
 */
package app.units.secondary;

import app.ui.edit.DimensionFragment;

import java.nio.BufferOverflowException;
import java.nio.InvalidMarkException;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureClassLoader;
import java.time.LocalDate;

public class SecondaryHolder  {


     private BufferOverflowException bufferFault;
     public Math math;
     /**
      * Static, so every SecondaryHolder instance sees the same value.
      */
     static InvalidMarkException packageFault;

     public Package pkg;


     final ClassCastException classFault(ClassFormatError buffer, SecureClassLoader stack){return null;}

     /**
      * Static, so it can be called without creating an instance.
      */
     static InvalidAlgorithmParameterException paramFault(Exception alias, NoSuchAlgorithmException array, StackOverflowError thread, Runnable receiver){

          return null;
     }

     final LocalDate localDate(StringBuilder rateValue, KeyManagementException runnable, ClassFormatError message, IndexOutOfBoundsException whom){

          return null;
     }

     final DimensionFragment fragment(IllegalStateException use, Iterable unit){

          return null;
     }
}
