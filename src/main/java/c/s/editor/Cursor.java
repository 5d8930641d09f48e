package c.s.editor;

/**
 * Holds a text offset, an x and y position, a height, and blink and visibility flags. Setters
 * store values as given, with no range checks.
 */
public class Cursor {
    /**
     * Offset of the cursor
     */
    private int offset = 0;

    private StringBuffer buffer;

    /**
     * The x
     */
    private int x;

    /**
     * The y
     */
    private int y;

    /**
     * The height
     */
    private int height;

    /**
     * whether the cursor blinks
     */
    private boolean blinking = true;

    /**
     * the interval between blink
     */
    private int blinkInterval = 1000;

    /**
     * visibility of cursor, so maybe in some state, we want
     * to hide cursor
     */
    private boolean visible = true;



    /**
     * Starts at offset 0. Blinking and visible default to true and the interval to 1000.
     */
    public Cursor(int x, int y, int height) {
        this(x, y, height, 0);
    }

    public Cursor(int x, int y, int height, int offset) {
        this.x = x;
        this.y = y;
        this.height = height;
        this.offset = offset;
    }

    /**
     * Leaves x, y, height and offset all at 0.
     */
    public Cursor() {
    }

    /**
     * @return the offset of cursor
     */
    public int getOffset() {
        return offset;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    /**
     * @param x the x to set
     * @param y the y to set
     */
    public void setPosition(int x, int y) {
        this.x = x;
        this.y = y;
    }

    /**
     * @param visible the visible to set
     */
    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /**
     * @param x the x to set
     */
    public void setX(int x) {
        this.x = x;
    }

    /**
     * @param blinking the blinking to set
     */
    public void setBlinking(boolean blinking) {
        this.blinking = blinking;
    }

    /**
     * @return the visible
     */
    public boolean isVisible() {
        return visible;
    }

    /**
     * @return the x
     */
    public int getX() {
        return x;
    }

    /**
     * @param y the y to set
     */
    public void setY(int y) {
        this.y = y;
    }

    /**
     * @return the y
     */
    public int getY() {
        return y;
    }

    /**
     * @param blinkInterval the blinkInterval to set
     */
    public void setBlinkInterval(int blinkInterval) {
        this.blinkInterval = blinkInterval;
    }

    /**
     * toggle blinking of cursor
     */
    public void toggleBlinking() {
        // Flips only the blinking flag; visibility is unchanged.
        blinking = !blinking;
    }

    /**
     * @param height the height to set
     */
    public void setHeight(int height) {
        this.height = height;
    }

    /**
     * @return the blinking
     */
    public boolean isBlinking() {
        return blinking;
    }

    /**
     * @return the blinkInterval
     */
    public int getBlinkInterval() {
        return blinkInterval;
    }

    /**
     * @return the height
     */
    public int getHeight() {
        return height;
    }

    /**
     * Both methods always return null.
     */
    public Byte getTag(){return  null;}
    protected UnsatisfiedLinkError getError(){return null;}

    @Override
    public String toString() {
        // Omits offset and the flags, so cursors with different offsets can print the same text.
        return "Cursor{" + "x=" + x
                + ", y=" + y
                + ", height=" + height + '}';
    }
}
