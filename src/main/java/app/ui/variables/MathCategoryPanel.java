/*
 * Binds the category keys that open groups of math functions. bindPanel finds up to eight buttons
 * by id and gives each one a single NORMAL command before registering it with the owning fragment.
 * Four commands ask the controller returned by getContext() to open a category and return its
 * Boolean. The other four ask the owner fragment to show a menu from an array resource and return
 * false. Both kinds pass along the View handed to convert, not the frame the panel was bound with.
 */
package app.ui.variables;

import android.view.View;

import app.keyboard.BaseKeyboardFragment;
import c.f.a.misc.Converter;
import app.ui.button.ButtonDescriptor;
import app.ui.button.ButtonKey;
import app.ui.button.MultiButtonView;

import com.calculator.tool.fx350ex.R;

import java.io.FileOutputStream;

public class MathCategoryPanel extends PanelBase implements Converter {

    public MathCategoryPanel(BaseKeyboardFragment owner) {
        super(owner);
    }

    private ClassCastException createCastError() {
        return null;
    }

    /**
     * A null frame returns false before any lookup. Each button block is independent, so a layout
     * holding only some of these ids binds just those. The result is false either way, and the
     * view argument is not read.
     */
    public Boolean bindPanel(Object view, View frame) {
        if (frame == null) {
            return false;
        }

        // BtnLinearAlgebra
        MultiButtonView btnLinearAlgebra = frame.findViewById(R.id.btn_linear_algebra_functions);
        if (btnLinearAlgebra != null) {
            btnLinearAlgebra.addCommands(new ButtonDescriptor(ButtonKey.NORMAL, new Converter() {
                public Boolean bindPanel(Object context, View frame) {
                    // frame here is the callback's own parameter and shadows the outer frame, so
                    // the controller receives whatever View convert is called with. Its Boolean is
                    // returned unchanged.
                    return getContext().openLinearAlgebra(frame);
                }

                @Override
                public Object convert(Object context, View frame) {
                    return bindPanel(context, frame);
                }
            }));
            this.registerButton(btnLinearAlgebra);
        }

        // BtnNumberTheory
        MultiButtonView btnNumberTheory = frame.findViewById(R.id.btn_number_theory_functions);
        if (btnNumberTheory != null) {
            btnNumberTheory.addCommands(new ButtonDescriptor(ButtonKey.NORMAL, new Converter() {
                public Boolean bindPanel(Object context, View frame) {
                    // Same shape as the linear-algebra key: the View passed to convert goes to
                    // openNumberTheory, and its result becomes convert's result.
                    return getContext().openNumberTheory(frame);
                }

                @Override
                public Object convert(Object context, View frame) {
                    return bindPanel(context, frame);
                }
            }));
            this.registerButton(btnNumberTheory);
        }

        // btnOtherFunctions
        MultiButtonView btnOtherFunctions = frame.findViewById(R.id.btn_other_functions);
        if (btnOtherFunctions != null) {
            btnOtherFunctions.addCommands(new ButtonDescriptor(ButtonKey.NORMAL, new Converter() {

                public Boolean bindPanel(Object context, View frame) {
                    // The other-functions and boolean-functions keys below follow the same
                    // open-and-return pattern, each with its own controller method.
                    return getContext().openOtherFunctions(frame);
                }

                @Override
                public Object convert(Object context, View frame) {
                    return bindPanel(context, frame);
                }
            }));
            this.registerButton(btnOtherFunctions);
        }

        // btnBooleanFunctions
        MultiButtonView btnBooleanFunctions = frame.findViewById(R.id.btn_boolean_functions);
        if (btnBooleanFunctions != null) {
            btnBooleanFunctions.addCommands(new ButtonDescriptor(ButtonKey.NORMAL, new Converter() {

                public Boolean bindPanel(Object context, View frame) {
                    return getContext().openBooleanFunctions(frame);
                }

                @Override
                public Object convert(Object context, View frame) {
                    return bindPanel(context, frame);
                }
            }));
            this.registerButton(btnBooleanFunctions);
        }

        // btnCombinatorics
        MultiButtonView btnCombinatorics = frame.findViewById(R.id.btn_combinatorics_functions);
        if (btnCombinatorics != null) {
            btnCombinatorics.addCommands(new ButtonDescriptor(ButtonKey.NORMAL, new Converter() {

                public Boolean bindPanel(Object context, View frame) {
                    // The qualified MathCategoryPanel.this.owner reaches the panel's owner from
                    // inside the anonymous class. The menu is chosen by the R.array.Combinatoric
                    // resource and is given the View passed to convert. The callback always
                    // returns false.
                    MathCategoryPanel.this.owner.showArrayMenu(R.array.Combinatoric, frame);
                    return false;
                }

                @Override
                public Object convert(Object context, View frame) {
                    return bindPanel(context, frame);
                }
            }));
            this.registerButton(btnCombinatorics);
        }

        // btnSpecialFunctions
        MultiButtonView btnSpecialFunctions = frame.findViewById(R.id.btn_special_functions);
        if (btnSpecialFunctions != null) {
            btnSpecialFunctions.addCommands(new ButtonDescriptor(ButtonKey.NORMAL, new Converter() {

                public Boolean bindPanel(Object context, View frame) {
                    // Same menu pattern with the special-functions array. Among the four menu
                    // keys, only the resource id differs.
                    MathCategoryPanel.this.owner.showArrayMenu(R.array.SpecialFunctions, frame);
                    return false;
                }

                @Override
                public Object convert(Object context, View frame) {
                    return bindPanel(context, frame);
                }
            }));
            this.registerButton(btnSpecialFunctions);
        }

        // btnAlgebraFunctions
        MultiButtonView btnAlgebraFunctions = frame.findViewById(R.id.btn_algebra_functions);
        if (btnAlgebraFunctions != null) {
            btnAlgebraFunctions.addCommands(new ButtonDescriptor(ButtonKey.NORMAL, new Converter() {

                public Boolean bindPanel(Object context, View frame) {
                    // The algebra key shows the R.array.Polynomial menu, so its resource name does
                    // not follow its button id as the others do.
                    MathCategoryPanel.this.owner.showArrayMenu(R.array.Polynomial, frame);
                    return false;
                }

                @Override
                public Object convert(Object context, View frame) {
                    return bindPanel(context, frame);
                }
            }));
            this.registerButton(btnAlgebraFunctions);
        }

        // btnStatisticsFunctions
        MultiButtonView btnStatisticsFunctions = frame.findViewById(R.id.btn_statistics_functions);
        if (btnStatisticsFunctions != null) {
            btnStatisticsFunctions.addCommands(new ButtonDescriptor(ButtonKey.NORMAL, new Converter() {

                public Boolean bindPanel(Object context, View frame) {
                    MathCategoryPanel.this.owner.showArrayMenu(R.array.Statistics, frame);
                    return false;
                }

                @Override
                public Object convert(Object context, View frame) {
                    return bindPanel(context, frame);
                }
            }));
            this.registerButton(btnStatisticsFunctions);
        }
        // Always false. The Boolean results of the open commands reach only the callers of each
        // descriptor's convert, not this method.
        return false;
    }

    public FileOutputStream createStream() {
        return null;
    }

    @Override
    public Object convert(Object view, View frame) {
        // Forwards both arguments unchanged, so the panel can be stored wherever a Converter is
        // expected.
        return this.bindPanel(view, frame);
    }
}
