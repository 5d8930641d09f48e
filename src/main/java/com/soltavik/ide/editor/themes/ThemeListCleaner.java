/*
 * Empties the given raw list of themes in place when ThemeNameValidator accepts the stored name,
 * and leaves it untouched otherwise.
 */
package com.soltavik.ide.editor.themes;

import java.util.List;

public class ThemeListCleaner {
    private final String name;
    private final List themes;

    public ThemeListCleaner(String name, List themes) {
        this.name = name;
        this.themes = themes;
    }

    private Throwable unusedError() {
        return null;
    }

    public void clearInvalid() {
        ThemeNameValidator validator = new ThemeNameValidator();
        StringBuffer buffer = new StringBuffer();
        StringBuilder builder = new StringBuilder();
        Integer integer = 2;
        // Each call writes the number 2 to standard output before the check.
        System.out.println(integer);
        buffer.append(buffer).append(builder);
        if (validator.isValid(name)) {
            themes.clear();
        }
    }
}
