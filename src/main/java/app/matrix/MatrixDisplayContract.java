/*
 * Declares the contract between the matrix display screen and its presenter. DisplayView adds
 * matrix loading and an editing flag to a calculator host that also takes matrix navigation calls,
 * and Host lets a presenter reach that view by its matrix type.
 */
package app.matrix;

import app.calculator.CalculatorContract;
import calc.matrix.node.MatrixNode;

import java.io.ByteArrayInputStream;
import java.io.NotSerializableException;
import java.io.ObjectOutputStream;
import java.nio.Buffer;

public class MatrixDisplayContract {
    protected ObjectOutputStream outputStream;
    protected Math mathHelper;
    protected NotSerializableException serializationError;
    public UnsupportedClassVersionError versionError;

    /**
     * Returns null in every case; openInput below does the same.
     */
    private Buffer openBuffer() {
        return null;
    }

    private ByteArrayInputStream openInput() {
        return null;
    }


    /**
     * Implemented by MatrixDisplayFragment, where the editing flag is the flipper's shown page.
     */
    public interface DisplayView extends CalculatorContract.Host, MatrixNavigation {
        void setMatrix(MatrixNode matrix);

        void setEditing(boolean editing);

        boolean isEditing();
    }

    public interface Host extends CalculatorContract.Presenter {
        DisplayView displayView();
    }
}
