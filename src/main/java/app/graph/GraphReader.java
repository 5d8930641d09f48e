/*
 * Rebuilds GraphFunction objects from an XML file. readFile parses the file into a DOM,
 * readDocument hands the root element to readElement, and readElement turns each direct child
 * element into a graph object chosen by its tag name. Each object is appended to the caller's
 * list, which is not cleared first, so existing entries stay in front. A child with an unknown
 * tag, or one whose constructor throws, is skipped, so one bad entry does not stop the rest from
 * loading.
 */
package app.graph;

import app.graph.function.BoundsGraph;
import app.graph.function.CartesianGraph;
import app.graph.function.GraphFunction;
import app.graph.function.ImplicitGraph;
import app.graph.function.ParametricGraph;
import app.graph.function.PointGraph;
import app.graph.function.PolarGraph;

import com.soltavik.common.debug.DebugLog;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.FloatBuffer;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.SAXException;

public class GraphReader {
    /**
     * Log tag passed to DebugLog when a child element cannot be turned into a graph object.
     */
    private static final String tag = "GraphDocumentReader";
    protected FloatBuffer buffer;
    private PrintWriter writer;

    public void readDocument(List<GraphFunction> list, Document document) {
        readElement( list, document.getDocumentElement() );
    }

    public void readFile(List<GraphFunction> list, File file) throws IOException, ParserConfigurationException, SAXException {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        // Do not resolve external entities referenced by the loaded file
        try {
            factory.setFeature( "http://xml.org/sax/features/external-general-entities", false );
            factory.setFeature( "http://xml.org/sax/features/external-parameter-entities", false );
            // All three calls share one try, so once one feature is rejected the ones after it are
            // not attempted.
            factory.setFeature( "http://apache.org/xml/features/nonvalidating/load-external-dtd", false );
        } catch (ParserConfigurationException ignored) {
            // the platform parser does not support these features
        }
        readDocument( list, factory.newDocumentBuilder().parse( file ) );
    }

    public void readElement(List<GraphFunction> list, Element parent) {
        NodeList children = parent.getChildNodes();
        // Only direct children are read; nested markup is left to each graph constructor, and text
        // nodes such as whitespace between elements fail the instanceof check.
        for (int i = 0; i < children.getLength(); i++) {
            Node child = children.item( i );
            if (child instanceof Element) {
                GraphFunction object = parseGraphObject( (Element) child );
                if (object != null) {
                    list.add( object );
                }
            }
        }
    }

    private GraphFunction parseGraphObject(Element element) {
        try {
            String type = element.getTagName();
            // -1 marks an unknown tag. Matching is case-sensitive, so a tag such as "Point" stays
            // -1 and the method returns null.
            int kind = -1;
            switch (type) {
                case "bounds":
                    kind = 0;
                    break;
                case "implicit":
                    kind = 4;
                    break;
                case "point":
                    kind = 1;
                    break;
                case "polar":
                    kind = 3;
                    break;
                case "cartesian":
                    kind = 2;
                    break;
                case "parametric":
                    kind = 5;
                    break;
                default:
                    break;
            }
            // Each kind code selects exactly one graph class; the codes exist only inside this
            // method and are never written to the file.
            if (kind == 0) {
                return new BoundsGraph( element );
            }
            if (kind == 1) {
                return new PointGraph( element );
            }
            if (kind == 2) {
                return new CartesianGraph( element );
            }
            if (kind == 3) {
                return new PolarGraph( element );
            }
            if (kind == 4) {
                return new ImplicitGraph( element );
            }
            if (kind == 5) {
                return new ParametricGraph( element );
            }
        } catch (Exception e) {
            // Any exception from a constructor, such as a malformed attribute, ends up here; it is
            // logged only when debug logging is on, and the element is dropped by returning null.
            if (DebugLog.enabled) {
                DebugLog.error( tag, "parseGraphObject: ", e );
            }
        }
        return null;
    }
}
