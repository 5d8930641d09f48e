package app.ui.button;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import app.binding.ButtonLabel;
import c.f.a.misc.Converter;
import app.util.HtmlUtil;

import com.calculator.tool.fx350ex.CalcSettings;
import com.calculator.tool.fx350ex.view.calcbutton.ImageButton;
import com.calculator.tool.fx350ex.view.calcbutton.TextButton;
import com.soltavik.common.debug.DebugLog;

import java.util.ArrayList;
import java.util.List;

/**
 * selectedCommand is the command performAction runs. When a mode has no command of its own, it
 * falls back to the NORMAL one.
 */
public class MultiButtonViewImpl implements MultiButtonView {
    private static final String TAG = "MultiButtonViewImpl";
    //nút được liên kết
    private final View view;
    //ds lệnh
    private List<ButtonDescriptor> commands = new ArrayList<>();
    //cmd đang hoạt động
    private ButtonDescriptor selectedCommand;

    public MultiButtonViewImpl(View view) {
        this.view = view;
    }

    @Override
    public void setTextSizeScale(float scale) {
    }

    /**
     * Hàm chỉ định nội dung của button
     */
    private void setButtonContent(View btn, Object obj) {
        // obj can be a CharSequence or a string resource id for text buttons, and a Bitmap or
        // drawable id for image buttons. Anything else clears the text or image. Other view types,
        // including null, are left untouched.
        CharSequence cs;
        if (btn instanceof TextButton) {
            if (obj instanceof CharSequence) {
                ((TextButton) btn).setText((CharSequence) obj);
            } else if (obj instanceof Integer) {
                String text = view.getResources().getString((Integer) obj);
                cs = text;
                // Only text with a closing or self-closing tag is parsed as HTML, such as
                // "<b>x</b>" or "<br/>". Text like "a<b" stays literal.
                if (text.contains("</") || text.contains("/>")) {
                    cs = HtmlUtil.fromHtml(cs);

                }
                ((TextButton) btn).setText(cs);
            } else {
                ((TextButton) btn).setText(null);
            }
        } else if (btn instanceof ImageButton) {
            if (obj instanceof Bitmap) {
                ((ImageButton) btn).setImageBitmap((Bitmap) obj);
            } else if (obj instanceof Integer) {
                ((ImageButton) btn).setImageResource((Integer) obj);
            } else {
                ((ImageButton) btn).setImageDrawable(null);
            }
        }

    }

    /**
     * Chỉ định nhãn khi nút là một nhóm: con đầu là nhãn, con thứ hai là nội dung
     */
    private void updateViewGroup(ButtonLabel buttonLabel) {
        // The cast holds because setLabel only calls this when view is a ViewGroup.
        ViewGroup group = (ViewGroup) this.view;
        View content, labelGroup;
        // With two or more children, child 0 holds the labels and child 1 the content. With
        // exactly one child, that child is the content.
        if (group.getChildCount() > 1) {
            //nếu group->lớn hơn 1, label = nhóm con đầu tiên của group
            labelGroup = group.getChildAt(0);
            //nội dung = con thứ hai
            content = group.getChildAt(1);
            if (labelGroup instanceof TextButton) {
                // nếu label là TextButton
                if (buttonLabel.getPrimaryText() != null) {
                    //đặt label chính cho Textbutton
                    setButtonContent(labelGroup, buttonLabel.getPrimaryText());
                }
                // Both texts go to the same TextButton, so when both are set the secondary text
                // replaces the primary.
                if (buttonLabel.getSecondaryText() != null) {
                    //  đặt label phụ cho label
                    setButtonContent(labelGroup, buttonLabel.getSecondaryText());
                }
            } else if (labelGroup instanceof ViewGroup) {
                // label là một ViewGroup
                ViewGroup labelViewGroup = ((ViewGroup) labelGroup);
                if (labelViewGroup.getChildCount() > 0) { //nếu > 0 , primaryLabel = con đầu tiên của labelViewGroup
                    // A null primary text blanks the label with an empty string rather than
                    // leaving the old text.
                    View primaryLabel = labelViewGroup.getChildAt(0);
                    // chỉ định nội dung của label chính bằng dữ liệu
                    setButtonContent(primaryLabel, buttonLabel.getPrimaryText() == null ? "" : buttonLabel.getPrimaryText());
                    if (labelViewGroup.getChildCount() > 1) { // nếu viewgroup hơn 1 con
                        View secondaryLabel = labelViewGroup.getChildAt(1);//con tiếp theo là label phụ
                        // GONE removes the secondary label from the layout, so it takes no space
                        // while empty.
                        if (buttonLabel.getSecondaryText() == null) //nếu dữ liệu phụ null
                            secondaryLabel.setVisibility(View.GONE);//chỉnh con ẩn đi
                        else {//nếu dữ liệu phụ khác null
                            secondaryLabel.setVisibility(View.VISIBLE);//hiện label phụ lên
                            setButtonContent(secondaryLabel, buttonLabel.getSecondaryText());//đặt label phụ cho con ấy.
                        }
                    }
                }
            }
        } else if (group.getChildCount() == 1) {
            content = group.getChildAt(0);
        } else {
            // nhóm không có con thì không có nội dung để đặt
            content = null;
        }
        // Content is set in every branch. With no children, content is null and nothing changes.
        setButtonContent(content, buttonLabel.getContent());
    }

    /**
     * Cập nhật nhãn nằm trong nhóm đứng ngay trước nhóm chứa nút
     */
    private void updateParentGroup(ButtonLabel label) {
        // The layout is expected to put the button in a row, labelGroup. The row just before it in
        // the grandparent holds one label per button at the same index.
        View content = this.view;
        ViewGroup labelGroup = (ViewGroup) content.getParent(); // nhóm cha chứa nút
        // nhóm cha có không quá 2 con thì không cập nhật nhãn
        if (labelGroup.getChildCount() <= 2) {
            return;
        }

        ViewGroup parentGroup = (ViewGroup) labelGroup.getParent(); // cha của labelGroup
        int contentIndex = parentGroup.indexOfChild(labelGroup); // vị trí của labelGroup trong parentGroup
        // If the row is the grandparent's first child, the index is -1 and getChildAt returns
        // null. Then only the content below is set.
        View labelParent = parentGroup.getChildAt(contentIndex - 1);// nhóm nhãn nằm ngay trước labelGroup
        // contentIndex is reused. From here on it is the button's position in its row, so the
        // third button gives 2.
        contentIndex = labelGroup.indexOfChild(content); // vị trí của nút trong labelGroup
        if (labelParent instanceof ViewGroup) {
            View labelChild = ((ViewGroup) labelParent).getChildAt(contentIndex); // nhãn ứng với nút
            if (labelChild instanceof TextButton) {
                // The primary text wins, and the secondary text is shown only when the primary is
                // null. With neither, the label is hidden only if isHideWhenEmpty, and it keeps
                // its old text otherwise.
                if (label.getPrimaryText() != null) {
                    labelChild.setVisibility(View.VISIBLE);
                    setButtonContent(labelChild, label.getPrimaryText());
                } else if (label.getSecondaryText() != null) {
                    labelChild.setVisibility(View.VISIBLE);
                    setButtonContent(labelChild, label.getSecondaryText());
                } else {
                    if (label.isHideWhenEmpty()) {
                        // INVISIBLE keeps the label's space in the layout, unlike the GONE used
                        // for secondary labels below.
                        labelChild.setVisibility(View.INVISIBLE);
                    }
                }
            } else if (labelChild instanceof ViewGroup) {
                int labelCount = ((ViewGroup) labelChild).getChildCount();
                if (labelCount > 0) {
                    View labelPrimary = ((ViewGroup) labelChild).getChildAt(0);
                    if (label.getPrimaryText() != null) {
                        labelPrimary.setVisibility(View.VISIBLE);
                        setButtonContent(labelPrimary, label.getPrimaryText());
                    } else if (label.isHideWhenEmpty()) {
                        labelPrimary.setVisibility(View.INVISIBLE);
                    }

                    if (labelCount > 1) {
                        View labelSecondary = ((ViewGroup) labelChild).getChildAt(1);
                        if (label.getSecondaryText() == null) {
                            if (label.isHideWhenEmpty()) {
                                // A hidden secondary label is GONE and frees its space. A hidden
                                // primary label stays INVISIBLE.
                                labelSecondary.setVisibility(View.GONE);
                            }
                        } else {
                            labelSecondary.setVisibility(View.VISIBLE);
                            setButtonContent(labelSecondary, label.getSecondaryText());
                        }
                    }
                }
            }
        }
        setButtonContent(content, label.getContent());
    }


    @Override
    public void setMode(ButtonKey key) {
        // An exact key match wins, otherwise the NORMAL command is used. If neither exists,
        // selectedCommand keeps its previous value.
        for (ButtonDescriptor command : commands) {
            if (command.getMode().equals(key)) {
                selectedCommand = command;
                return;
            }
        }
        for (ButtonDescriptor command : commands) {
            if (command.getMode().equals(ButtonKey.NORMAL)) {
                selectedCommand = command;
                break;
            }
        }
    }

    @Override
    public void addCommands(ButtonDescriptor... deltaCommands) {
        for (ButtonDescriptor deltaCommand : deltaCommands) {
            commands.add(deltaCommand);
            // Each NORMAL command added becomes selected, so the last one wins. Commands with
            // other modes never change the selection here.
            if (deltaCommand.getMode() == ButtonKey.NORMAL) {
                selectedCommand = deltaCommand;
            }
        }
    }

    /**
     * cmd hoạt động
     */
    @Override
    public boolean performAction() {
        ButtonDescriptor command;
        // With useFirstCommand set, the first command runs whatever the mode. An empty list then
        // throws IndexOutOfBoundsException.
        if (CalcSettings.useFirstCommand) {
            command = commands.get(0);
        } else {
            command = selectedCommand;
            // With no selected command, the press is reported as not handled.
            if (command == null) {
                return false;
            }
        }
        Converter<Boolean, Object> action = command.getAction();
        return action.convert(null, view);
    }

    @Override
    public void clearCommands() {
        commands.clear();
        // Dropping the selection makes performAction return false until new commands arrive,
        // unless useFirstCommand is set.
        selectedCommand = null;
    }

    @Override
    public int getId() {
        return view.getId();
    }

    @Override
    public void setCommands(List<ButtonDescriptor> listCommand) {
        this.commands = listCommand;
        // If the new list has no NORMAL command, the old selection stays, even though it belongs
        // to the previous list. A null list throws NullPointerException.
        for (ButtonDescriptor command : commands) {
            if (command.getMode().equals(ButtonKey.NORMAL)) {
                selectedCommand = command;
                break;
            }
        }
    }


    @Override
    public void setLabel(ButtonLabel buttonLabel) {
        if (buttonLabel == null) return;
        // Any exception while applying labels is swallowed and only logged with debug logging on.
        // A layout of unexpected shape can leave the button partly updated.
        try {
            if (view instanceof ViewGroup) {
                updateViewGroup(buttonLabel);
            } else {
                updateParentGroup(buttonLabel);
            }
        } catch (Exception e) {
            if (DebugLog.enabled) {
                DebugLog.error(TAG, "setButtonLabel: " + this.toString(), e);
            }
        }
    }

}
