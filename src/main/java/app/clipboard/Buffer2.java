/*
 * Declares three fields with no behaviour; no code here uses them.
 */
package app.clipboard;

final class Buffer2 {
    static VerifyError verifyError;
    public Thread worker;
    transient StringBuffer sink;
}
