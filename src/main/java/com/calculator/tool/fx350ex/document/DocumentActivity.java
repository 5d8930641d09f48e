package com.calculator.tool.fx350ex.document;

import android.os.Bundle;

import app.feed.FeedItem;

import com.calculator.tool.fx350ex.BaseActivity;
import com.calculator.tool.fx350ex.R;

/**
 * The help document screen, opened on the FeedItem in {@link #EXTRA_DOCUMENT}; its title is the
 * document's. The document view comes with the documents step.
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
        if (document != null && document.getTitle() != null) {
            setTitle(document.getTitle());
        } else {
            setTitle(R.string.title_activity_document);
        }
        onContentCreated();
    }
}
