/*
 * Wires calculator buttons to a Calculator. Each bind method builds a list of ButtonDescriptors,
 * one per modifier key (NORMAL, SHIFT, ALPHA). It then finds the MultiButtonView by id in the
 * given view and, if one is there, hands it the list and attaches it. Each descriptor wraps a
 * Converter whose convert forwards to apply, and apply calls into the Calculator and yields a
 * Boolean. Refresh methods build the same kind of list from refresh callbacks for a button the
 * caller already holds. The Calculator is the state kept by the base handler and is cast on every
 * access, so this class keeps no reference of its own.
 */
package app.binding;

import android.view.View;

import com.calculator.tool.fx350ex.R;

import app.keyboard.BaseKeyboardFragment;
import app.keyboard.KeyboardController;
import c.f.a.misc.Converter;
import app.math.rules.number.NumberBase;
import calc.app.basen.ui.Calculator;
import app.ui.button.ButtonDescriptor;
import app.ui.button.ButtonKey;
import app.ui.button.MultiButtonView;

import java.io.DataOutputStream;
import java.util.ArrayList;

/**
 * Handles events for the (standard) Calculator class.
 */
public class CalculatorBinder extends BaseKeyHandler {

    protected DataOutputStream logStream;

    /**
     * Passes the fragment to the base handler, then replaces the inherited delegate with a fresh
     * KeyBinderDelegate, so the assignment must come after super.
     */
    public CalculatorBinder(BaseKeyboardFragment fragment) {
        super(fragment);
        delegate = new KeyBinderDelegate();
    }

    /**
     * Casts the base handler's state to Calculator, so a state of any other type fails here with
     * ClassCastException. It must call super.getState(): getState() is overridden below to return
     * getCalculator(), and calling that override here would recurse without end.
     */
    public Calculator getCalculator() {
        return (Calculator)super.getState();
    }

    /**
     * Registers three actions on the square-root key: plain press, SHIFT press and ALPHA press,
     * each forwarded to the matching Calculator method.
     */
    @Override
    protected void bindSqrt(View v) {
        ArrayList<ButtonDescriptor> commands = new ArrayList<>();
        commands.add( new ButtonDescriptor(ButtonKey.NORMAL, new Converter() {
            // Press handlers return false after acting. Only the setBitWidth and refresh*Key calls
            // pass a Calculator result back through the Boolean.
            public Boolean apply(Object args, View v) {
                getCalculator().pressSqrt();
                return false;
            }

            // convert is the entry point the descriptor uses. It returns apply's Boolean boxed as
            // an Object, so both methods must stay in step.
            @Override
            public Object convert(Object args, View v) {
                return apply(args, v);
            }
        }));
        commands.add( new ButtonDescriptor(ButtonKey.SHIFT, new Converter() {
            public Boolean apply(Object args, View v) {
                getCalculator().pressShiftSqrt();
                return false;
            }

            @Override
            public Object convert(Object args, View v) {
                return apply(args, v);
            }
        }));
        commands.add( new ButtonDescriptor(ButtonKey.ALPHA, new Converter() {
            public Boolean apply(Object args, View v) {
                getCalculator().pressAlphaSqrt();
                return false;
            }

            @Override
            public Object convert(Object args, View v) {
                return apply(args, v);
            }
        }));
        // When the view holds no btn_sqrt, the commands list is discarded and no button is
        // attached; no error is raised.
        MultiButtonView button = v.findViewById(R.id.btn_sqrt);
        if (button != null) {
            button.setCommands(commands);
            attachButton(button);
        }
    }

    /**
     * The list built here has only a NORMAL entry, whose result is whatever refreshSqrtKey
     * returns. A null button is skipped entirely.
     */
    @Override
    protected void refreshSqrt(MultiButtonView button) {
        if (button != null) {
            ArrayList<ButtonDescriptor> commands = new ArrayList<>();
            commands.add(new ButtonDescriptor(ButtonKey.NORMAL, new Converter() {
                public Boolean apply(Object args, View v) {
                    return getCalculator().refreshSqrtKey();
                }

                @Override
                public Object convert(Object args, View v) {
                    return apply(args, v);
                }
            }));
            button.setCommands(commands);
            attachButton(button);
        }
    }

    /**
     * Returns null; callers get no Appendable from this binder.
     */
    public Appendable getAppendable() {
        return null;
    }


    /**
     * Digit one presses one normally. With SHIFT it sets the bit width to 8 and returns
     * setBitWidth's result. Keys two, three and four follow the same pattern with 16, 32 and 64
     * bits, doubling per key.
     */
    @Override
    protected void bindOne(View v) {
        ArrayList<ButtonDescriptor> commands = new ArrayList<>();
        commands.add( new ButtonDescriptor(ButtonKey.NORMAL, new Converter() {
            public Boolean apply(Object args, View v) {
                getCalculator().pressOne();
                return false;
            }

            @Override
            public Object convert(Object args, View v) {
                return apply(args, v);
            }
        }));
        commands.add( new ButtonDescriptor(ButtonKey.SHIFT, new Converter() {
            public Boolean apply(Object args, View v) {
                // Unlike the press handlers, this passes the Calculator's Boolean straight through
                // instead of returning false.
                return getCalculator().setBitWidth(NumberBase.BitWidth.BIT_8);
            }

            @Override
            public Object convert(Object args, View v) {
                return apply(args, v);
            }
        }));
        MultiButtonView button = v.findViewById(R.id.btn_one);
        if (button != null) {
            button.setCommands( commands);
            attachButton(button);
        }
    }

    /**
     * NORMAL yields refreshOneKey's result. SHIFT runs refreshOneShiftKey and always yields false,
     * whatever that call produced.
     */
    @Override
    protected void refreshOne(MultiButtonView button) {
        if (button != null) {
            ArrayList<ButtonDescriptor> commands = new ArrayList<>();
            commands.add(new ButtonDescriptor(ButtonKey.NORMAL, new Converter() {
                public Boolean apply(Object args, View v) {
                    return getCalculator().refreshOneKey() ;
                }

                @Override
                public Object convert(Object args, View v) {
                    return apply(args, v);
                }
            }));
            commands.add(new ButtonDescriptor(ButtonKey.SHIFT, new Converter() {
                public Boolean apply(Object args, View v) {
                    getCalculator().refreshOneShiftKey();
                    return false;
                }

                @Override
                public Object convert(Object args, View v) {
                    return apply(args, v);
                }
            }));
            button.setCommands(commands);
            attachButton(button);
        }
    }

    /**
     * Returns the same Calculator that getCalculator does, so code holding the base type reaches
     * it as a KeyboardController.
     */
    @Override
    public KeyboardController getState() {
        return getCalculator();
    }

    /**
     * Same shape as bindOne, but SHIFT selects 16-bit width and the button is looked up as
     * btn_two.
     */
    @Override
    protected void bindTwo(View v) {
        ArrayList<ButtonDescriptor> commands = new ArrayList<>();
        commands.add( new ButtonDescriptor(ButtonKey.NORMAL, new Converter() {
            public Boolean apply(Object args, View v) {
                getCalculator().pressTwo();
                return false;
            }

            @Override
            public Object convert(Object args, View v) {
                return apply(args, v);
            }
        }));
        commands.add( new ButtonDescriptor(ButtonKey.SHIFT, new Converter() {
            public Boolean apply(Object args, View v) {
                return getCalculator().setBitWidth(NumberBase.BitWidth.BIT_16);
            }

            @Override
            public Object convert(Object args, View v) {
                return apply(args, v);
            }
        }));
        MultiButtonView button = v.findViewById(R.id.btn_two);
        if (button != null) {
            button.setCommands( commands);
            attachButton(button);
        }
    }

    /**
     * NORMAL passes refreshTwoKey's result through; SHIFT calls refreshTwoShiftKey and returns
     * false.
     */
    @Override
    protected void refreshTwo(MultiButtonView button) {
        if (button != null) {
            ArrayList<ButtonDescriptor> commands = new ArrayList<>();
            commands.add(new ButtonDescriptor(ButtonKey.NORMAL, new Converter() {
                public Boolean apply(Object args, View v) {
                    return getCalculator().refreshTwoKey() ;
                }

                @Override
                public Object convert(Object args, View v) {
                    return apply(args, v);
                }
            }));
            commands.add( new ButtonDescriptor(ButtonKey.SHIFT, new Converter() {
                public Boolean apply(Object args, View v) {
                    getCalculator().refreshTwoShiftKey();
                    return false;
                }

                @Override
                public Object convert(Object args, View v) {
                    return apply(args, v);
                }
            }));
            button.setCommands(commands);
            attachButton(button);
        }
    }

    /**
     * Same shape as bindOne, but SHIFT selects 32-bit width and the button is looked up as
     * btn_three.
     */
    @Override
    protected void bindThree(View v) {
        ArrayList<ButtonDescriptor> commands = new ArrayList<>();
        commands.add( new ButtonDescriptor(ButtonKey.NORMAL, new Converter() {
            public Boolean apply(Object args, View v) {
                getCalculator().pressThree();
                return false;
            }

            @Override
            public Object convert(Object args, View v) {
                return apply(args, v);
            }
        }));
        commands.add( new ButtonDescriptor(ButtonKey.SHIFT, new Converter() {
            public Boolean apply(Object args, View v) {
                return getCalculator().setBitWidth(NumberBase.BitWidth.BIT_32);
            }

            @Override
            public Object convert(Object args, View v) {
                return apply(args, v);
            }
        }));
        MultiButtonView button = v.findViewById(R.id.btn_three);
        if (button != null) {
            button.setCommands( commands);
            attachButton(button);
        }
    }

    /**
     * NORMAL passes refreshThreeKey's result through; SHIFT calls refreshThreeShiftKey and returns
     * false.
     */
    @Override
    protected void refreshThree(MultiButtonView button) {
        if (button != null) {
            ArrayList<ButtonDescriptor> commands = new ArrayList<>();
            commands.add(new ButtonDescriptor(ButtonKey.NORMAL, new Converter() {
                public Boolean apply(Object args, View v) {
                    return getCalculator().refreshThreeKey();
                }

                @Override
                public Object convert(Object args, View v) {
                    return apply(args, v);
                }
            }));
            commands.add(new ButtonDescriptor(ButtonKey.SHIFT, new Converter() {
                public Boolean apply(Object args, View v) {
                    getCalculator().refreshThreeShiftKey();
                    return false;
                }

                @Override
                public Object convert(Object args, View v) {
                    return apply(args, v);
                }
            }));
            button.setCommands(commands);
            attachButton(button);
        }
    }

    /**
     * Same shape as bindOne, but SHIFT selects 64-bit width, the widest of the four keys, and the
     * button is looked up as btn_four.
     */
    @Override
    protected void bindFour(View v) {
        ArrayList<ButtonDescriptor> commands = new ArrayList<>();
        commands.add( new ButtonDescriptor(ButtonKey.NORMAL, new Converter() {
            public Boolean apply(Object args, View v) {
                getCalculator().pressFour();
                return false;
            }

            @Override
            public Object convert(Object args, View v) {
                return apply(args, v);
            }
        }));
        commands.add( new ButtonDescriptor(ButtonKey.SHIFT, new Converter() {
            public Boolean apply(Object args, View v) {
                return getCalculator().setBitWidth(NumberBase.BitWidth.BIT_64);
            }

            @Override
            public Object convert(Object args, View v) {
                return apply(args, v);
            }
        }));
        MultiButtonView button = v.findViewById(R.id.btn_four);
        if (button != null) {
            button.setCommands( commands);
            attachButton(button);
        }
    }

    private DataOutputStream output;
    private IllegalArgumentException error;
    protected Runtime runtime;

}
