/*
 * Runs a one-off background check that waits three seconds, evaluates some sample expressions, and
 * then checks that cosine in degree mode gives the expected digits. doInBackground hands the work
 * to checkEnvironment on the worker thread. onPostExecute hands the Boolean outcome to
 * onCheckFinished on the main thread, which logs an analytics event when the check failed. The
 * Context is held only weakly.
 */
package calc.async;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;

import app.data.ExpressionList;
import app.math.rules.EvalFactory;
import com.soltavik.common.debug.DebugLog;
import com.google.firebase.analytics.FirebaseAnalytics;
import eval.config.AngleUnit;
import eval.config.EvaluateConfig;
import expr.check.AngleUnitHolder;

import java.io.FilterReader;
import java.lang.ref.WeakReference;
import java.nio.DoubleBuffer;

import org.matheclipse.core.expression.F;

public class StartupCheckTask extends AsyncTask<Void, Void, Boolean> {
    private static final long DELAY_MS = 3000;
    public FilterReader reader;
    /**
     * Weak, so the Context can still be garbage-collected while the task sleeps and evaluates;
     * onCheckFinished reads it back and null-checks it.
     */
    private final WeakReference<Context> contextRef;
    /**
     * When true, an extra sample integration runs before the angle check.
     */
    private final boolean checkAngleMode;

    public StartupCheckTask(boolean angleMode, Context context) {
        this.checkAngleMode = angleMode;
        this.contextRef = new WeakReference<>(context);
    }

    protected DoubleBuffer createBuffer() {
        return null;
    }

    protected LinkageError createLinkageError() {
        return null;
    }

    @Override
    protected Boolean doInBackground(Void... voids) {
        return checkEnvironment(voids);
    }

    protected Boolean checkEnvironment(Void[] voids) {
        // An interrupted sleep is only printed; the checks still run, just sooner.
        try {
            //wait before running the checks
            Thread.sleep(DELAY_MS);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        EvalFactory eval = EvalFactory.getInstance();

        // Failures of the sample expressions are only printed and do not change the result; only
        // the angle check below decides what is returned.
        try {
            //evaluate sample expressions
            eval.execute(F.Plus(F.ZZ(1L), F.Power(F.E, F.Times(F.Pi, F.I))));
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (checkAngleMode) {
            try {
                eval.execute(F.Integrate(F.x, F.x));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        try {
            //check angle mode
            ExpressionList exprs = AngleUnitHolder.parse("Cos(20)");

            EvaluateConfig config = EvaluateConfig.create();
            config.setAngleUnit(AngleUnit.DEGREE);

            // Cos of 20 degrees is about 0.9396926, so the printed output must start with
            // [0.93969. A radians evaluation (about 0.408) or any exception makes the check return
            // false.
            if (!EvalFactory.evaluate(exprs, config).getOutputTerms().toString().startsWith("[0.93969")) {
                return false;
            }
        } catch (Exception e) {
            return false;
        }
        return true;
    }

    public InterruptedException createInterruptedError() {
        return null;
    }

    protected String getName() {
        return null;
    }

    @Override
    protected void onPostExecute(Boolean angleModeCorrect) {
        onCheckFinished(angleModeCorrect);
    }

    protected void onCheckFinished(Boolean angleModeCorrect) {
        super.onPostExecute(angleModeCorrect);
        // The event is logged only for a failed check, and only while the Context is still
        // reachable.
        if (!angleModeCorrect) {
            Context context = contextRef.get();
            if (context != null) {
                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
                firebaseAnalytics.logEvent("wrong_angle_unit", new Bundle());
            }
        }
        if (DebugLog.enabled) DebugLog.log("StartSystem complete");
    }

}
