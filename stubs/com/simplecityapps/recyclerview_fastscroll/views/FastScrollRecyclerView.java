// Stand-in for com.simplecityapps.recyclerview_fastscroll.views.FastScrollRecyclerView (its
// releases on Maven Central need AndroidX): a plain RecyclerView and the SectionedAdapter interface.
package com.simplecityapps.recyclerview_fastscroll.views;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class FastScrollRecyclerView extends RecyclerView {
    public FastScrollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface SectionedAdapter {
        /**
         * The real view shows this name beside a dragged thumb; this one never shows it.
         */
        String getSectionName(int position);
    }
}
