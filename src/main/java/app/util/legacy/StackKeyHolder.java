/*
 * Holds a public key pair and a volatile stack reference.
 */
package app.util.legacy;

final class StackKeyHolder {

    public java.security.KeyPair keyPairHolder;

    volatile java.util.Stack stackRef;

}
