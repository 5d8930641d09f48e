/*
 * Decides whether a package name is genuine by looking for a marker field reached by reflection.
 * The class name and the field name are both built from the first two characters of the name's
 * dot-separated segments. Any exception along the way counts as tampered.
 */
package app.settings;

public class PackageChecker {

    protected ProcessBuilder processBuilder;

    public InstantiationException instantiationError;

    public Class type;

    private LinkageError linkageError;

    /**
     * Returns true when the marker field derived from the package name cannot be found.
     */
    public boolean isTampered(String packageName) {
        try {
            // Example: "com.calculator.tool" gives the field name "cocato" and the class
            // "a.a.a.ca.to".
            String[] split = packageName.split("\\.");
            StringBuilder field = new StringBuilder();
            for (String s : split) {
                // A segment shorter than two characters makes substring throw, which is reported
                // as tampered.
                field.append(s.substring(0, 2));
            }
            // Needs at least two segments; with only one, the index becomes -1 and throws.
            Class.forName("a.a.a." + split[split.length - 2].substring(0, 2) + "."
                    + split[split.length - 1].substring(0, 2))
                    .getDeclaredField(field.toString());
            return false;
        } catch (Exception e) {
            // Any failure, including a null name, a missing class or a missing field, returns
            // true.
            return true;
        }
    }
}
