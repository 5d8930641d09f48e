/*
 * Final class whose two methods return null; its static marker and label are shared by all
 * instances.
 */
package app.calc.layout;

final class StubHolder {
    public LinkageError cause;
    static BootstrapMethodError marker;

    final UnsatisfiedLinkError lookup(Long code) {
        return null;
    }

    static StringBuffer label;

    public String getName() {
        return null;
    }
}
