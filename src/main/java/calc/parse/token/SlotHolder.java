/*
 * Final class with two fields and no methods; callers set and read both directly.
 */
package calc.parse.token;

import java.time.MonthDay;

final class SlotHolder {
    public MonthDay date;
    volatile VirtualMachineError error;
}
