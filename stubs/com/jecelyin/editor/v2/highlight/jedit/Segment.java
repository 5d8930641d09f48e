// Stand-in for com.jecelyin.editor.v2.highlight.jedit.Segment, the text segment of the jEdit syntax
// engine in 920 Text Editor (not on Maven Central): a run of chars in an array.
package com.jecelyin.editor.v2.highlight.jedit;

public class Segment {
    public char[] array;
    public int offset;
    public int count;

    public Segment() {
        this.array = new char[0];
    }

    public char charAt(int index) {
        return array[offset + index];
    }
}
