/*
 * Builds a vertical LinearLayout from an XML help document. parseXml parses the string with the
 * platform DOM parser, walks the root's child elements in order and asks createItem for one
 * TextView per element. For paragraphs, innerText writes the inline tags back into a string,
 * HtmlFormatter turns them into spans, and the KEY pattern then boxes bracketed key names. Sizes
 * go through dp, so they scale with screen density.
 */
package app.feed;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.feed.span.BorderedImageSpan;
import app.feed.span.HtmlFormatter;
import app.feed.span.RoundedBackgroundSpan;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

/**
 * Lays out a help document. Each child of the root element becomes one view, in order:
 * {@code <title>} a heading, {@code <img src="asset path"/>} a bordered picture, and any other
 * element (such as {@code <p>}) a paragraph. Paragraph text may hold {@code <sup>}, {@code <sub>},
 * {@code <small>}, {@code __underline__} and {@code **bold**}; a key name in brackets, as
 * {@code [SHIFT]}, is drawn boxed.
 */
public class XmlDocumentParser implements ViewFactory {
    /**
     * Matches one bracketed name without inner brackets or line breaks: [SHIFT] matches, and in
     * [a[b] only [b] matches.
     */
    private static final Pattern KEY = Pattern.compile("\\[[^\\[\\]\\n]+\\]");
    private final Context context;

    public XmlDocumentParser(Context context) {
        this.context = context;
    }

    /**
     * Returns the layout from parseXml; parse and asset errors reach the caller.
     */
    @Override
    public View createView(String input) throws IOException, ParserConfigurationException, SAXException {
        return parseXml(input);
    }

    public LinearLayout parseXml(String xml) throws IOException, ParserConfigurationException, SAXException {
        Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                .parse(new InputSource(new StringReader(xml)));
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        int padding = dp(16);
        root.setPadding(padding, padding, padding, padding);
        // Only element children become views; whitespace and other text between them is skipped.
        NodeList children = document.getDocumentElement().getChildNodes();
        for (int i = 0; i < children.getLength(); i++) {
            Node node = children.item(i);
            if (node instanceof Element) {
                root.addView(createItem((Element) node));
            }
        }
        return root;
    }

    private View createItem(Element element) throws IOException {
        TextView view = new TextView(context);
        view.setPadding(0, dp(4), 0, dp(4));
        // Tag names are compared exactly, so a tag in other letter case falls through to the
        // paragraph case.
        if (element.getTagName().equals("title")) {
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            view.setTypeface(Typeface.DEFAULT_BOLD);
            view.setText(element.getTextContent().trim());
        } else if (element.getTagName().equals("img")) {
            // src is a path inside the app's assets; a missing asset throws IOException to the
            // caller.
            InputStream stream = context.getAssets().open(element.getAttribute("src"));
            Drawable drawable = Drawable.createFromStream(stream, null);
            stream.close();
            // Bounds are set to the drawable's intrinsic size before the span draws it.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            // The image span needs a character to attach to, so it covers this single space.
            SpannableStringBuilder image = new SpannableStringBuilder(" ");
            image.setSpan(new BorderedImageSpan(drawable, dp(2)), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            view.setText(image);
        } else {
            SpannableStringBuilder text = new SpannableStringBuilder(innerText(element).trim());
            // The formatter runs before key matching, so the match positions are taken on the text
            // as the formatter left it.
            new HtmlFormatter().applyHtmlStyles(text);
            Matcher matcher = KEY.matcher(text);
            while (matcher.find()) {
                text.setSpan(new RoundedBackgroundSpan(dp(1)), matcher.start(), matcher.end(),
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            view.setText(text);
        }
        return view;
    }

    /**
     * The text of a paragraph, with its inline elements written back as tags for the formatter.
     */
    private static String innerText(Node node) {
        // Attributes of inline elements are dropped, and nested elements recurse, so
        // <sup><small>2</small></sup> is written back with both tags.
        StringBuilder text = new StringBuilder();
        NodeList children = node.getChildNodes();
        for (int i = 0; i < children.getLength(); i++) {
            Node child = children.item(i);
            if (child instanceof Element) {
                String tag = ((Element) child).getTagName();
                text.append('<').append(tag).append('>').append(innerText(child))
                        .append("</").append(tag).append('>');
            } else {
                text.append(child.getNodeValue());
            }
        }
        return text.toString();
    }

    /**
     * Converts density-independent pixels to whole pixels, dropping the fraction: 16 dp at density
     * 1.5 gives 24.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }
}
