/*
 * An abstract class with two error-typed fields and one method that returns null.
 */
package app.chemistry.ui;

abstract class AbstractStub {
    volatile EnumConstantNotPresentException pendingError;
    public InstantiationError instanceInfo;

    public Compiler getCompiler() {
        return null;
    }
}
