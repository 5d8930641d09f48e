/*
 * Holds a piece of display text as lists of Android string resource ids, plain strings and child
 * texts, plus a title. getText joins the resolved resource strings with newlines and caches the
 * result. equals, hashCode and toString all use that cache. The Context is passed in on each call
 * instead of being stored.
 */
package app.model3;

import android.content.Context;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ComposedText implements Serializable {
    /**
     * Null until the first getText call. Nothing here resets it, so ids added after that call do
     * not appear in later getText results.
     */
    private String cachedText;
    private String title;
    private ArrayList<Integer> resourceIds;
    private ArrayList<String> strings;
    private ArrayList<ComposedText> children;
    private Iterable iterable;

    public ComposedText() {
        this.title = "";
        this.resourceIds = new ArrayList<>();
        this.strings = new ArrayList<>();
        this.children = new ArrayList<>();
        this.cachedText = null;
    }

    public ComposedText(int resourceId) {
        this.title = "";
        this.resourceIds = new ArrayList<>();
        this.strings = new ArrayList<>();
        this.children = new ArrayList<>();
        this.cachedText = null;
        this.resourceIds.add( resourceId );
    }

    /**
     * The copy gets its own lists, so adding to one instance leaves the other unchanged, but the
     * child objects themselves are shared. The title and cache are not copied; they start as ""
     * and null.
     */
    public ComposedText(ComposedText element) {
        this.title = "";
        this.resourceIds = new ArrayList<>();
        this.strings = new ArrayList<>();
        this.children = new ArrayList<>();
        this.cachedText = null;
        this.resourceIds = new ArrayList<>( element.resourceIds );
        this.strings = new ArrayList<>( element.strings );
        this.children = new ArrayList<>( element.children );
    }

    private BigDecimal getDecimal() {
        return null;
    }

    /**
     * Only resource ids take part; strings, children and title are left out. For example, ids for
     * "Sine" and "Cosine" give "Sine\nCosine", and no ids gives "", which is cached as well.
     */
    public String getText(Context context) {
        if (this.cachedText != null) {
            return this.cachedText;
        }
        StringBuilder sb = new StringBuilder();
        Iterator<Integer> it = this.getResourceIds().iterator();
        while (it.hasNext()) {
            int r = it.next().intValue();
            // The separator goes before every entry except the first, so the text never ends with
            // a newline.
            if (sb.length() != 0) {
                sb.append( "\n" );
            }
            sb.append( context.getString( r ) );
        }
        this.cachedText = sb.toString();
        return this.cachedText;
    }

    public void addResourceId(int resId) {
        this.resourceIds.add( resId );
    }

    public void addChild(ComposedText element) {
        // contains uses equals, so a child that is structurally equal to an existing one is
        // skipped even when it is a different object.
        if (this.children.contains( element )) {
            return;
        }
        this.children.add( element );
    }

    public void addString(String str) {
        this.strings.add( str );
    }

    public void addAllStrings(ArrayList<String> list) {
        this.strings.addAll( list );
    }

    public void addAllResourceIds(List<Integer> list) {
        this.resourceIds.addAll( list );
    }

    public void removeChild(ComposedText element) {
        this.children.remove( element );
    }

    public void setTitle(String s) {
        this.title = s;
    }

    public void addAllChildren(List<ComposedText> list) {
        for (ComposedText child : list) {
            addChild( child );
        }
    }

    /**
     * Throws IndexOutOfBoundsException when no id has been added.
     */
    public int getFirstResourceId() {
        return this.resourceIds.get( 0 ).intValue();
    }

    /**
     * Returns the live list, so changes made through it alter this instance, its equality and its
     * hash code.
     */
    public ArrayList<Integer> getResourceIds() {
        return this.resourceIds;
    }

    public ArrayList<String> getStrings() {
        return this.strings;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ComposedText)) {
            return false;
        }
        ComposedText element = (ComposedText) o;
        if (this.title != null ? !this.title.equals( element.title ) : element.title != null) {
            return false;
        }
        if (this.getResourceIds() != null ? !this.getResourceIds().equals( element.getResourceIds() ) : element.getResourceIds() != null) {
            return false;
        }
        if (this.getStrings() != null ? !this.getStrings().equals( element.getStrings() ) : element.getStrings() != null) {
            return false;
        }
        if (this.getChildren() != null ? !this.getChildren().equals( element.getChildren() ) : element.getChildren() != null) {
            return false;
        }
        // Two texts that are otherwise equal still differ when only one of them has had getText
        // called, because the cache is compared too.
        return this.cachedText != null ? this.cachedText.equals( element.cachedText ) : element.cachedText == null;
    }

    public ArrayList<ComposedText> getChildren() {
        return this.children;
    }

    public boolean hasNoStrings() {
        return this.strings.isEmpty();
    }

    public boolean hasNoChildren() {
        return this.children.isEmpty();
    }

    @Override
    public int hashCode() {
        // The hash is built from mutable lists and the cache, so it changes after getText or any
        // add. Do not mutate an instance while it is a HashSet element or a HashMap key.
        int result = this.title != null ? this.title.hashCode() : 0;
        result = 31 * result + (this.getResourceIds() != null ? this.getResourceIds().hashCode() : 0);
        result = 31 * result + (this.getStrings() != null ? this.getStrings().hashCode() : 0);
        result = 31 * result + (this.getChildren() != null ? this.getChildren().hashCode() : 0);
        result = 31 * result + (this.cachedText != null ? this.cachedText.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Gives "null" until getText has run once.
        return "" + this.cachedText;
    }
}
