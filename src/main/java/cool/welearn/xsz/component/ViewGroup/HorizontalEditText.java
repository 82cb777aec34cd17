/*
 * Builds a row with a title on the left, an editable field in the middle and an optional icon on
 * the right, inflated from a layout and configured from XML attributes. The constructor reads each
 * attribute once, applies it to the child views and then recycles the attribute array, so later
 * changes must go through the public setters. The two click setters store a callback in a public
 * field and attach a listener built around this whole view, which is how the listener can reach
 * the callback. Text is read back trimmed through getEditText.
 */
package cool.welearn.xsz.component.ViewGroup;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cool.welearn.xsz.R;

import app.common.ui.component.viewgroup.RightIconClickListener;
import app.common.ui.component.viewgroup.TextClickListener;

/**
 * description: 左-中-右结构布局的EditText
 */
public class HorizontalEditText extends FrameLayout {
    public TextView leftText;
    public EditText editText;
    public ImageView rightIcon;

    public View topLine;
    public View bottomLine;

    /**
     * The listeners are given this view rather than the callbacks, so a callback has to be in
     * these fields before a click arrives.
     */
    public RightIconCallback rightIconCallback;
    public TextClickCallback textClickCallback;

    public HorizontalEditText(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // Inflating attaches the layout's children to this FrameLayout, so each findViewById below
        // only works after this call.
        LayoutInflater.from(context).inflate(R.layout.layout_vertical_editext, this);
        //将资源加载到每个组件中
        leftText = findViewById(R.id.leftText);
        editText = findViewById(R.id.editText);
        rightIcon = findViewById(R.id.rightIcon);
        topLine = findViewById(R.id.top_longer_line);
        bottomLine = findViewById(R.id.bottom_longer_line);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.HorizontalEditText);
        //初始化左边标题
        String leftTitle = array.getString(R.styleable.HorizontalEditText_hetLeftText);
        leftText.setText(leftTitle);
        //初始化编辑框hint
        String hint = array.getString(R.styleable.HorizontalEditText_hetHint);
        editText.setHint(hint);
        //初始化编辑框text
        String text = array.getString(R.styleable.HorizontalEditText_hetText);
        // getString returns null when the attribute is absent; the check then leaves the field's
        // text untouched.
        if (text != null) {
            editText.setText(text);
        }
        //设置edittext字体颜色
        int textColor = array.getColor(R.styleable.HorizontalEditText_hetTextColor,
                getResources().getColor(R.color.color_white));
        editText.setTextColor(textColor);
        //初始化右边图标
        int rightIconId = array.getResourceId(R.styleable.HorizontalEditText_hetRightIcon,
                -1);
        if (rightIconId != -1) {
            rightIcon.setImageResource(rightIconId);
        } else {
            rightIcon.setVisibility(GONE);
        }
        //初始化是否有顶部长条
        boolean showTopLine = array.getBoolean(R.styleable.HorizontalEditText_hetShowTopLine, false);
        topLine.setVisibility(showTopLine ? VISIBLE : GONE);
        //初始化edt能否输入
        boolean focusable = array.getBoolean(R.styleable.HorizontalEditText_hetFocusable, true);
        editText.setFocusable(focusable);
        //初始化是否有底部长条
        boolean showBottomLine = array.getBoolean(R.styleable.HorizontalEditText_hetShowBottomLine, false);
        bottomLine.setVisibility(showBottomLine ? VISIBLE : GONE);

        //设置背景
        if (getBackground() == null) {
            this.setBackground(getContext().getResources().getDrawable(R.color.color_white));
        }
        //释放TypedArray
        array.recycle();
    }

    /**
     * Switches to a numeric keyboard that allows a decimal point but not a sign, so "3.5" can be
     * typed and "-3" can't.
     */
    public void setDecimalInputType() {
        editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
    }

    /**
     * 设置右边的图标及其点击回调
     */
    public void setRightIcon(int rightIconId, final RightIconCallback rightIconCallback) {
        // The constructor hides the icon when no XML icon was given, so it has to be made visible
        // again here.
        rightIcon.setVisibility(VISIBLE);
        rightIcon.setImageResource(rightIconId);
        this.rightIconCallback = rightIconCallback;
        rightIcon.setOnClickListener(new RightIconClickListener(this));
    }

    /**
     * Gives the field's text with leading and trailing whitespace removed, e.g. "  42 " becomes
     * "42"; if the field reference is null it returns an empty string.
     */
    public String getEditText() {
        if (editText == null) {
            return "";
        }
        return editText.getText().toString().trim();
    }

    public EditText getEditTextView() {
        return editText;
    }

    /**
     * A null argument is ignored and the current text stays; pass "" to clear the field.
     */
    public void setEditText(String text) {
        if (text != null) {
            editText.setText(text);
        }
    }

    /**
     * setFilters replaces the whole filter array, so any earlier filters on the field are dropped;
     * a limit of 10 stops input after ten characters.
     */
    public void setEditTextMaxlenth(int maxlenth) {
        if (editText != null) {
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxlenth)});
        }
    }

    /**
     * Replaces any earlier text callback, and the field gets a new listener that is built around
     * this view.
     */
    public void setTextClick(TextClickCallback textClickCallback) {
        this.textClickCallback = textClickCallback;
        editText.setOnClickListener(new TextClickListener(this));
    }


    public interface RightIconCallback {
        void onRightIconClick();
    }

    public interface TextClickCallback {
        void onTextClick();
    }
}
