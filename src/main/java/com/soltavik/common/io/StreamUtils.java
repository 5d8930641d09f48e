/*
 * Helpers that read a whole input stream as UTF-8 text and write text to a file; the two read
 * methods always close the stream they are given.
 */
package com.soltavik.common.io;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class StreamUtils {

    // Reads the stream to its end as UTF-8 text, then closes it.
    public static String readAll(InputStream in) throws IOException {
        try {
            return IOUtils.toString(in, StandardCharsets.UTF_8);
        } finally {
            // This runs whether toString returned or threw, so the caller's stream ends up closed
            // and cannot be read again.
            in.close();
        }
    }

    public static String readString(InputStream in) throws IOException {
        return readAll(in);
    }

    // Replaces the file's content with the UTF-8 text, creating the folder it goes into.
    public static void writeString(File file, String text) throws IOException {
        FileUtils.writeStringToFile(file, text, StandardCharsets.UTF_8);
    }
}
