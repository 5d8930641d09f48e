/*
 * Binds the vector and matrix keys of a keyboard layout. convert casts its first argument to
 * BaseKeyboardFragment and passes it to bindPanel. bindPanel finds up to sixteen buttons by id,
 * attaches NORMAL and often SHIFT descriptors built by that fragment, and registers each button it
 * finds with the panel's own owner. Most descriptors are function names or vector and matrix
 * descriptors with fixed integer arguments. Only the insert-matrix key wraps a callback, which
 * calls insertMatrix on the controller.
 */
package app.ui.variables;

import android.view.View;

import app.calc.operator.DotProductFactory;
import app.keyboard.BaseKeyboardFragment;
import c.f.a.misc.Converter;
import app.ui.button.ButtonDescriptor;
import app.ui.button.ButtonKey;
import app.ui.button.MultiButtonView;

import com.calculator.tool.fx350ex.R;

import java.io.CharConversionException;

public class VectorMatrixPanel extends PanelBase implements Converter {

    public VectorMatrixPanel(BaseKeyboardFragment owner) {
        super(owner);
    }

    private CharConversionException createError() {
        return null;
    }

    /**
     * Unlike the other panels, descriptors come from the context argument instead of this.owner,
     * while registerButton still goes to the owner given at construction, so the two may differ. A
     * null frame returns false early. context must be non-null as soon as any button is found. The
     * method always returns false.
     */
    public Boolean bindPanel(BaseKeyboardFragment context, View frame) {
        if (frame == null) {
            return false;
        }

        // BtnDotProduct
        MultiButtonView btnDotProduct = frame.findViewById(R.id.btn_dot_product);
        if (btnDotProduct != null) {
            // The dot-product key uses an operator from DotProductFactory. Its SHIFT layer and the
            // keys that follow use plain function names.
            btnDotProduct.addCommands(context.createDescriptor(ButtonKey.NORMAL, DotProductFactory.dotProduct()));
            btnDotProduct.addCommands(context.createDescriptor(ButtonKey.SHIFT, "Projection"));
            this.registerButton(btnDotProduct);
        }

        // BtnFunCross
        MultiButtonView btnFunCross = frame.findViewById(R.id.btn_fun_cross);
        if (btnFunCross != null) {
            btnFunCross.addCommands(context.createDescriptor(ButtonKey.NORMAL, "Cross"));
            btnFunCross.addCommands(context.createDescriptor(ButtonKey.SHIFT, "Norm"));
            this.registerButton(btnFunCross);
        }

        // BtnVectorAngle
        MultiButtonView btnVectorAngle = frame.findViewById(R.id.btn_vector_angle);
        if (btnVectorAngle != null) {
            btnVectorAngle.addCommands(context.createDescriptor(ButtonKey.NORMAL, "VectorAngle"));
            btnVectorAngle.addCommands(context.createDescriptor(ButtonKey.SHIFT, "Normalize"));
            this.registerButton(btnVectorAngle);
        }

        // BtnEuclidDistance
        MultiButtonView btnEuclidDistance = frame.findViewById(R.id.btn_euclid_distance);
        if (btnEuclidDistance != null) {
            btnEuclidDistance.addCommands(context.createDescriptor(ButtonKey.NORMAL, "EuclideanDistance"));
            this.registerButton(btnEuclidDistance);
        }

        // BtnVector12
        MultiButtonView btnVector12 = frame.findViewById(R.id.btn_vector_12);
        if (btnVector12 != null) {
            // For the NORMAL layer, btn_vector_12 passes 2 and btn_vector_13 passes 3, matching
            // the last digit of the id. Their SHIFT layers switch to createMatrixDescriptor with
            // (1, 1) and (3, 1).
            btnVector12.addCommands(context.createVectorDescriptor(ButtonKey.NORMAL, 2));
            btnVector12.addCommands(context.createMatrixDescriptor(ButtonKey.SHIFT, 1, 1));
            this.registerButton(btnVector12);
        }

        // BtnVector13
        MultiButtonView btnVector13 = frame.findViewById(R.id.btn_vector_13);
        if (btnVector13 != null) {
            btnVector13.addCommands(context.createVectorDescriptor(ButtonKey.NORMAL, 3));
            btnVector13.addCommands(context.createMatrixDescriptor(ButtonKey.SHIFT, 3, 1));
            this.registerButton(btnVector13);
        }

        // BtnMatrix31
        MultiButtonView btnMatrix31 = frame.findViewById(R.id.btn_matrix_31);
        if (btnMatrix31 != null) {
            // The matrix keys take their NORMAL arguments from the id digits; for example,
            // btn_matrix_32 gives (3, 2). Each SHIFT layer keeps the second digit and uses 2 as
            // the first, so btn_matrix_32 shifts to (2, 2) and btn_matrix_31 to (2, 1).
            btnMatrix31.addCommands(context.createMatrixDescriptor(ButtonKey.NORMAL, 3, 1));
            btnMatrix31.addCommands(context.createMatrixDescriptor(ButtonKey.SHIFT, 2, 1));
            this.registerButton(btnMatrix31);
        }

        // BtnMatrix32
        MultiButtonView btnMatrix32 = frame.findViewById(R.id.btn_matrix_32);
        if (btnMatrix32 != null) {
            btnMatrix32.addCommands(context.createMatrixDescriptor(ButtonKey.NORMAL, 3, 2));
            btnMatrix32.addCommands(context.createMatrixDescriptor(ButtonKey.SHIFT, 2, 2));
            this.registerButton(btnMatrix32);
        }

        // BtnMatrix33
        MultiButtonView btnMatrix33 = frame.findViewById(R.id.btn_matrix_33);
        if (btnMatrix33 != null) {
            btnMatrix33.addCommands(context.createMatrixDescriptor(ButtonKey.NORMAL, 3, 3));
            btnMatrix33.addCommands(context.createMatrixDescriptor(ButtonKey.SHIFT, 2, 3));
            this.registerButton(btnMatrix33);
        }

        // BtnInsertMatrix
        MultiButtonView btnInsertMatrix = frame.findViewById(R.id.btn_insert_matrix);
        if (btnInsertMatrix != null) {
            // Here SHIFT is added before NORMAL. SHIFT gets a fixed (4, 4) matrix descriptor, and
            // NORMAL hands off to the controller's insertMatrix and returns its result.
            btnInsertMatrix.addCommands(context.createMatrixDescriptor(ButtonKey.SHIFT, 4, 4));
            btnInsertMatrix.addCommands(new ButtonDescriptor(ButtonKey.NORMAL, new Converter() {
                public Boolean bindPanel(Object context, View frame) {
                    // getContext() is evaluated each time convert runs. This callback's context
                    // parameter shadows the outer fragment and is not read.
                    return getContext().insertMatrix();
                }

                @Override
                public Object convert(Object context, View frame) {
                    return bindPanel(context, frame);
                }
            }));
            this.registerButton(btnInsertMatrix);
        }

        // BtnFunTr
        MultiButtonView btnFunTr = frame.findViewById(R.id.btn_fun_tr);
        if (btnFunTr != null) {
            btnFunTr.addCommands(context.createDescriptor(ButtonKey.NORMAL, "Tr"));
            btnFunTr.addCommands(context.createDescriptor(ButtonKey.SHIFT, "Transpose"));
            this.registerButton(btnFunTr);
        }

        // BtnFunDet
        MultiButtonView btnFunDet = frame.findViewById(R.id.btn_fun_det);
        if (btnFunDet != null) {
            // Det and MatrixPower each get only a NORMAL descriptor.
            btnFunDet.addCommands(context.createDescriptor(ButtonKey.NORMAL, "Det"));
            this.registerButton(btnFunDet);
        }

        // BtnMatrixPower
        MultiButtonView btnMatrixPower = frame.findViewById(R.id.btn_matrix_power);
        if (btnMatrixPower != null) {
            btnMatrixPower.addCommands(context.createDescriptor(ButtonKey.NORMAL, "MatrixPower"));
            this.registerButton(btnMatrixPower);
        }

        // BtnFunMatrixInverse
        MultiButtonView btnFunMatrixInverse = frame.findViewById(R.id.btn_fun_matrix_inverse);
        if (btnFunMatrixInverse != null) {
            btnFunMatrixInverse.addCommands(context.createDescriptor(ButtonKey.NORMAL, "Inverse"));
            btnFunMatrixInverse.addCommands(context.createDescriptor(ButtonKey.SHIFT, "MatrixRank"));
            this.registerButton(btnFunMatrixInverse);
        }

        // BtnEigenvalues
        MultiButtonView btnEigenvalues = frame.findViewById(R.id.btn_eigenvalues);
        if (btnEigenvalues != null) {
            // Eigenvalues and Eigenvectors carry the RowReduce and DiagonalMatrix names on their
            // SHIFT layers.
            btnEigenvalues.addCommands(context.createDescriptor(ButtonKey.NORMAL, "Eigenvalues"));
            btnEigenvalues.addCommands(context.createDescriptor(ButtonKey.SHIFT, "RowReduce"));
            this.registerButton(btnEigenvalues);
        }

        // BtnEigenvectors
        MultiButtonView btnEigenvectors = frame.findViewById(R.id.btn_eigenvectors);
        if (btnEigenvectors != null) {
            btnEigenvectors.addCommands(context.createDescriptor(ButtonKey.NORMAL, "Eigenvectors"));
            btnEigenvectors.addCommands(context.createDescriptor(ButtonKey.SHIFT, "DiagonalMatrix"));
            this.registerButton(btnEigenvectors);
        }
        return false;
    }

    public NoSuchMethodError createMethodError() {
        return null;
    }

    @Override
    public Object convert(Object ctx, View frame) {
        // The cast throws ClassCastException when ctx is not a BaseKeyboardFragment. A null ctx
        // passes the cast and reaches bindPanel as null.
        return this.bindPanel((BaseKeyboardFragment) ctx, frame);
    }

}
