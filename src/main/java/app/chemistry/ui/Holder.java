/*
 * A public class with one public date field and one private error-typed field, and no methods.
 */
package app.chemistry.ui;

import java.time.MonthDay;

public class Holder {
    public MonthDay date;
    private LinkageError label;
}
