/*
 * Wires the calculus and algebra keys of a keyboard layout to actions on the keyboard's
 * controller. bindPanel looks up six buttons by view id in the given frame, attaches one or two
 * descriptors to each, keyed by ButtonKey.NORMAL or ButtonKey.SHIFT, and hands each button it
 * finds to registerButton, which forwards it to the owning fragment. Each descriptor wraps an
 * anonymous Converter whose convert calls its own bindPanel, and that in turn calls one method on
 * getContext(). The panel's own convert forwards to bindPanel, so the panel itself can serve as a
 * Converter.
 */
package app.ui.variables;

import android.view.View;

import app.keyboard.BaseKeyboardFragment;
import c.f.a.misc.Converter;
import app.ui.button.ButtonDescriptor;
import app.ui.button.ButtonKey;
import app.ui.button.MultiButtonView;

import com.calculator.tool.fx350ex.R;

public class CalculusPanel extends PanelBase implements Converter {

    public CalculusPanel(BaseKeyboardFragment owner) {
        super(owner);
    }

    public ExceptionInInitializerError createInitError() {
        return null;
    }

    /**
     * frame must be non-null, because findViewById is called on it directly. Individual buttons
     * may be absent, and each block is skipped when its id is not found. The view argument is not
     * read, and the method returns false whatever the button callbacks return.
     */
    public Boolean bindPanel(Object view, View frame) {
        // btnUndefinedIntegral
        MultiButtonView btnUndefinedIntegral = frame.findViewById(R.id.btn_undefined_integral);
        if (btnUndefinedIntegral != null) {
            // The callback calls getContext() each time convert runs, not when the button is
            // bound, so it acts on whatever the lookup returns at that moment. Its fixed false is
            // what convert hands back.
            btnUndefinedIntegral.addCommands(new ButtonDescriptor(ButtonKey.NORMAL, new Converter() {

                public Boolean bindPanel(Object context, View frame) {
                    getContext().insertUndefinedIntegral();
                    return false;
                }

                @Override
                public Object convert(Object context, View frame) {
                    return bindPanel(context, frame);
                }
            }));
            // Registration follows adding the descriptors, so the button passed to the owner
            // already carries its command.
            this.registerButton(btnUndefinedIntegral);
        }

        // btnSymbolicDerivative
        MultiButtonView btnSymbolicDerivative = frame.findViewById(R.id.btn_symbolic_derivative);
        if (btnSymbolicDerivative != null) {
            btnSymbolicDerivative.addCommands(new ButtonDescriptor(ButtonKey.NORMAL, new Converter() {

                public Boolean bindPanel(Object context, View frame) {
                    getContext().insertSymbolicDerivative();
                    return false;
                }

                @Override
                public Object convert(Object context, View frame) {
                    return bindPanel(context, frame);
                }

            }));
            // Adds a second command to the same button under ButtonKey.SHIFT, so the derivative
            // key carries two commands while the integral key above carries one.
            btnSymbolicDerivative.addCommands(new ButtonDescriptor(ButtonKey.SHIFT, new Converter() {

                public Boolean bindPanel(Object context, View frame) {
                    getContext().insertSymbolicDerivativeShift();
                    return false;
                }

                @Override
                public Object convert(Object object, View frame) {
                    return bindPanel(object, frame);
                }
            }));
            this.registerButton(btnSymbolicDerivative);
        }

        // btnFactorExpr
        MultiButtonView btnFactorExpr = frame.findViewById(R.id.btn_factor_expr);
        if (btnFactorExpr != null) {
            btnFactorExpr.addCommands(new ButtonDescriptor(ButtonKey.NORMAL, new Converter() {

                public Boolean bindPanel(Object context, View frame) {
                    // Unlike the insert callbacks, the NORMAL factor, expand, simplify and graph
                    // commands return the controller's Boolean instead of a fixed false, and
                    // convert passes that value through.
                    return getContext().factorExpression();
                }

                @Override
                public Object convert(Object context, View frame) {
                    return bindPanel(context, frame);
                }
            }));
            btnFactorExpr.addCommands(new ButtonDescriptor(ButtonKey.SHIFT, new Converter() {

                public Boolean bindPanel(Object context, View frame) {
                    // The SHIFT variant calls the controller without keeping any result and
                    // returns false.
                    getContext().factorExpressionShift();
                    return false;
                }

                @Override
                public Object convert(Object context, View frame) {
                    return bindPanel(context, frame);
                }
            }));
            this.registerButton(btnFactorExpr);
        }

        // btnExpandExpr
        MultiButtonView btnExpandExpr = frame.findViewById(R.id.btn_expand_expr);
        if (btnExpandExpr != null) {
            btnExpandExpr.addCommands(new ButtonDescriptor(ButtonKey.NORMAL, new Converter() {

                public Boolean bindPanel(Object context, View frame) {
                    return getContext().expandExpression();
                }

                @Override
                public Object convert(Object context, View frame) {
                    return bindPanel(context, frame);
                }
            }));
            btnExpandExpr.addCommands(new ButtonDescriptor(ButtonKey.SHIFT, new Converter() {

                public Boolean bindPanel(Object context, View frame) {
                    getContext().expandExpressionShift();
                    return false;
                }

                @Override
                public Object convert(Object context, View frame) {
                    return bindPanel(context, frame);
                }
            }));
            this.registerButton(btnExpandExpr);
        }

        // btnSimplifyExpr
        MultiButtonView btnSimplifyExpr = frame.findViewById(R.id.btn_simplify_expr);
        if (btnSimplifyExpr != null) {
            btnSimplifyExpr.addCommands(new ButtonDescriptor(ButtonKey.NORMAL, new Converter() {

                public Boolean bindPanel(Object context, View frame) {
                    return getContext().simplifyExpression();
                }

                @Override
                public Object convert(Object context, View frame) {
                    return bindPanel(context, frame);
                }
            }));
            this.registerButton(btnSimplifyExpr);
        }

        // btnGraph
        MultiButtonView btnGraph = frame.findViewById(R.id.btn_graph);
        if (btnGraph != null) {
            btnGraph.addCommands(new ButtonDescriptor(ButtonKey.NORMAL, new Converter() {

                public Boolean bindPanel(Object context, View frame) {
                    return getContext().openGraph();
                }

                @Override
                public Object convert(Object context, View frame) {
                    return bindPanel(context, frame);
                }
            }));
            this.registerButton(btnGraph);
        }
        // Always false, even when every button was bound, so the result does not tell how many ids
        // were found.
        return false;
    }

    @Override
    public Object convert(Object view, View frame) {
        // Passes both arguments unchanged to bindPanel and returns its Boolean, which is always
        // false here.
        return this.bindPanel(view, frame);
    }

}
