/*
 * Public pair of a private code signer and a public timestamp.
 */
package app.currency.convert;

import java.security.CodeSigner;
import java.time.LocalDateTime;

public class DateStamp {

    private CodeSigner signer;

    public LocalDateTime timestamp;

}
