/*
 * Shows one help document from the app's assets. onCreate reads the FeedItem from the intent,
 * takes the screen title from it (or a default), and passes its file name to showDocument.
 * showDocument reads the asset as a string, has XmlDocumentParser turn it into a view, and wraps
 * that view in a ScrollView in the content area.
 */
package com.calculator.tool.fx350ex.document;

import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.Toast;

import app.feed.FeedItem;
import app.feed.XmlDocumentParser;

import com.calculator.tool.fx350ex.BaseActivity;
import com.calculator.tool.fx350ex.R;
import com.soltavik.common.io.StreamUtils;
import com.soltavik.common.utils.ToastUtil;

/**
 * The help document screen, opened on the FeedItem in {@link #EXTRA_DOCUMENT}: its title is the
 * document's, and its content the help XML of the item's file name (an asset path), laid out by
 * {@link XmlDocumentParser}.
 */
public class DocumentActivity extends BaseActivity {
    public static final String EXTRA_DOCUMENT =
            "com.calculator.tool.fx350ex.document.ytivitcAtnemucoD_yCgLZdjZSPMGImYSZPLyMVeCdLiELu.EXTRA_DOCUMENT";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        applyTheme();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content);
        setupToolbar();
        FeedItem document = (FeedItem) getIntent().getSerializableExtra(EXTRA_DOCUMENT);
        // With no item, or an item without a title, the screen falls back to the generic document
        // title.
        if (document != null && document.getTitle() != null) {
            setTitle(document.getTitle());
        } else {
            setTitle(R.string.title_activity_document);
        }
        // With no file name, no scroll view is added, so the content area stays empty.
        if (document != null && document.getFileName() != null) {
            showDocument(document.getFileName());
        }
        onContentCreated();
    }

    private void showDocument(String fileName) {
        ScrollView scrollView = new ScrollView(this);
        try {
            scrollView.addView(new XmlDocumentParser(this)
                    .parseXml(StreamUtils.readString(getAssets().open(fileName))));
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast(this, R.string.message_not_found_document, Toast.LENGTH_LONG);
        }
        ((ViewGroup) findViewById(R.id.content)).addView(scrollView);
    }
}
