package c.s.editor;

import app.ui4.ScrollView2;

/**
 * Package-private; code outside this package reaches these methods through EditorView.
 */
interface GestureHost {
    /**
     * enable or disable gesture detector
     */
    void setEnableGestureDetector(boolean enabled);

    /**
     * thus editor view may has scroll view
     * so, control scroll view from outside when received even
     */
    void setScrollView(ScrollView2 scrollView);

    /**
     * enable zoom in/out edit view
     * @param zoomEnable - true if enable, or otherwise
     */
    void setZoomEnable(boolean zoomEnable);
}
