/*
 * Builds and shows the app's dialogs: AlertDialog prompts with a title, text and buttons, DialogX
 * message and bottom-menu dialogs, and a color picker fragment. The AlertDialog wrappers funnel
 * into showCustomDialog, which treats an empty cancel label as the signal for an OK-only dialog.
 * Button labels are fixed Chinese strings for cancel and OK.
 */
package app.util;

import android.graphics.Color;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;

import androidx.fragment.app.FragmentActivity;

import app.bundle.ActionDispatcher;
import com.jaredrummler.android.colorpicker.ColorPickerDialogListener;
import app.dialog.AlertDialog;
import app.usage.SettingsClickListener;

import com.jaredrummler.android.colorpicker.ColorPickerDialog;
import com.jaredrummler.android.colorpicker.ColorShape;
import com.kongzue.dialogx.dialogs.BottomMenu;
import com.kongzue.dialogx.dialogs.MessageDialog;
import com.kongzue.dialogx.interfaces.OnMenuItemClickListener;
import com.kongzue.dialogx.util.TextInfo;

import cool.welearn.xsz.R;

public class DialogUtils {

    /**
     *
     * @param contentTitle 标题
     * @param content 内容
     * @param cancelBtn 取消按钮文案
     * @param confirmBtn 确认按钮文案
     * @param cancelListener 取消点击事件回调
     * @param confirmListener 确认点击事件回调
     */
    public static void showCustomDialog(Context context, String contentTitle, String content, String cancelBtn,
                                        String confirmBtn, AlertDialog.CancelListener cancelListener,
                                        AlertDialog.ConfirmListener confirmListener) {
        // An empty cancelBtn becomes the constructor flag that showOkDialog relies on for its
        // confirm-only layout; a null cancelBtn throws NullPointerException here.
        AlertDialog dialog = new AlertDialog(context, cancelBtn.isEmpty());
        dialog.show();
        dialog.setContent(contentTitle, content);
        dialog.leftButton.setText(cancelBtn);
        dialog.rightButton.setText(confirmBtn);
        dialog.cancelListener=cancelListener;
        dialog.confirmListener = confirmListener;

    }

    /**
     *
     * @param content 内容
     * @param confirmListener 确认点击回调
     */
    public static void showConfirmDialog(Context context,String contentTitle,String content, AlertDialog.ConfirmListener confirmListener) {
        // Supplies the cancel and OK labels with no cancel callback; since the cancel label is not
        // empty, the flag passed on is false.
        showCustomDialog(context,contentTitle,content,"取消","确定",null,confirmListener);
    }

    /**
     *
     * @param content 提示内容
     * @param confirmListener 确定点击回调
     */
    public static void showTipDialog(Context context, String content, AlertDialog.ConfirmListener confirmListener) {
        // Fixes the title to the Chinese word for a tip and otherwise matches showConfirmDialog.
        showCustomDialog(context,"提示",content,"取消","确定",null,confirmListener);
    }

    public static void showAlertDialog(Context context,String contentTitle,String content){
        AlertDialog dialog = new AlertDialog(context,true);
        dialog.show();
        dialog.setContent(contentTitle, content);
        dialog.rightButton.setText("确定");
        // The confirm action is an ActionDispatcher given the dialog itself and code 11, so no
        // caller listener is involved.
        dialog.confirmListener=new ActionDispatcher(dialog, 11);

    }

    /**
     * 仅确定弹窗
     * @param content 内容
     * @param confirmListener 确认回调
     */
    public static void showOkDialog(Context context,String contentTitle,String content,  AlertDialog.ConfirmListener confirmListener){
        // The empty cancel label makes showCustomDialog pass true as the constructor flag, giving
        // the OK-only dialog the Javadoc describes.
        showCustomDialog(context,contentTitle,content,"","确定",null,confirmListener);
    }

    /**
     * 五星好评弹窗
     */
    public static void showPraiseDialog(Context context) {
        // OK goes to a SettingsClickListener built with the context and code 1, and the later
        // button reports through DialogButtonAction.PRAISE_LATER. The third, empty label is the
        // text of the extra button.
        new MessageDialog("五星好评送永久会员", "您的点滴好评 = 我的澎湃动力\n" + "好评后我们会赠送您永久会员",
                "立即评论", "稍后", "").setOkButton(new SettingsClickListener(context, 1)).
                setCancelButton(DialogButtonAction.PRAISE_LATER).
                show();
    }

    /**
     * 截图分享提示弹窗
     */
    public static void showScreenshotTip() {
        new MessageDialog("截图分享", "请使用手机自带的截屏功能进行分享", "确定").show();
    }


    /**
     * 菜单弹窗
     * @param menus 按钮列表
     * @param onMenuItemClickListener 菜单按钮点击回调监听器
     */
    public static void showBottomMenu(String[] menus, OnMenuItemClickListener<BottomMenu> onMenuItemClickListener) {
        TextInfo textInfo = new TextInfo();
        // A fresh TextInfo with only gravity set centers the text of every menu item.
        textInfo.setGravity(Gravity.CENTER);

        BottomMenu.show(menus).setMenuTextInfo(textInfo).setOnMenuItemClickListener(onMenuItemClickListener);
    }

    /**
     * 颜色选择器
     */
    public static void showColorPicker(FragmentActivity activity, ColorPickerDialogListener listener) {
        // Opens on the preset palette with black selected and lets the user switch to a custom
        // picker with alpha and shades. Dialog id 0 is what the listener receives to tell this
        // picker apart.
        ColorPickerDialog dialog = ColorPickerDialog.newBuilder()
                .setDialogId(0)
                .setDialogType(ColorPickerDialog.TYPE_PRESETS)
                .setColor(Color.BLACK)
                .setPresets(ColorPickerDialog.MATERIAL_COLORS)
                .setShowAlphaSlider(true)
                .setAllowCustom(true)
                .setAllowPresets(true)
                .setDialogTitle(R.string.cpv_default_title)
                .setShowColorShades(true)
                .setColorShape(ColorShape.CIRCLE)
                .setPresetsButtonText(R.string.cpv_presets)
                .setCustomButtonText(R.string.cpv_custom)
                .setSelectedButtonText(R.string.cpv_select)
                .create();
        dialog.setColorPickerDialogListener(listener);
        dialog.show(activity.getSupportFragmentManager(), "color-picker-dialog");
    }
}
