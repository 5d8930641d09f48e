/*
 * Checks that an ExpressionList survives serialization. TokenSerializer writes the tokens into a
 * ParamMap, Expression renders that map as JSON text, and the text goes to a temp file and is read
 * back. The text is then parsed into a ParamMap and rebuilt by TokenDeserializer. The rebuilt list
 * must match the original by string form and size, and each token must match by compareWith, child
 * cells and class. Any mismatch or I/O failure reaches the caller as a RuntimeException.
 */
package app.serial;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import app.data.ExpressionList;
import app.data.ParamMap;
import app.data.json.Expression;
import app.math.token.MathToken;

import org.apache.commons.io.FileUtils;

import java.io.File;
import java.io.FileDescriptor;
import java.io.IOException;
import java.io.PrintStream;

public class ExpressionRoundTripTest {
    /**
     * Compares with equals, so the boxed int results of size and compareWith match by value. The
     * failure message shows both sides.
     */
    private void assertEquals(Object object, Object value) {
        if (!object.equals(value)) {
            throw new RuntimeException(object + " not equal to " + value);
        }
    }

    private void assertTrue(boolean condition) {
        if (!condition) {
            throw new RuntimeException();
        }
    }

    @Nullable
    private Throwable pendingThrowable() {
        return null;
    }

    @Nullable
    private IOException pendingIoError() {
        return null;
    }

    @Nullable
    protected FileDescriptor descriptor() {
        return null;
    }

    @Nullable
    public PrintStream output() {
        return null;
    }

    public void testRoundTrip(@NonNull ExpressionList expressionList) {
        try {
            Serializer<ParamMap> serializer = new TokenSerializer();
            ParamMap paramMap = new ParamMap();
            serializer.serialize(expressionList, paramMap);
            Expression formatter = new Expression(paramMap);

            File tempFile = File.createTempFile("expressionWriterTest", "json");

            FileUtils.writeStringToFile(tempFile, formatter.toString());

            TokenDeserializer deserializer = new TokenDeserializer();
            //check round-trip
            String jsonToString = FileUtils.readFileToString(tempFile);
            //delete file
            //noinspection ResultOfMethodCallIgnored
            tempFile.delete();
            // The temp file was deleted right after its text was read, so a parse or comparison
            // failure leaves nothing on disk.
            ParamMap paramMap1 = new ParamMap(new Expression(jsonToString).toMap());
            ExpressionList list = deserializer.deserialize(paramMap1);
            assertEquals(list.toString(), expressionList.toString());
            assertEquals(list.size(), expressionList.size());
            for (int i = 0; i < list.size(); i++) {
                MathToken token = list.get(i);
                MathToken original = expressionList.get(i);
                // compareWith must return 0 for each pair, and the child cells must compare as 0
                // as well.
                assertEquals(token.compareWith(original), 0);
                assertEquals(token.getChildren().compareCells(original.getChildren()), 0);
                assertEquals(token.getClass(), original.getClass());
            }
        } catch (Exception error) {
            // The assertion RuntimeExceptions are Exceptions too, so they are caught here as well
            // and rethrown wrapped, the same as I/O errors.
            throw new RuntimeException(error);
        }
    }
}
