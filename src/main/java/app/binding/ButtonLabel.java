/*
 * Holds the three labels of one calculator key as untyped values, so whoever draws them must check
 * each for a CharSequence or an Integer resource id. Every public constructor funnels into the
 * private one. The three-int constructor turns a 0 side-label id into null, so null is the one
 * marker of an absent SHIFT or ALPHA label.
 */
package app.binding;

/**
 * The labels of one key: its content (the text or image on the key) and the SHIFT (primary) and
 * ALPHA (secondary) labels shown beside it. Each is a CharSequence or a string resource id; a
 * resource id of 0 means no label.
 */
public class ButtonLabel {
    private final Object content;
    private final Object primaryText;
    private final Object secondaryText;
    private final boolean hideWhenEmpty;

    /**
     * Only the key's content; the labels beside it are hidden when hideWhenEmpty is set.
     */
    public ButtonLabel(int content, boolean hideWhenEmpty) {
        this(content, null, null, hideWhenEmpty);
    }

    public ButtonLabel(CharSequence content, boolean hideWhenEmpty) {
        this(content, null, null, hideWhenEmpty);
    }

    /**
     * The key's content with its SHIFT and ALPHA labels, all string resources (0 for none).
     */
    public ButtonLabel(int content, int shiftRes, int alphaRes) {
        // The 0 check runs before boxing, so this path never stores an Integer 0 as a side label,
        // and hideWhenEmpty is always true here.
        this(content, shiftRes == 0 ? null : shiftRes, alphaRes == 0 ? null : alphaRes, true);
    }

    /**
     * The String labels are stored as given, null included, with hideWhenEmpty fixed to true.
     */
    public ButtonLabel(int content, String shiftText, String alphaText) {
        this(content, shiftText, alphaText, true);
    }

    private ButtonLabel(Object content, Object primaryText, Object secondaryText, boolean hideWhenEmpty) {
        this.content = content;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.hideWhenEmpty = hideWhenEmpty;
    }

    public Object getContent() {
        return content;
    }

    public Object getPrimaryText() {
        return primaryText;
    }

    public Object getSecondaryText() {
        return secondaryText;
    }

    public boolean isHideWhenEmpty() {
        return hideWhenEmpty;
    }
}
