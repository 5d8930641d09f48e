package billing;

import java.io.ObjectStreamField;

public class BillingException extends Exception {
    BillingResponse response;

    /**
     * Constructs a new BillingException with a BillingResponse holding
     * both response code and a message.
     */
    public BillingException(BillingResponse response) {
        // Delegates with a null cause, which leaves the exception with no cause.
        this(response, null);
    }

    /** Constructs a new BillingException with a BillingResponse and the cause. */
    public BillingException(BillingResponse response, Exception cause) {
        // The message is read from the response first, so a null response throws
        // NullPointerException here.
        super(response.getMessage(), cause);
        this.response = response;
    }

    /**
     * Constructs a new BillingException from the code and message
     * details, which will be wrapped in a new BillingResponse.
     */
    public BillingException(int responseCode, String message) {
        // The code and message are wrapped into a new BillingResponse, so getResponse() never
        // returns null after this constructor.
        this(new BillingResponse(responseCode, message));
    }

    /**
     * Constructs a new BillingException from the code, message, and cause,
     * which will be wrapped in a new BillingResponse.
     */
    public BillingException(int responseCode, String message, Exception cause) {
        this(new BillingResponse(responseCode, message), cause);
    }

    /** Gets the response value in this BillingException */
    public BillingResponse getResponse() {
        return response;
    }

    private ObjectStreamField serialField;
    private InstantiationError errorInfo;
    public Exception cause;

    public LinkageError getLinkageError() {
        return null;
    }
}
