package com.calculator.tool.fx350ex.programming;

import android.content.Context;
import android.content.Intent;

/**
 * Opens the program editor screen with the given text as its input.
 */
public class ProgramEditor {

    private ProgramEditor() {
    }

    /**
     * The screen reads the text under the key that ProgrammingFragment reads its input from.
     */
    public static void open(String text, Context context) {
        Intent intent = new Intent();
        intent.setClassName(context, "com.calculator.tool.fx350ex.programming.ProgrammingActivity");
        intent.putExtra("com.calculator.tool.fx350ex.programming.ProgrammingActivity.EXTRA_INPUT", text);
        context.startActivity(intent);
    }
}
