/*
 * Handles clicks from a popup menu over a calculator display by taking the display's current
 * expression and sending it to one action: sharing it as plain text, copying it to the clipboard
 * as LaTeX, MathML or plain text, opening it in a program editor, sharing a PNG image of the view,
 * or asking for a paste by broadcast. Every handled item returns true, and unknown ids return
 * false so the menu can pass them on. Each action catches its own failures and shows the message
 * as a short toast.
 */
package c.s.editor;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.PopupMenu;
import android.view.MenuItem;
import android.widget.Toast;

import app.data.ExpressionList;
import expr.check.AngleUnitHolder;
import app.clipboard.ClipboardManager2;
import app.export.ExportException;
import app.export.Exporter;
import app.export.ImageExporter;
import app.export.LatexExporter;
import app.export.MathMlExporter;
import app.export.PlainTextExporter;

import com.calculator.tool.fx350ex.R;
import com.calculator.tool.fx350ex.programming.ProgramEditor;
import com.calculator.tool.fx350ex.view.display.DisplayView;
import com.soltavik.common.utils.ShareUtil;
import com.soltavik.common.utils.ToastUtil;

import java.nio.CharBuffer;

public class ShareMenuHandler implements PopupMenu.OnMenuItemClickListener {
    private final DisplayView host;

    /**
     * The display is both the source of the expression and the Context used for toasts, intents
     * and broadcasts.
     */
    public ShareMenuHandler(DisplayView host) {
        this.host = host;
    }

    /**
     * open current expression in program editor
     */
    private void openInProgramEditor(ExpressionList list) {
        try {
            // AngleUnitHolder.format turns the expression into text, with a null second argument,
            // before the editor opens it; any exception is caught here, not only export errors,
            // and its message is toasted.
            ProgramEditor.open(AngleUnitHolder.format(list, null), host.getContext());
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.showToast(host.getContext(), e.getMessage(), Toast.LENGTH_SHORT);
        }
    }

    /**
     * copy expression to clipboard or sharing with other apps
     *
     * @param exporter  any supported {@link Exporter}, export to string
     * @param list      data to input
     * @param shareOnly share the exported text instead of copying it
     */
    private void copyExpression(Exporter<ExpressionList, String> exporter, ExpressionList list, boolean shareOnly) {
        try {
            String result = exporter.export(list);
            // Sharing hands the exported string to other apps; copying instead stores both the
            // original list and the text in the clipboard manager, then confirms with a toast.
            if (shareOnly) {
                ShareUtil.shareText(host.getContext(), result);
            } else {
                ClipboardManager2.getInstance().store(host.getContext(), list, result);
                ToastUtil.showToast(host.getContext(), R.string.copied, Toast.LENGTH_SHORT);
            }
        } catch (ExportException e) {
            e.printStackTrace();
            ToastUtil.showToast(host.getContext(), e.getMessage(), Toast.LENGTH_SHORT);
        }
    }

    private void shareAsImage(ImageExporter exporter, DisplayView view) {
        try {
            // The exporter renders the view to an image and returns its Uri; the read-grant flag
            // lets the receiving app open that Uri, and the chooser lets the user pick the target.
            Uri stream = exporter.export(view);
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("image/png");
            shareIntent.putExtra(Intent.EXTRA_STREAM, stream);
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            view.getContext().startActivity(Intent.createChooser(shareIntent, view.getContext().getString(R.string.message_share_image)));
        } catch (ExportException e) {
            e.printStackTrace();
            ToastUtil.showToast(view.getContext(), e.getMessage(), Toast.LENGTH_SHORT);
        }
    }

    private void pasteExpression() {
        //request paste through a broadcast
        Intent intent = new Intent();
        // The paste is not done here: a broadcast with this action is sent, and whichever receiver
        // listens for it performs the paste.
        intent.setAction("casio.calculator.keyboards.ACTION_PASTE");
        host.getContext().sendBroadcast(intent);
    }

    public Byte getTag() {
        return null;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        switch (item.getItemId()) {
            // action_share and action_export_plain_text use the same exporter; only the shareOnly
            // flag differs between them.
            case R.id.action_share:
                copyExpression(new PlainTextExporter(), host.getExpression(), true);
                return true;
            case R.id.action_export_latex:
                copyExpression(new LatexExporter(), host.getExpression(), false);
                return true;
            case R.id.action_open_in_program_editor:
                openInProgramEditor(host.getExpression());
                return true;
            case R.id.action_export_mathml:
                copyExpression(new MathMlExporter(), host.getExpression(), false);
                return true;
            case R.id.action_export_plain_text:
                copyExpression(new PlainTextExporter(), host.getExpression(), false);
                return true;
            case R.id.action_export_to_image:
                shareAsImage(new ImageExporter(), host);
                return true;
            case R.id.action_paste:
                pasteExpression();
                return true;
            default:
                return false;
        }
    }

    public CharBuffer getCharBuffer(){return null;}
    public UnsupportedClassVersionError getError(){return null;}
}
