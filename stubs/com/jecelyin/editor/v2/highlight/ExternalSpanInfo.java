// Stand-in for com.jecelyin.editor.v2.highlight.ExternalSpanInfo of 920 Text Editor's highlighter as
// the editor embeds it (not on Maven Central): a range of document offsets and the theme style it is
// drawn in.
package com.jecelyin.editor.v2.highlight;

import com.soltavik.ide.editor.theme.model.ExternalStyle;

public class ExternalSpanInfo {
    public int startOffset;
    public int endOffset;
    public ExternalStyle style;

    public ExternalSpanInfo(int startOffset, int endOffset, ExternalStyle style) {
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.style = style;
    }
}
