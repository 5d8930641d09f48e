/*
 * Static helper that starts ProgrammingActivity with the text in EXTRA_INPUT. The private
 * constructor keeps it from being instantiated.
 */
package com.calculator.tool.fx350ex.programming;

import android.content.Context;
import android.content.Intent;

/**
 * Opens the program editor screen with the given text as its input.
 */
public class ProgramEditor {

    private ProgramEditor() {
    }

    public static void open(String text, Context context) {
        Intent intent = new Intent(context, ProgrammingActivity.class);
        intent.putExtra(ProgrammingActivity.EXTRA_INPUT, text);
        context.startActivity(intent);
    }
}
