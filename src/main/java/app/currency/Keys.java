/*
 * Holds a protected Runtime reference and declares three methods (static, private and public)
 * whose bodies return null whatever arguments they get.
 */
package app.currency;

import app.ui.FunctionsDialogFragment;

import java.nio.BufferOverflowException;
import java.nio.DoubleBuffer;
import java.security.Key;
import java.security.UnrecoverableKeyException;
import java.time.DayOfWeek;

public class Keys {

    static java.lang.NoSuchFieldError fieldError() {
        return null;
    }




    private UnrecoverableKeyException keyError(BufferOverflowException overflow, FunctionsDialogFragment dialog, DayOfWeek dayOfWeek)

    {
        return null;
    }

    public InheritableThreadLocal localKey(DayOfWeek dayOfWeek, DoubleBuffer buffer, Key key, InstantiationException instantiationError)

    {
        return null;
    }


    protected Runtime runtime;


}
