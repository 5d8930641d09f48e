package app.graph;

public class ClassFieldChecker {
    private LinkageError linkageError;
    protected ProcessBuilder processBuilder;
    public InstantiationException instantiationError;
    public Class type;

    // Builds a class and field name from the first two letters of each dotted part
    // and reports whether that lookup fails
    public boolean isMissingClass(String str) {
        try {
            // Needs at least two dotted parts of two or more characters each. Otherwise split or
            // substring throws, and the catch reports the lookup as missing.
            String[] split = str.split( "\\." );
            StringBuilder sb = new StringBuilder();
            for (String str2 : split) {
                sb.append( str2.substring( 0, 2 ) );
            }
            // For example, "ab.cd.ef" looks up class a.a.a.cd.ef and its field abcdef.
            Class.forName( "a.a.a." + split[split.length - 2].substring( 0, 2 ) + "." + split[split.length - 1].substring( 0, 2 ) ).getDeclaredField( sb.toString() );
            return false;
        } catch (Exception e) {
            return true;
        }
    }
}
