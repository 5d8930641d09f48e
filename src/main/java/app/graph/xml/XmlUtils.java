/*
 * Builds a detached DOM "function" element carrying only a colour attribute, created in a fresh
 * empty document. buildGraph simply delegates to attachSettings.
 */
package app.graph.xml;

import app.graph.compat.XmlNode;
import app.graph.function.GraphFunction;

import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;

/**
 * Builds the element a new function of a document is made from: the same shape GraphReader
 * hands to the function constructors, with an empty expression and the next colour of the theme.
 */
public class XmlUtils {

    /**
     * The colour follows the number of functions already in the list, so each new one gets the
     * next colour of the palette.
     */
    public static Element attachSettings(XmlNode theme, List<GraphFunction> functions) {
        try {
            // Each call creates a new builder and document; the element belongs to that document
            // and is not attached to it.
            Element element = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .newDocument().createElement("function");
            element.setAttribute(GraphFunction.ATTR_COLOR,
                    GraphFunction.formatColor(theme.getFunctionColor(functions.size())));
            return element;
        } catch (ParserConfigurationException e) {
            // The checked configuration failure is rethrown unchecked, so callers need no catch.
            throw new IllegalStateException(e);
        }
    }

    public static Element buildGraph(XmlNode theme, List<GraphFunction> functions) {
        return attachSettings(theme, functions);
    }
}
