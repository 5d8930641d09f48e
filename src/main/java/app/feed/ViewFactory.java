/*
 * Builds an Android View from a string; implementations may fail with I/O, XML parser setup or SAX
 * parsing errors.
 */
package app.feed;

import android.view.View;

import java.io.IOException;

import javax.xml.parsers.ParserConfigurationException;

import org.xml.sax.SAXException;

public interface ViewFactory {
    View createView(String input) throws IOException, ParserConfigurationException, SAXException;
}
