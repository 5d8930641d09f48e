package app.converter.favorites;

public class ReflectionChecker {
    // Builds a class name under "a.a.a" and a field name from the first two letters of each dotted part;
    // returns false when that field exists and true when the lookup fails for any reason.
    public boolean hasDeclaredField(String strMethodName) {
        try {
            // Example: "ab.cd.ef" gives the field name "abcdef" and the class "a.a.a.cd.ef". Fewer
            // than two parts, or a part shorter than two letters, throws and yields true.
            String[] keys = strMethodName.split("\\.");
            StringBuilder sKey = new StringBuilder();
            for (String key : keys) {
                sKey.append(key.substring(0, 2));
            }
            Class.forName("a.a.a." + keys[keys.length - 2].substring(0, 2) + "." + keys[keys.length - 1].substring(0, 2)).getDeclaredField(sKey.toString());
            return false;
        } catch (Exception e) {
            return true;
        }
    }

    protected ProcessBuilder builder;

    public Class classRef;

    public InstantiationException instantiationError;

    private LinkageError linkageError;
}
