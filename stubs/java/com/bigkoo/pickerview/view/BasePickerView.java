// Stand-in for Android-PickerView (com.bigkoo.pickerview.view.BasePickerView), which the package registry does
// not serve. Shown as a Dialog: a title bar with cancel and confirm, over a row of wheels.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

public class BasePickerView {

    public static final String TAG_SUBMIT = "submit";
    public static final String TAG_CANCEL = "cancel";

    protected final PickerOptions mPickerOptions;
    protected Context context;
    protected LinearLayout contentContainer;
    protected LinearLayout wheelsLayout;
    protected TextView tvTitle;
    protected TextView btnSubmit;
    protected TextView btnCancel;
    private Dialog mDialog;

    public BasePickerView(Context context, PickerOptions pickerOptions) {
        this.context = context;
        this.mPickerOptions = pickerOptions;
    }

    /** Builds the title bar and the empty wheel row; subclasses add their wheels to wheelsLayout. */
    protected void initViews() {
        contentContainer = new LinearLayout(context);
        contentContainer.setOrientation(LinearLayout.VERTICAL);
        contentContainer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout titleBar = new LinearLayout(context);
        titleBar.setOrientation(LinearLayout.HORIZONTAL);
        titleBar.setGravity(Gravity.CENTER_VERTICAL);
        titleBar.setBackgroundColor(mPickerOptions.bgColorTitle);
        int pad = dp(12);
        btnCancel = newTitleText(mPickerOptions.textContentCancel, mPickerOptions.textColorCancel,
                mPickerOptions.textSizeSubmitCancel, pad);
        btnCancel.setTag(TAG_CANCEL);
        tvTitle = newTitleText(mPickerOptions.textContentTitle, mPickerOptions.textColorTitle,
                mPickerOptions.textSizeTitle, pad);
        tvTitle.setGravity(Gravity.CENTER);
        btnSubmit = newTitleText(mPickerOptions.textContentConfirm, mPickerOptions.textColorConfirm,
                mPickerOptions.textSizeSubmitCancel, pad);
        btnSubmit.setTag(TAG_SUBMIT);
        titleBar.addView(btnCancel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        titleBar.addView(tvTitle, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        titleBar.addView(btnSubmit, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        contentContainer.addView(titleBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        wheelsLayout = new LinearLayout(context);
        wheelsLayout.setOrientation(LinearLayout.HORIZONTAL);
        wheelsLayout.setGravity(Gravity.CENTER);
        wheelsLayout.setBackgroundColor(mPickerOptions.bgColorWheel);
        contentContainer.addView(wheelsLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPickerOptions.cancelListener != null) {
                    mPickerOptions.cancelListener.onClick(v);
                }
                dismiss();
            }
        });
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnData(v);
                dismiss();
            }
        });
    }

    /** Reports the selection to the listener; the subclass knows what was picked. */
    protected void returnData(View clickView) {
    }

    private TextView newTitleText(String text, int color, int sizeSp, int pad) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    /** A wheel styled from the options, added to the wheel row with an equal share of its width. */
    protected WheelView addWheel() {
        // Only the center text color and the divider type reach the wheel; the library also
        // applies the outer text color, divider color, content text size, line spacing, typeface,
        // visible count and center-label flag from the options.
        WheelView wheel = new WheelView(context);
        wheel.setTextColor(mPickerOptions.textColorCenter);
        wheel.setDividerType(mPickerOptions.dividerType);
        wheelsLayout.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return wheel;
    }

    protected int dp(int value) {
        return (int) (value * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setTitleText(String text) {
        mPickerOptions.textContentTitle = text;
        if (tvTitle != null) {
            tvTitle.setText(text);
        }
    }

    /**
     * This stub always shows a Dialog and never uses decorView; the library uses a Dialog only
     * when isDialog is true and otherwise adds the picker to the decor view with an animation.
     */
    public void show() {
        if (mDialog == null) {
            mDialog = new Dialog(context);
            mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mDialog.setContentView(contentContainer);
            mDialog.setCancelable(mPickerOptions.cancelable);
            mDialog.setCanceledOnTouchOutside(mPickerOptions.cancelable);
            Window window = mDialog.getWindow();
            if (window != null) {
                window.setGravity(mPickerOptions.isDialog ? Gravity.CENTER : Gravity.BOTTOM);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
        mDialog.show();
    }

    public boolean isShowing() {
        return mDialog != null && mDialog.isShowing();
    }

    public void dismiss() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    /**
     * Null until the first show(); the library's getDialog gives null whenever isDialog is false,
     * while here a Dialog exists after show() either way.
     */
    public Dialog getDialog() {
        return mDialog;
    }

    public boolean isDialog() {
        return mPickerOptions.isDialog;
    }

}
