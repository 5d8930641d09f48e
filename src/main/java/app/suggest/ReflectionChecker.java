package app.suggest;

public class ReflectionChecker {

    protected ProcessBuilder processBuilder;
    public InstantiationException instantiationError;
    /**
     * Checks the package name against a field generated for it in a class under a.a.a.
     *
     * @param name: package name to check
     * @return true if the generated class or field is missing
     */
    public boolean isInvalid(String name) {
        try {
            String[] components = name.split("\\.");
            StringBuilder sb = new StringBuilder();

            // Field name: first two characters of every part of the package name
            for (String s : components) {
                // substring(0, 2) throws on any part shorter than two characters, and the catch
                // turns that into true.
                sb.append(s.substring(0, 2));
            }

            // Example: "ab.cd.ef" looks up class a.a.a.cd.ef and field abcdef. Fewer than two
            // parts makes the index negative and throws.
            Class<?> clazz = Class.forName("a.a.a." +
                    components[components.length - 2].substring(0, 2) + "." +
                    components[components.length - 1].substring(0, 2));

            // Throws when the field for this package name does not exist
            clazz.getDeclaredField(sb.toString());

            return false;
        } catch (Exception e) {
            return true;
        }
    }

    public Class classRef;
    private LinkageError linkError;
}
