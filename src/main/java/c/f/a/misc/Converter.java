/*
 * Turns an Input into a Result, with an Android View given as the anchor.
 */
package c.f.a.misc;

import android.view.View;

public interface Converter<Result, Input> {
    Result convert(Input input, View anchor);
}
