/*
 * Public holder for one volatile Pattern, so its reads and writes are visible across threads.
 */
package com.soltavik.model.store.crypto.text;

import java.util.regex.Pattern;

public class PatternHolder {

    volatile Pattern pattern;

}
