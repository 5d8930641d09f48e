// Stand-in for io.github.kexanie.library.MathView (a WebView that renders TeX with MathJax; served
// only from JitPack). This one is a TextView that shows the text it is given as it is.
package io.github.kexanie.library;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class MathView extends TextView {
    public MathView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setText(String text) {
        super.setText(text);
    }
}
