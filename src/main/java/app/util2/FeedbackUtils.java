/*
 * Builds short labels for the active display format and calculator mode, and opens outside apps
 * for the project page or a feedback email. sendFeedback reads preferences through AppSettings and
 * device data through Build, Runtime and DisplayMetrics, joins them into a plain-text body, and
 * hands it with AppInfo.supportEmail to an email chooser. The fields and the null-returning
 * helpers take no part in these paths.
 */
package app.util2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.ShareCompat;

import app.config2.AppSettings;
import c.f.a.format.DisplayFormat;
import app.mode.CalcMode;
import app.mode.CalcMode2;
import app.mode.EquationInput;

import com.calculator.tool.fx350ex.R;
import com.soltavik.common.purchase.AdGate;
import com.soltavik.common.utils.ToastUtil;

import java.io.FilterReader;
import java.math.BigInteger;
import java.nio.ByteOrder;
import java.util.Locale;

/**gửi feedback*/
public class FeedbackUtils {
    protected NoSuchFieldException fieldError;
    protected BigInteger bigValue;

    public Runnable createRunnable() {
        return null;
    }

    private FilterReader createFilterReader() {
        return null;
    }

    private ByteOrder readByteOrder() {
        return null;
    }

    public StringBuffer buffer;



    /**
     * Maps a DisplayFormat to its label: SCI, ENG and FIXED come from string resources and ENG_SI
     * is a literal. NORMAL, or any constant without a case, leaves the empty string, and a null
     * format makes the switch throw NullPointerException.
     */
    public static String getModeLabel(Context context, DisplayFormat displayFormat) {
        String mode = "";
        switch (displayFormat) {
            case SCI:
                mode = context.getString(R.string.sci);
                break;
            case ENG:
                mode = context.getString(R.string.eng);
                break;
            case ENG_SI:
                mode = "ENG(SI)";
                break;
            case FIXED:
                mode = context.getString(R.string.fix);
                break;
            case NORMAL:
                mode = "";
        }
        return mode;
    }

    /**
     * The tests run in order and the first match wins. EquationInput is checked by type rather
     * than by equality, so every equation-input mode returns SOLVE, and a mode that matches no
     * test returns an empty string.
     */
    public static String getModeName(CalcMode2 mode) {
        /**mode cơ sở*/
        if (mode.equals(CalcMode.BASE_N)) {
            return "BASE";
        }
        /**mode tính toán*/
        else if (mode.equals(CalcMode.COMPUTE)) {
            return "MATH";
        }
        /**mode số phức*/
        else if (mode.equals(CalcMode.COMPLEX)) {
            return "CMPLX";
        }
        /**mode thống kê*/
        else if (mode.equals(CalcMode.STAT)) {
            return "STAT";
        }
        /**mode phương trình*/
        else if (mode instanceof EquationInput) {
            return "SOLVE";
        }
        /**mode bảng*/
        else if (mode.equals(CalcMode.TABLE)) {
            return "TABLE";
        }
        /**mode ma trận*/
        else if (mode.equals(CalcMode.MATRIX)) {
            return "MATRIX";
        }
        /**mode véc tơ*/
        else if (mode.equals(CalcMode.VECTOR)) {
            return "VECTOR";
        } else return "";
    }

    /**mở đường url đến trang dự án*/
    public static void openProjectPage(Context context) {
        // If no activity can view the URL, startActivity throws; the exception's message is shown
        // as a toast instead of being propagated.
        try {
            Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(AppInfo.projectUrl));
            context.startActivity(browserIntent);
        } catch (Exception e) {
            ToastUtil.showToast(context, e.getMessage(), 0);
        }
    }

    /**hàm gửi email phản hồi*/
    public static void sendFeedback(Activity context) {
        // The keyboard type is read with the keyboard-style preference key, with the natural
        // textbook display value as its fallback. The version line ends in p for premium users and
        // f otherwise, and the screen size is width x height in pixels, for example 1080x1920.
        AppSettings settings = new AppSettings(context);
        /**gửi thêm thông số app*/
        String extraInfo = "API: " + Build.VERSION.SDK_INT
                + "\n" + "App version: " + "1018" +
                (AdGate.isPremium(context) ? "p" : "f")
                + "\n" + "App locale: " + Locale.getDefault().toString()
                + "\n" + "Calculator keyboard type: " + settings.getKeyboardType(
                context.getString(R.string.pref_key_keyboard_style),
                context.getString(R.string.value_keyboard_natural_textbook_display)
        )
                + "\n" + "Percent type: " + settings.getPercentType()
                + "\n" + "Angle unit: " + settings.getAngleUnit()
                + "\n" + "Available processors: " + Runtime.getRuntime().availableProcessors()
                + "\n" + "Free memory: " + Runtime.getRuntime().freeMemory()
                + "\n" + "Screen size: "
                + context.getResources().getDisplayMetrics().widthPixels + "x"
                + context.getResources().getDisplayMetrics().heightPixels;
        // The subject ends with the running package name. The message/rfc822 type set below lets
        // the chooser offer email apps, and the user picks which one sends.
        String subject = "Feedback for " + "NCALC " + "4.0.8-23-06-2019-12-release" + " " + context.getPackageName();
        //chuyển sang activity email
        ShareCompat.IntentBuilder.from(context)
                .setType("message/rfc822")
                .addEmailTo(AppInfo.supportEmail)
                .setSubject(subject)
                .setText(extraInfo)
                .setChooserTitle("Select email client")
                .startChooser();
    }

}
