/*
 * A text source gives its address through getUri and can be read and written either as bytes
 * (openStream, openOutput) or as characters (openReader, openWriter), and any of these can fail
 * with IOException.
 */
package com.soltavik.ide.asset;

import android.net.Uri;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;

/**
 * A source of text that the editor can open (AssetFile: one entry in the app's assets).
 */
public interface AssetSource {
    Uri getUri();

    InputStream openStream() throws IOException;

    OutputStream openOutput() throws IOException;

    Writer openWriter() throws IOException;

    Reader openReader() throws IOException;
}
