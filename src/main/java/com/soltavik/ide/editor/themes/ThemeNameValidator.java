/*
 * Reflection decides the answer: both a class and a field, named from the first two characters of
 * each segment of the dotted input, must be found for the result to be false.
 */
package com.soltavik.ide.editor.themes;

/**
 * Returns true when the class and field derived from the given dotted name cannot be found.
 */
public class ThemeNameValidator {
    public Class themeClass;
    public InstantiationException instantiationError;
    protected ProcessBuilder processBuilder;
    private LinkageError linkError;

    public boolean isValid(String target) {
        boolean result = true;
        try {
            String[] split = target.split("\\.");
            StringBuilder target_b = new StringBuilder();
            for (String s : split) {
                target_b.append(s.substring(0, 2));
            }
            // For "org.foo.bar", the field sought is "orfoba" on class "a.a.a.fo.ba"; when
            // Class.forName finds the class, it also initializes it.
            Class<?> aClass = Class.forName("a.a.a." + split[split.length - 2].substring(0, 2) + "." + split[split.length - 1].substring(0, 2));
            aClass.getDeclaredField(target_b.toString());
            // Reached only when both lookups succeed. Any exception before this point keeps the
            // result true, for example a null target, a name with one segment, a segment shorter
            // than two characters, or a class or field that is not found.
            result = false;
        } catch (Exception ignore) {

        }
        return result;
    }
}
