package cool.welearn.xsz.component.TitleBar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.ui.TitleBarClickListener;
import app.ui.TitleBarStyle;

import cool.welearn.xsz.R;

/**
 * The bar on top of the screens: a back button on the left, the title in the middle and an
 * optional text button on the right. Clicks go to {@link #listener}; BaseActivity sets itself.
 * As a Runnable it keeps the title clear of the side buttons after their texts change
 * ({@code titleBar.post(titleBar)}).
 */
public class TitleBar extends FrameLayout implements View.OnClickListener, Runnable {

    /** The style every bar is drawn with; FctApp picks it from the dark-mode setting. */
    public static TitleBarStyle themeHelper;

    public TextView leftView;
    public TextView titleView;
    public TextView rightView;

    public TitleBarClickListener listener;

    public TitleBar(Context context) {
        this(context, null);
    }

    public TitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                getResources().getDisplayMetrics());

        leftView = new TextView(context);
        leftView.setGravity(Gravity.CENTER_VERTICAL);
        leftView.setPadding(padding, 0, padding, 0);
        addView(leftView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
                Gravity.START | Gravity.CENTER_VERTICAL));

        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setSingleLine(true);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
                Gravity.CENTER));

        rightView = new TextView(context);
        rightView.setGravity(Gravity.CENTER_VERTICAL);
        rightView.setPadding(padding, 0, padding, 0);
        addView(rightView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT,
                Gravity.END | Gravity.CENTER_VERTICAL));

        TitleBarStyle style = themeHelper;
        if (style != null) {
            setBackground(style.getBarBackground());
            leftView.setCompoundDrawablesRelativeWithIntrinsicBounds(style.getBackIcon(), null, null, null);
            leftView.setBackground(style.getLeftButtonBackground());
            rightView.setBackground(style.getRightButtonBackground());
            titleView.setTextColor(style.getTitleColor());
            leftView.setTextColor(style.getTitleColor());
            rightView.setTextColor(style.getTitleColor());
        }

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
            setTitle(a.getString(R.styleable.TitleBar_title));
            leftView.setText(a.getString(R.styleable.TitleBar_leftTitle));
            rightView.setText(a.getString(R.styleable.TitleBar_rightTitle));
            if (a.hasValue(R.styleable.TitleBar_leftIcon)) {
                Drawable icon = a.getDrawable(R.styleable.TitleBar_leftIcon);
                leftView.setCompoundDrawablesRelativeWithIntrinsicBounds(icon, null, null, null);
            }
            if (a.hasValue(R.styleable.TitleBar_rightIcon)) {
                Drawable icon = a.getDrawable(R.styleable.TitleBar_rightIcon);
                rightView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, icon, null);
            }
            a.recycle();
        }
        // Until an activity takes over, the bar handles its own clicks (and passes nothing on).
        leftView.setOnClickListener(this);
        titleView.setOnClickListener(this);
        rightView.setOnClickListener(this);
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
        post(this);
    }

    public void setTitle(int resId) {
        setTitle(getResources().getText(resId));
    }

    @Override
    public void onClick(View v) {
        if (listener == null) {
            return;
        }
        if (v == leftView) {
            listener.onLeftClick(v);
        } else if (v == rightView) {
            listener.onRightClick(v);
        } else if (v == titleView) {
            listener.onTitleClick(v);
        }
    }

    /**
     * The title is centred; it may take the width the wider side button leaves on both sides.
     */
    @Override
    public void run() {
        int width = getWidth();
        if (width <= 0) {
            return;
        }
        int side = Math.max(leftView.getWidth(), rightView.getWidth());
        titleView.setMaxWidth(Math.max(0, width - 2 * side));
        requestLayout();
    }
}
