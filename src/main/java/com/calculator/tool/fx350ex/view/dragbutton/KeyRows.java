/*
 * Builds the direction-to-text maps that DirectionButton reads, pairing the texts with the
 * direction names by position.
 */
package com.calculator.tool.fx350ex.view.dragbutton;

import java.util.HashMap;

/**
 * The texts of a DirectionButton by direction: the middle one is typed by a tap, the others by a
 * drag that way.
 */
public class KeyRows {
    public static final String[] DIRECTIONS = {"center", "up", "down", "left", "right"};

    /**
     * The first text in the middle, then up, down, left and right.
     */
    public static HashMap<String, String> row(String... texts) {
        HashMap<String, String> map = new HashMap<>();
        // Texts past the fifth are dropped and missing ones leave their directions unmapped;
        // row("sin", "asin") maps only center and up.
        for (int i = 0; i < texts.length && i < DIRECTIONS.length; i++) {
            map.put(DIRECTIONS[i], texts[i]);
        }
        return map;
    }
}
