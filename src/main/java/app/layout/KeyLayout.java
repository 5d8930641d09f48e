/*
 * Describes a key grid: ids[r][c] is a button view id, commands[r][c] is that key's kind, and
 * weights[r] is one number per row. The arrays are stored and returned as given, not copied.
 */
package app.layout;

import app.ui.button.KeyKind;

import java.io.Serializable;

/**
 * Key Layout.
 */
public class KeyLayout implements Serializable {

    private int[][] ids;
    private KeyKind[][] commands;
    private float[] weights;

    public KeyLayout(int[][] ids, KeyKind[][] commands, float[] weights) {
        this.ids = ids;
        this.commands = commands;
        this.weights = weights;
    }

    public KeyKind[][] getCommands() {
        return commands;
    }

    public int[][] getIds() {
        return ids;
    }

    public float[] getWeights() {
        return weights;
    }
}
