/*
 * Presenter for an equation-solving screen, tied to one EquationInput mode and one
 * SolveResultHandler. When isValidInput() is true, evaluate picks the solver call from the mode's
 * type: polynomial by degree, system by size, or inequality. On success applyResult passes the
 * result to the handler and switches to SOLVE_RESULT, and on error showError reports it and
 * returns to NORMAL. When isValidInput() is false, evaluate instead computes the current cell's
 * expression in decimal complex mode, writes the value into the selected cell and moves right.
 * While the event is SOLVE_RESULT, key clicks go to the handler. Most editing keys only call
 * showUnsupported.
 */
package app.solve.ui;

import android.view.View;

import app.calculator.CalculatorContract;
import app.display2.MatrixEvent;
import app.menu2.BaseSolveFragment;
import app.mode.CalcMode2;
import app.mode.EquationInput;
import app.mode.InequalityMode;
import app.mode.PolynomialMode;
import app.mode.SystemEquationMode;
import calc.result.ResultCallback;
import calc.result.ResultContracts.MatrixViewContract;
import calc.result.ResultContracts.ResultPresenterContract;
import app.model.result.FourVariableRoot;
import app.model.result.QuadraticResult;
import app.model.result.RootList;
import app.model.result.ThreeVariableRoot;
import app.model.result.TwoVariableRoot;
import app.solver.QuadraticSolver;
import app.model.base.SolveResultHandler;
import app.data.ExpressionList;
import app.graph.function.CartesianGraph;
import app.graph.function.GraphFunction;
import app.graph.compat.XmlDefault;
import app.graph.compat.XmlNode;
import app.graph.xml.XmlUtils;
import math.symbolic.core.VariableRegistry;
import app.math.rules.EvalFactory;
import eval.config.DecimalMode;
import eval.config.EvaluateConfig;
import eval.config.OutputFormat;
import app.result.Result;
import calc.async.AbstractTask;
import app.config2.FormatOptions;
import app.config2.Settings;

import java.util.ArrayList;

public class EquationPresenter<R> extends BaseSolveFragment {
    private final EquationInput input;
    private SolveResultHandler<R> resultHandler;

    public EquationPresenter(EquationInput input, SolveResultHandler<R> resultHandler) {
        this.input = input;
        this.resultHandler = resultHandler;
        // A null handler is accepted here. A non-null handler gets this presenter so that it can
        // drive the view.
        if (resultHandler != null) resultHandler.setPresenter(this);
    }

    private void showError(Exception e) {
        ((ResultPresenterContract) getPresenter()).handleException(e);
        // After an error the event returns to NORMAL, so key clicks are no longer routed to the
        // result handler.
        handleMatrixEvent(MatrixEvent.NORMAL);
        ((MatrixViewContract) getDisplay()).refresh();
    }

    private <T> void applyResult(T result, SolveResultHandler<T> resultHandler) {
        ((MatrixViewContract) getDisplay()).refresh();
        // setResult itself resets the step and solution and draws step 0. The SOLVE_RESULT event
        // is sent only after that, so later key clicks reach the handler with step 0 already
        // shown.
        resultHandler.clearResult();
        resultHandler.setResult(result);
        handleMatrixEvent(MatrixEvent.SOLVE_RESULT);
    }


    @Override
    public void onSymbolKey() {
        showUnsupported();
    }

    @Override
    public boolean onBackspace() {
        showUnsupported();
        return false;
    }

    @Override
    public boolean onDelete() {
        showUnsupported();
        return false;
    }

    @Override
    public boolean onInsert() {
        showUnsupported();
        return false;
    }

    @Override
    public void onMove() {
        showUnsupported();
    }

    @Override
    public boolean onEnter() {
        showUnsupported();
        return false;
    }


    /**
     * Return true if the callback consumed the click, false otherwise.
     */
    @Override
    public boolean onKeyClick(View v) {
        // In SOLVE_RESULT the click is consumed by the handler. With a null handler the method
        // returns false without asking the superclass. Any other event goes to the superclass.
        switch (event) {
            case SOLVE_RESULT:
                if (resultHandler != null) {
                    resultHandler.onButtonClick(v);
                    return true;
                }
                return false;
            default:
                return super.onKeyClick(v);

        }
    }

    @Override
    public void setPresenter(CalculatorContract.Presenter presenter) {
        super.setPresenter(presenter);
        // The handler is used without a null check, so a presenter built with a null handler fails
        // here.
        resultHandler.setPresenter(this);

    }


    @Override
    public boolean evaluate(AbstractTask.Callback... callback) {
        if (isValidInput()) {
            if (input instanceof PolynomialMode) {
                // Degree 2 uses openConstant with a QuadraticResult callback, and any other degree
                // uses openEditor with a RootList callback.
                if (input.getDegree() == 2) {
                    ((ResultPresenterContract) presenter).openConstant(new ResultCallback<QuadraticResult>() {
                        @Override
                        public void onSuccess(QuadraticResult result) {
                            // The cast to R is unchecked, so the handler given to the constructor
                            // must be one built for QuadraticResult.
                            applyResult((R) result, resultHandler);
                        }

                        @Override
                        public void onError(Exception e) {
                            showError(e);
                        }


                    });
                } else {
                    ((ResultPresenterContract) presenter).openEditor(new ResultCallback<RootList>() {
                        @Override
                        public void onSuccess(RootList result) {
                            applyResult((R) result, resultHandler);
                        }

                        @Override
                        public void onError(Exception e) {
                            showError(e);
                        }
                    });
                }
            } else if (input instanceof SystemEquationMode) {
                int size = ((SystemEquationMode) input).getSize();
                // Sizes 2, 3 and 4 go to computeResultF, computeResultE and computeResultA. Any
                // other size starts no solve, and evaluate still returns true.
                switch (size) {
                    case 2:
                        ((ResultPresenterContract) presenter).computeResultF(new ResultCallback<TwoVariableRoot>() {
                            @Override
                            public void onSuccess(TwoVariableRoot result) {
                                applyResult((R) result, resultHandler);
                            }

                            @Override
                            public void onError(Exception e) {
                                showError(e);
                            }
                        });
                        break;
                    case 3:
                        ((ResultPresenterContract) presenter).computeResultE(new ResultCallback<ThreeVariableRoot>() {
                            @Override
                            public void onSuccess(ThreeVariableRoot result) {
                                applyResult((R) result, resultHandler);
                            }

                            @Override
                            public void onError(Exception e) {
                                showError(e);
                            }
                        });
                        break;
                    case 4:
                        ResultCallback<FourVariableRoot> rootCallback = new ResultCallback<FourVariableRoot>() {
                            @Override
                            public void onSuccess(FourVariableRoot result) {
                                applyResult((R) result, resultHandler);
                            }

                            @Override
                            public void onError(Exception e) {
                                showError(e);
                            }
                        };
                        ((ResultPresenterContract) presenter).computeResultA(rootCallback);
                        break;
                }
            } else if (input instanceof InequalityMode) {
                ((ResultPresenterContract) presenter).solveInequality((InequalityMode) input, new AbstractTask.Callback() {
                    @Override
                    public void onSuccess(Result result) {
                        // An input that is none of the polynomial, system or inequality modes
                        // starts no solve at all.
                        applyResult((R) result, resultHandler);
                    }

                    @Override
                    public void onError(Exception e) {
                        showError(e);
                    }
                });
            }
        } else {
            // This branch evaluates the expression being edited instead of solving. It stores the
            // answer, fills the selected cell and advances the cursor.
            AbstractTask.Callback handler = new AbstractTask.Callback() {
                @Override
                public void onSuccess(Result result) {
                    // The answer is shifted into the registry before the display is touched.
                    VariableRegistry.shiftAnswer(result.getInputTerms());
                    ((MatrixViewContract) getDisplay()).refresh();
                    ((MatrixViewContract) getDisplay()).setSelectedValue(expression, result);
                    // The cursor moves right unless the last cell is selected, so successive
                    // entries fill the cells in order.
                    if (!((MatrixViewContract) getDisplay()).isLastCellSelected()) {
                        ((MatrixViewContract) getDisplay()).moveRight();
                    }
                    handleMatrixEvent(MatrixEvent.EVAL_RESULT);
                    ((MatrixViewContract) getDisplay()).setFullscreen(false);
                }

                @Override
                public void onError(Exception e) {
                    ((ResultPresenterContract) getPresenter()).handleException(e);
                    ((MatrixViewContract) getDisplay()).refresh();
                }
            };
            // A copy of the engine config is changed here, so the forced decimal, complex settings
            // apply only to this evaluation.
            EvaluateConfig config = ((ResultPresenterContract) presenter).getEngine().copy();
            config.setCalculateType(DecimalMode.DECIMAL);
            config.setComplexOutput(OutputFormat.COMPLEX);
            config.setComplexMode(true);
            ((ResultPresenterContract) presenter).evaluateWithMode(expression, handler, config);
        }
        // Solving and evaluation finish asynchronously, so true is returned in every branch
        // whether or not a call was started.
        return true;
    }

    @Override
    public CalculatorContract.Host getHost() {
        return getView();
    }

    /**
     * The host is cast to MatrixViewContract; getHost returns the same object.
     */
    public MatrixViewContract getView() {
        return (MatrixViewContract) super.getHost();
    }

    @Override
    protected CalcMode2 getMode() {
        return input;
    }

    @Override
    public boolean onLeft() {
        // updateAngleMode() runs on every press. The cursor moves only when it returns true and
        // isValidInput() is true; otherwise the superclass handles the key. The same pattern is
        // used for right, up and down.
        boolean set = getView().updateAngleMode();
        if (set && isValidInput()) {
            ((MatrixViewContract) getDisplay()).moveLeft();
            return true;
        }
        return super.onLeft();
    }

    @Override
    public boolean onRight() {
        boolean set = getView().updateAngleMode();
        if (set && isValidInput()) {
            ((MatrixViewContract) getDisplay()).moveRight();
            return true;
        }
        return super.onRight();
    }

    @Override
    public boolean onUp() {
        boolean set = getView().updateAngleMode();
        if (set && isValidInput()) {
            ((MatrixViewContract) getDisplay()).moveUp();
            return true;
        }
        return super.onUp();
    }

    @Override
    public boolean onDown() {
        boolean set = getView().updateAngleMode();
        if (set && isValidInput()) {
            ((MatrixViewContract) getDisplay()).moveDown();
            return true;
        }
        return super.onDown();
    }

    @Override
    public boolean onClear() {
        // When isValidInput() is true or the expression is empty, symbolic mode is refreshed and
        // fullscreen is turned on before the superclass clear runs. The event then goes back to
        // NORMAL.
        if (isValidInput() || expression.isEmpty()) {
            ((MatrixViewContract) getDisplay()).updateSymbolicMode();
            ((MatrixViewContract) getDisplay()).setFullscreen(true);
        }
        super.onClear();
        handleMatrixEvent(MatrixEvent.NORMAL);
        return false;
    }

    @Override
    public boolean onOptionSelected(int index) {
        // Menu options are never handled here.
        return false;
    }

    @Override
    public boolean onRotate() {
        showUnsupported();
        return false;
    }

    @Override
    public boolean onSwap() {
        showUnsupported();
        return false;
    }

    @Override
    public boolean exportToGraph() {
        // Only polynomial mode can export. Row 0 of the view's coefficients is built into a
        // polynomial string in x, then parsed and printed again through EvalFactory. It is wrapped
        // in a CartesianGraph whose settings come from the Settings XML node, or from XmlDefault
        // otherwise. The graph is exported under the name "Solve.xml".
        if (input instanceof PolynomialMode) {
            try {
                ExpressionList[] coefficient = getView().setupButtons().getRow(0);
                EvaluateConfig config = getEvalOptions();
                String eq = new QuadraticSolver().buildPolynomialString(coefficient, config, "x");
                eq = EvalFactory.getInstance().parse(eq).toString();
                ArrayList<GraphFunction> functions = new ArrayList<>();
                FormatOptions options = ((ResultPresenterContract) presenter).getLifecycle();
                XmlNode node = options instanceof Settings ?
                        ((Settings) options).getXmlNode() : new XmlDefault();
                functions.add(new CartesianGraph(eq, XmlUtils.buildGraph(node, functions)));
                ((ResultPresenterContract) presenter).exportGraph(functions, "Solve.xml");
            } catch (Exception e) {
                ((ResultPresenterContract) getPresenter()).handleException(e);
            }
            // True is returned even when an exception was reported. Non-polynomial modes return
            // false.
            return true;
        }
        return false;
    }

    @Override
    public boolean onCopyResult() {
        showUnsupported();
        return false;
    }

    @Override
    public void onAction() {
        showUnsupported();
    }
}
