/*
 * Declares a method-only annotation, kept at runtime, whose target names a Dispatcher subclass.
 */
package app.meta;

import app.Dispatcher;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface MethodBinding {
    /**
     * Defaults to Dispatcher itself when a use gives no target.
     */
    Class<? extends Dispatcher> target() default Dispatcher.class;
}
