/*
 * Binds the scientific keyboard's buttons to host actions on top of the shared key handler. The
 * constructor swaps in the extended key layout. Each bind method here that builds descriptors
 * makes a list pairing a button mode (normal, shift, alpha, store) with a callback that forwards
 * to a host method. It hands that list to the view with setCommands and then calls attachCommands
 * with the same view. Callbacks return either the host method's Boolean or a fixed value after
 * calling it. Those methods do nothing for a null view, and two bind methods route to different
 * parent bindings.
 */
package app.binding;

import android.view.View;

import com.calculator.tool.fx350ex.R;

import java.util.ArrayList;

import c.f.a.misc.Converter;
import app.keyboard.BaseKeyboardFragment;
import app.math.token.MathToken;
import app.ui.button.ButtonDescriptor;
import app.ui.button.ButtonKey;
import app.ui.button.MultiButtonView;
import math.symbolic.core.VariableRegistry;

public class ScientificKeyboard extends BaseKeyHandler {

    public ScientificKeyboard(BaseKeyboardFragment f) {
        super(f);

        // Assigned after super(f) returns, so it replaces any layout the parent set, and label
        // lookups made afterwards go through the extended overrides; anything the parent
        // constructor itself reads from keyLayout still sees the parent's value.
        keyLayout = new ExtendedKeyLayout(f);
    }

    /**
     * Adds nothing to the parent's click handling; every click reaches the parent unchanged.
     */
    @Override
    public void onKeyClick(View view, int keyId) {
        super.onKeyClick(view, keyId);
    }

    /**
     * The core key gets three modes: normal inserts the x variable token, while shift and alpha
     * only forward to the host's core handlers; all three return false whatever the host does.
     */
    @Override
    protected void bindCoreKeys(MultiButtonView buttonView) {
        if (buttonView != null) {
            ArrayList<ButtonDescriptor> descriptors = new ArrayList<>();

            descriptors.add(new ButtonDescriptor(ButtonKey.NORMAL, new Converter<Boolean, Object>() {
                @Override
                public Boolean convert(Object view, View value) {
                    // A one-element token array, so each normal press inserts exactly one x
                    // variable token.
                    getHost().insertTokens(new MathToken[] {
                            VariableRegistry.variableX()
                    });
                    return false;
                }
            }));

            descriptors.add(new ButtonDescriptor(ButtonKey.SHIFT, new Converter<Boolean, Object>() {
                @Override
                public Boolean convert(Object view, View value) {
                    // Any value the host call returns is discarded and the callback yields false.
                    getHost().onCoreShift();
                    return false;
                }
            }));

            descriptors.add(new ButtonDescriptor(ButtonKey.ALPHA, new Converter<Boolean, Object>() {
                @Override
                public Boolean convert(Object view, View value) {
                    getHost().onCoreAlpha();
                    return false;
                }
            }));

            // Descriptors are set on the view before attachCommands is called with it, the same
            // order every bind method here follows.
            buttonView.setCommands(descriptors);
            this.attachCommands(buttonView);
        }
    }

    /**
     * Calls the parent's bindSelectionKeys, not the override below, so the secondary key view gets
     * the parent's selection binding rather than this class's single-mode one.
     */
    @Override
    protected void bindSecondaryKeys(MultiButtonView buttonView) {
        super.bindSelectionKeys(buttonView);
    }

    /**
     * Also rerouted: the tertiary key view is bound by the parent's bindSecondaryKeys, so neither
     * this class's nor the parent's tertiary binding runs for it on this path.
     */
    @Override
    protected void bindTertiaryKeys(MultiButtonView buttonView) {
        super.bindSecondaryKeys(buttonView);
    }

    /**
     * Binds only the normal mode, whose Boolean comes straight from the host's selection handler.
     */
    @Override
    protected void bindSelectionKeys(MultiButtonView buttonView) {
        if (buttonView != null) {
            ArrayList<ButtonDescriptor> descriptors = new ArrayList<>();

            descriptors.add(new ButtonDescriptor(ButtonKey.NORMAL, new Converter<Boolean, Object>() {
                @Override
                public Boolean convert(Object view, View value) {
                    // The only callback in this class that reads its View argument; all other
                    // callbacks ignore both arguments.
                    return getHost().onSelectionKey(value);
                }
            }));

            buttonView.setCommands(descriptors);
            this.attachCommands(buttonView);
        }
    }

    /**
     * Normal returns the host's edit result; shift calls the host's edit-shift handler and always
     * returns false.
     */
    @Override
    protected void bindEditKeys(MultiButtonView buttonView) {
        if (buttonView != null) {
            ArrayList<ButtonDescriptor> descriptors = new ArrayList<>();

            descriptors.add(new ButtonDescriptor(ButtonKey.NORMAL, new Converter<Boolean, Object>() {
                @Override
                public Boolean convert(Object view, View value) {
                    return getHost().onEditKey();
                }
            }));

            descriptors.add(new ButtonDescriptor(ButtonKey.SHIFT, new Converter<Boolean, Object>() {
                @Override
                public Boolean convert(Object view, View value) {
                    getHost().onEditShift();
                    return false;
                }
            }));

            buttonView.setCommands(descriptors);
            this.attachCommands(buttonView);
        }
    }

    /**
     * Four modes: normal and shift return false after calling the host, while alpha and store both
     * return the host's function-alpha result.
     */
    @Override
    protected void bindFunctionKeys(MultiButtonView buttonView) {
        if (buttonView != null) {
            ArrayList<ButtonDescriptor> descriptors = new ArrayList<>();

            // The arguments are named input and output here but are the same (Object, View) pair
            // as above; none of this key's callbacks read them.
            descriptors.add(new ButtonDescriptor(ButtonKey.NORMAL, new Converter<Boolean, Object>() {
                @Override
                public Boolean convert(Object input, View output) {
                    getHost().onFunctionKey();
                    return false;
                }

            }));

            descriptors.add(new ButtonDescriptor(ButtonKey.SHIFT, new Converter<Boolean, Object>() {
                @Override
                public Boolean convert(Object input, View output) {
                    getHost().onFunctionShift();
                    return false;
                }
            }));

            descriptors.add(new ButtonDescriptor(ButtonKey.ALPHA, new Converter<Boolean, Object>() {
                @Override
                public Boolean convert(Object input, View output) {
                    return getHost().onFunctionAlpha();
                }
            }));

            // Store calls the same host method as alpha, so the two modes act alike on this key;
            // the memory, stat, log and display keys repeat this pairing.
            descriptors.add(new ButtonDescriptor(ButtonKey.STORE, new Converter<Boolean, Object>() {
                @Override
                public Boolean convert(Object input, View output) {
                    return getHost().onFunctionAlpha();
                }
            }));

            buttonView.setCommands(descriptors);
            this.attachCommands(buttonView);
        }
    }

    /**
     * Normal and alpha return the host's results, shift always returns false, and store reuses the
     * alpha handler.
     */
    @Override
    protected void bindMemoryKeys(MultiButtonView buttonView) {
        if (buttonView != null) {
            ArrayList<ButtonDescriptor> descriptors = new ArrayList<>();

            descriptors.add(new ButtonDescriptor(ButtonKey.NORMAL, new Converter<Boolean, Object>() {
                @Override
                public Boolean convert(Object input, View output) {
                    // Returns whatever the host reports, so this mode's result can differ from the
                    // fixed false of the shift mode below.
                    return getHost().onMemoryKey();
                }
            }));

            descriptors.add(new ButtonDescriptor(ButtonKey.SHIFT, new Converter<Boolean, Object>() {
                @Override
                public Boolean convert(Object input, View output) {
                    getHost().onMemoryShift();
                    return false;
                }
            }));

            descriptors.add(new ButtonDescriptor(ButtonKey.ALPHA, new Converter<Boolean, Object>() {
                @Override
                public Boolean convert(Object input, View output) {
                    return getHost().onMemoryAlpha();
                }
            }));

            descriptors.add(new ButtonDescriptor(ButtonKey.STORE, new Converter<Boolean, Object>() {
                @Override
                public Boolean convert(Object input, View output) {
                    return getHost().onMemoryAlpha();
                }
            }));

            buttonView.setCommands(descriptors);
            this.attachCommands(buttonView);
        }
    }

    /**
     * Normal returns true after calling the host's angle handler, the only callback in this class
     * with a fixed true; shift and alpha return the host's own results.
     */
    @Override
    protected void bindAngleKeys(MultiButtonView buttonView) {
        if (buttonView != null) {
            ArrayList<ButtonDescriptor> descriptors = new ArrayList<>();

            descriptors.add(new ButtonDescriptor(ButtonKey.NORMAL, new Converter<Boolean, Object>() {
                @Override
                public Boolean convert(Object input, View output) {
                    getHost().onAngleKey();
                    return true;
                }
            }));

            descriptors.add(new ButtonDescriptor(ButtonKey.SHIFT, new Converter<Boolean, Object>() {
                @Override
                public Boolean convert(Object input, View output) {
                    return getHost().onAngleShift();
                }
            }));

            descriptors.add(new ButtonDescriptor(ButtonKey.ALPHA, new Converter<Boolean, Object>() {
                @Override
                public Boolean convert(Object input, View output) {
                    return getHost().onAngleAlpha();
                }
            }));

            buttonView.setCommands(descriptors);
            this.attachCommands(buttonView);
        }
    }

    /**
     * Normal passes back the host's trig result; shift and alpha return false after calling their
     * handlers, and no store mode is bound.
     */
    @Override
    protected void bindTrigKeys(MultiButtonView buttonView) {
        if (buttonView != null) {
            ArrayList<ButtonDescriptor> descriptors = new ArrayList<>();

            descriptors.add(new ButtonDescriptor(ButtonKey.NORMAL, new Converter<Boolean, Object>() {
                @Override
                public Boolean convert(Object input, View output) {
                    return getHost().onTrigKey();
                }
            }));

            descriptors.add(new ButtonDescriptor(ButtonKey.SHIFT, new Converter<Boolean, Object>() {
                @Override
                public Boolean convert(Object input, View output) {
                    getHost().onTrigShift();
                    return false;
                }
            }));

            descriptors.add(new ButtonDescriptor(ButtonKey.ALPHA, new Converter<Boolean, Object>() {
                @Override
                public Boolean convert(Object input, View output) {
                    getHost().onTrigAlpha();
                    return false;
                }
            }));

            buttonView.setCommands(descriptors);
            this.attachCommands(buttonView);
        }
    }

    /**
     * All four callbacks return false whatever the host does, and store calls the alpha handler a
     * second way.
     */
    @Override
    protected void bindStatKeys(MultiButtonView buttonView) {
        if (buttonView != null) {
            ArrayList<ButtonDescriptor> descriptors = new ArrayList<>();

            descriptors.add(new ButtonDescriptor(ButtonKey.NORMAL, new Converter<Boolean, Object>() {
                @Override
                public Boolean convert(Object input, View output) {
                    getHost().onStatKey();
                    return false;
                }
            }));

            descriptors.add(new ButtonDescriptor(ButtonKey.SHIFT, new Converter<Boolean, Object>() {
                @Override
                public Boolean convert(Object input, View output) {
                    getHost().onStatShift();
                    return false;
                }
            }));

            descriptors.add(new ButtonDescriptor(ButtonKey.ALPHA, new Converter<Boolean, Object>() {
                @Override
                public Boolean convert(Object input, View output) {
                    getHost().onStatAlpha();
                    return false;
                }
            }));

            descriptors.add(new ButtonDescriptor(ButtonKey.STORE, new Converter<Boolean, Object>() {
                @Override
                public Boolean convert(Object input, View output) {
                    getHost().onStatAlpha();
                    return false;
                }
            }));

            buttonView.setCommands(descriptors);
            this.attachCommands(buttonView);
        }
    }

    /**
     * Same shape as the stat key: four modes, each returning false, with store routed to the
     * log-alpha handler.
     */
    @Override
    protected void bindLogKeys(MultiButtonView buttonView) {
        if (buttonView != null) {
            ArrayList<ButtonDescriptor> descriptors = new ArrayList<>();

            descriptors.add(new ButtonDescriptor(ButtonKey.NORMAL, new Converter<Boolean, Object>() {
                @Override
                public Boolean convert(Object input, View output) {
                    getHost().onLogKey();
                    return false;
                }
            }));

            descriptors.add(new ButtonDescriptor(ButtonKey.SHIFT, new Converter<Boolean, Object>() {
                @Override
                public Boolean convert(Object input, View output) {
                    getHost().onLogShift();
                    return false;
                }
            }));

            descriptors.add(new ButtonDescriptor(ButtonKey.ALPHA, new Converter<Boolean, Object>() {
                @Override
                public Boolean convert(Object input, View output) {
                    getHost().onLogAlpha();
                    return false;
                }
            }));

            descriptors.add(new ButtonDescriptor(ButtonKey.STORE, new Converter<Boolean, Object>() {
                @Override
                public Boolean convert(Object input, View output) {
                    getHost().onLogAlpha();
                    return false;
                }
            }));

            buttonView.setCommands(descriptors);
            this.attachCommands(buttonView);
        }
    }

    /**
     * Normal and shift return the host's results; alpha and store both call the display-alpha
     * handler and return false.
     */
    @Override
    protected void bindDisplayKeys(MultiButtonView buttonView) {
        if (buttonView != null) {
            ArrayList<ButtonDescriptor> descriptors = new ArrayList<>();

            descriptors.add(new ButtonDescriptor(ButtonKey.NORMAL, new Converter<Boolean, Object>() {
                @Override
                public Boolean convert(Object input, View output) {
                    return getHost().onDisplayKey();
                }
            }));

            descriptors.add(new ButtonDescriptor(ButtonKey.ALPHA, new Converter<Boolean, Object>() {
                @Override
                public Boolean convert(Object input, View output) {
                    getHost().onDisplayAlpha();
                    return false;
                }
            }));

            descriptors.add(new ButtonDescriptor(ButtonKey.STORE, new Converter<Boolean, Object>() {
                @Override
                public Boolean convert(Object input, View output) {
                    getHost().onDisplayAlpha();
                    return false;
                }
            }));

            // Shift is added last on this key only; every other bind method lists it right after
            // normal.
            descriptors.add(new ButtonDescriptor(ButtonKey.SHIFT, new Converter<Boolean, Object>() {
                @Override
                public Boolean convert(Object input, View output) {
                    return getHost().onDisplayShift();
                }
            }));

            buttonView.setCommands(descriptors);
            this.attachCommands(buttonView);
        }

        // This lookup sits outside the null check above, so the output-format key is bound even
        // when buttonView is null. findViewById yields null when the id is absent, hence the check
        // below; a view of another type would make the cast throw ClassCastException.
        MultiButtonView outputFormatKey = (MultiButtonView) getRootView().findViewById(R.id.txt_output_type);

        if (outputFormatKey != null) {
            ArrayList<ButtonDescriptor> descriptors = new ArrayList<>();

            // Its only mode forwards to the same host display handler as the display key's normal
            // mode and returns that handler's Boolean.
            descriptors.add(new ButtonDescriptor(ButtonKey.NORMAL, new Converter<Boolean, Object>() {
                @Override
                public Boolean convert(Object input, View output) {
                    return getHost().onDisplayKey();
                }
            }));

            outputFormatKey.setCommands(descriptors);
            this.attachCommands(outputFormatKey);
        }
    }

    /**
     * Three modes, normal, shift and alpha, each forwarding to its conversion handler on the host
     * and returning false; no store mode is bound.
     */
    @Override
    protected void bindConversionKeys(MultiButtonView buttonView) {
        if (buttonView != null) {
            ArrayList<ButtonDescriptor> descriptors = new ArrayList<>();

            descriptors.add(new ButtonDescriptor(ButtonKey.NORMAL, new Converter<Boolean, Object>() {
                @Override
                public Boolean convert(Object input, View output) {
                    getHost().onConversionKey();
                    return false;
                }
            }));

            descriptors.add(new ButtonDescriptor(ButtonKey.SHIFT, new Converter<Boolean, Object>() {
                @Override
                public Boolean convert(Object input, View output) {
                    getHost().onConversionShift();
                    return false;
                }
            }));

            descriptors.add(new ButtonDescriptor(ButtonKey.ALPHA, new Converter<Boolean, Object>() {
                @Override
                public Boolean convert(Object input, View output) {
                    getHost().onConversionAlpha();
                    return false;
                }
            }));

            buttonView.setCommands(descriptors);
            this.attachCommands(buttonView);
        }
    }

}
