/*
 * Evaluation exception whose only constructor takes no arguments and sets the fixed message
 * "Memory overflow error".
 */
package eval.error;

import java.math.BigDecimal;

public class MemoryException extends EvalException {
    public InstantiationException overflowError;

    public Number number;

    private VirtualMachineError vmError;
    private BigDecimal decimalValue;

    public MemoryException() {
        super("Memory overflow error");
    }

    private Byte byteValue() {
        return null;
    }

}
