/*
 * Turns a list of GraphFunction objects into an XML file. buildDocument creates an empty DOM with
 * a single "document" root and lets each function append its own markup through writeTo. writeFile
 * then pretty-prints that DOM with a JAXP Transformer into the target file. The fields and the
 * null-returning helpers take no part in this path.
 */
package app.graph;

import app.graph.function.GraphFunction;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InvalidObjectException;
import java.util.Iterator;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class GraphDocumentWriter {
    protected InvalidObjectException invalidObject;
    protected Iterable items;
    private NegativeArraySizeException sizeError;

    public void writeFile(List<GraphFunction> list, File file) throws IOException, ParserConfigurationException, TransformerException {
        // mkdir creates only the direct parent folder and its boolean result is ignored, so a
        // folder that cannot be made shows up as an IOException when the stream is opened below.
        file.getParentFile().mkdir();
        Document buildDocument = buildDocument( list );
        Transformer newTransformer = TransformerFactory.newInstance().newTransformer();
        newTransformer.setOutputProperty( "indent", "yes" );
        newTransformer.setOutputProperty( "method", "xml" );
        newTransformer.setOutputProperty( "encoding", "UTF-8" );
        // This key is read by the JDK's built-in serializer; with indent="yes" alone the indent
        // width is left to the implementation.
        newTransformer.setOutputProperty( "{http://xml.apache.org/xslt}indent-amount", "4" );
        FileOutputStream fileOutputStream = new FileOutputStream( file );
        newTransformer.transform( new DOMSource( buildDocument ), new StreamResult( fileOutputStream ) );
        fileOutputStream.close();
    }

    public Document buildDocument(List<GraphFunction> list) throws ParserConfigurationException {
        Document newDocument = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
        Element createElement = newDocument.createElement( "document" );
        newDocument.appendChild( createElement );
        // Functions are written in list order, which is the order GraphReader.readElement adds
        // them back. An empty list yields a file holding only an empty document root.
        Iterator it = list.iterator();
        while (it.hasNext()) {
            ((GraphFunction) it.next()).writeTo( newDocument, createElement );
        }
        return newDocument;
    }

    protected NoSuchMethodException getMethodError() {
        return null;
    }

    protected Runnable getCallback() {
        return null;
    }

    private BufferedReader createReader() {
        return null;
    }
}
