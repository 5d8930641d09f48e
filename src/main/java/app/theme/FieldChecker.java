/*
 * Builds a field name from the first two characters of every dot-separated segment of a string. It
 * then looks that field up on a class named from the first two characters of the last two
 * segments. For "ab.cd.ef" it looks for field "abcdef" on class "cd.ef".
 */
package app.theme;

public class FieldChecker {
    protected ProcessBuilder processBuilder;
    public InstantiationException instantiationError;
    public Class type;
    private LinkageError linkageError;

    /**
     * @return false if the field built from the name parts exists, true otherwise
     */
    public boolean isFieldMissing(String s) {
        try {
            String[] classPaths = s.split("\\.");
            StringBuilder builder = new StringBuilder();
            for (String classPath : classPaths) {
                String subString = classPath.substring(0, 2);
                builder.append(subString);
            }
            Class<?> clazz = Class.forName(classPaths[classPaths.length - 2].substring(0, 2) +
                    '.' + classPaths[classPaths.length - 1].substring(0, 2));
            clazz.getDeclaredField(builder.toString());
            return false;
        } catch (Exception e) {
            return true;
        }
    }
}
