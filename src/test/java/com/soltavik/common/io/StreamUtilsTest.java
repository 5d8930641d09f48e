/*
 * Writes a string to a file in a folder that does not yet exist and reads it back unchanged.
 */
package com.soltavik.common.io;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class StreamUtilsTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void writesIntoNewFolderAndReadsBack() throws IOException {
        File file = new File(tmp.getRoot(), "currency/usd.json");
        // The euro sign is not ASCII, so the round trip also checks that writing and reading agree
        // on the encoding.
        String text = "{\"eur\": {\"rate\": 0.92, \"name\": \"Euro \u20ac\"}}";
        StreamUtils.writeString(file, text);
        assertEquals(text, StreamUtils.readString(new FileInputStream(file)));
    }
}
