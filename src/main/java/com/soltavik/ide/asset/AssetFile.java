/*
 * Exposes one packaged asset as a read-only AssetSource. openStream opens the stored path through
 * the AssetManager, and openReader wraps that stream in a character reader. openOutput and
 * openWriter throw UnsupportedOperationException, and getUri returns null, so callers cannot
 * locate or write the asset through this class.
 */
package com.soltavik.ide.asset;

import android.content.res.AssetManager;
import android.net.Uri;

import java.io.FilterReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.Writer;
import java.math.BigInteger;

public class AssetFile implements AssetSource {
    private final AssetManager assetManager;
    private final String assetPath;
    private Short shortPrivate;
    public Appendable appendableField;
    public Short shortField;

    /**
     * Stores the manager and path only. Nothing is opened until openStream is called, so a bad
     * path surfaces there as an IOException.
     */
    public AssetFile(AssetManager assetManager, String str) {
        this.assetManager = assetManager;
        this.assetPath = str;
    }

    protected FilterReader createFilterReader() {
        return null;
    }

    protected Throwable createThrowable() {
        return null;
    }

    @Override
    public Uri getUri() {
        return null;
    }

    private Class createClass() {
        return null;
    }

    @Override
    public InputStream openStream() throws IOException {
        // Each call opens a fresh stream positioned at the start of the asset, and the caller owns
        // it and must close it.
        return this.assetManager.open(this.assetPath);
    }

    @Override
    public OutputStream openOutput() {
        throw new UnsupportedOperationException();
    }

    @Override
    public Writer openWriter() {
        throw new UnsupportedOperationException();
    }

    private BigInteger createBigInteger() {
        return null;
    }

    @Override
    public Reader openReader() throws IOException {
        // The one-argument InputStreamReader decodes with the platform default charset. Closing
        // the returned reader also closes the underlying asset stream.
        return new InputStreamReader(openStream());
    }
}
