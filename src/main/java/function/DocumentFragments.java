/*
 * Lists the function help pages bundled as assets in one folder and opens the one that is tapped.
 * getDocumentItems reads every page and builds items from the page's path, its file name without
 * ".xml" and its first paragraph. onCreateView shows just the names in a ListView and keeps the
 * item list, so that a tapped position maps back to its item. open starts DocumentActivity with a
 * FeedItem for that page.
 */
package function;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import app.feed.FeedItem;

import com.calculator.tool.fx350ex.document.DocumentActivity;
import com.soltavik.common.io.StreamUtils;

import java.io.IOException;
import java.util.ArrayList;

import function.doc.FunctionDocumentItem;

/**
 * The document tab of the program editor: the functions that have a help page under
 * assets/help/functions/, by name; a tap opens the page.
 */
public class DocumentFragments extends Fragment {
    private static final String FOLDER = "help/functions";

    public static DocumentFragments newInstance() {
        return new DocumentFragments();
    }

    /**
     * The functions with a help page: the page's path, the function's name (the file's) and the
     * page's first paragraph as the description.
     */
    public static ArrayList<FunctionDocumentItem> getDocumentItems(Context context) {
        ArrayList<FunctionDocumentItem> items = new ArrayList<>();
        try {
            // Every page is read in full each time the list is built, on the calling thread.
            for (String file : context.getAssets().list(FOLDER)) {
                String path = FOLDER + "/" + file;
                String page = StreamUtils.readString(context.getAssets().open(path));
                int start = page.indexOf("<p>");
                // The description is the text between the first <p> and the next </p> after it,
                // and it is empty when the page has no <p>.
                String description = start < 0 ? "" : page.substring(start + 3, page.indexOf("</p>", start));
                items.add(new FunctionDocumentItem(path, file.replace(".xml", ""), description));
            }
        } catch (IOException e) {
            // An IOException stops the loop; the items read before the failure are still returned.
            e.printStackTrace();
        }
        return items;
    }

    public static void open(Context context, FunctionDocumentItem item) {
        context.startActivity(new Intent(context, DocumentActivity.class).putExtra(DocumentActivity.EXTRA_DOCUMENT,
                new FeedItem(item.getAssetPath(), item.getName(), null)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The names are added in the same order as the items, so the tapped position indexes both
        // lists.
        final ArrayList<FunctionDocumentItem> items = getDocumentItems(getContext());
        ArrayList<String> names = new ArrayList<>();
        for (FunctionDocumentItem item : items) {
            names.add(item.getName());
        }
        ListView list = new ListView(getContext());
        list.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                open(getContext(), items.get(position));
            }
        });
        return list;
    }
}
