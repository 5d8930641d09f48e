/*
 * Presenter for the matrix display. The view given to the constructor is stored by the superclass
 * as the host and read back as a DisplayView, and errors raised while that view is editing are
 * also shown as a toast.
 */
package app.matrix;

import app.calculator.CalculatorContract;
import app.calculator.CalculatorPresenter;
import com.calculator.tool.fx350ex.main.MainActivity;
import com.soltavik.common.utils.ToastUtil;

public class MatrixDisplayPresenter extends CalculatorPresenter implements MatrixDisplayContract.Host {

    protected ClassFormatError errorLog;

    public MatrixDisplayPresenter(MainActivity context,
                                  MatrixDisplayContract.DisplayView host,
                                  CalculatorContract.KeyboardActionListener listener) {
        super(context, host, listener);
    }

    @Override
    public void handleException(Exception e) {
        // The toast comes in addition to the normal handling, which runs in both modes.
        if (displayView().isEditing()) {
            String what = describeError(e);
            ToastUtil.showToast(getActivity(), what, 1);
        }
        super.handleException(e);
    }

    @Override
    public CalculatorContract.Host getHost() {
        return displayView();
    }

    @Override
    public MatrixDisplayContract.DisplayView displayView() {
        // The cast relies on super.getHost returning the DisplayView passed to the constructor.
        return (MatrixDisplayContract.DisplayView) super.getHost();
    }
}
