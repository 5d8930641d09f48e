/*
 * Builds a zip with one entry in a temporary folder and checks that ZipUtils.unzip writes the
 * entry's bytes to the same relative path under the target folder. The entry lies in a subfolder
 * that has no directory entry of its own, so unzip has to create the parent folder itself.
 * TemporaryFolder removes both the zip and the output after the test.
 */
package app.util2;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ZipUtilsTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void unzipWritesEachFileEntryUnderTheTarget() throws Exception {
        File zip = tmp.newFile("themes.zip");
        // Closing the stream through try-with-resources writes the zip's central directory before
        // unzip reads the file.
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            // a file entry with no directory entry before it
            out.putNextEntry(new ZipEntry("vscode/dark.json"));
            out.write("{\"name\":\"dark\"}".getBytes(StandardCharsets.UTF_8));
            out.closeEntry();
        }
        File target = tmp.newFolder("out");

        ZipUtils.unzip(zip, target);

        File extracted = new File(target, "vscode/dark.json");
        assertEquals("{\"name\":\"dark\"}",
                new String(Files.readAllBytes(extracted.toPath()), StandardCharsets.UTF_8));
    }
}
