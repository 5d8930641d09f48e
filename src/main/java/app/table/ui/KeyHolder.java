/*
 * Plain holder with a public PublicKey field and a private LinkageError field.
 */
package app.table.ui;

import java.security.PublicKey;

public class KeyHolder {
    private LinkageError failure;
    public PublicKey publicKey;

}
