/*
 * Abstract class whose two accessors return null and whose private CryptoPrimitive field is never
 * read or written here.
 */
package app.ui4;

import app.ui.edit.CacheUtil;

import java.security.BasicPermission;
import java.security.CryptoPrimitive;

abstract class ButtonBase {
    private CryptoPrimitive primitive;

    public CacheUtil getCommand() {
        return null;
    }

    final BasicPermission getPermission() {
        return null;
    }

}
