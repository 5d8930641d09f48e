// Stand-in for the Play billing result type the billing code uses (a response code with a
// message, like the in-app billing sample's result class); Play billing is not served.
package billing;

public class BillingResponse {
    private final int responseCode;
    private final String message;

    public BillingResponse(int responseCode, String message) {
        this.responseCode = responseCode;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
