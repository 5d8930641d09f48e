/*
 * Fixed dark-theme colours for the graph screen, as ARGB ints.
 */
package app.graph.compat;

import android.graphics.Color;

/**
 * The graph colours: white axes and a grey grid on black, and a palette of bright function
 * colours.
 */
public class XmlDefault implements XmlNode {
    private static final int[] FUNCTION_COLORS = {
            0xFFFF5252, 0xFF448AFF, 0xFF69F0AE, 0xFFFFD740, 0xFFE040FB, 0xFF18FFFF, 0xFFFF6E40
    };

    @Override
    public int getBackgroundColor() {
        return Color.BLACK;
    }

    @Override
    public int getAxisColor() {
        return Color.WHITE;
    }

    @Override
    public int getGridColor() {
        return 0xFF333333;
    }

    @Override
    public int getLabelColor() {
        return 0xFFBDBDBD;
    }

    @Override
    public int getFunctionColor(int index) {
        // The index wraps around the seven colours and a negative index uses its absolute value: 9
        // gives the third colour and -1 the second.
        return FUNCTION_COLORS[Math.abs(index) % FUNCTION_COLORS.length];
    }
}
