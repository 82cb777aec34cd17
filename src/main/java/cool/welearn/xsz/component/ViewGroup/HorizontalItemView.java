/*
 * Builds a list row with an optional left icon and title, an optional right text, right icon and
 * arrow, and up to three divider lines, all configured from XML attributes in the constructor.
 * Each optional icon is hidden when its attribute is missing, and each line is hidden unless its
 * flag is true. After construction the setters can show the arrow or the right text, and
 * setRightRedCount restyles the right text as a counter badge.
 */
package cool.welearn.xsz.component.ViewGroup;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cool.welearn.xsz.R;


/**
 * description: 左右结构的布局容器
 */
public class HorizontalItemView extends FrameLayout {
    public ImageView leftIcon;
    public TextView leftText;
    public ImageView rightIcon;
    public ImageView arrowLeftIcon;
    public TextView rightText;
    public View topLine;
    public View bottomLongerLine;
    public View bottomLine;

    public HorizontalItemView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        // The children exist only after this inflate, so every findViewById below depends on it.
        LayoutInflater.from(context).inflate(R.layout.item_horizontal_itemview, this);
        //从自定义属性中获取并设置属性
        leftIcon = findViewById(R.id.icon_left);
        leftText = findViewById(R.id.text_left);
        rightIcon = findViewById(R.id.icon_right);
        arrowLeftIcon = findViewById(R.id.icon_arrowleft);
        rightText = findViewById(R.id.text_right);
        topLine = findViewById(R.id.top_longer_line);
        bottomLongerLine = findViewById(R.id.bottom_longer_line);
        bottomLine = findViewById(R.id.bottom_line);
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.HorizontalItemView);
        //初始化左边标题
        String leftTitle = array.getString(R.styleable.HorizontalItemView_hivLeftText);
        leftText.setText(leftTitle);
        //初始化左边标题字体颜色
        int leftTextColor = array.getColor(R.styleable.HorizontalItemView_hivLeftTextColor,
                getResources().getColor(R.color.color_white));
        leftText.setTextColor(leftTextColor);
        //初始化左边图标
        int leftIconId = array.getResourceId(R.styleable.HorizontalItemView_hivLeftIcon, -1);
        if (leftIconId != -1) {
            leftIcon.setImageResource(leftIconId);
        } else {
            leftIcon.setVisibility(GONE);
        }
        //初始化右边标题
        String rightTitle = array.getString(R.styleable.HorizontalItemView_hivRightText);
        rightText.setText(rightTitle);
        //初始化右边图标
        int rightIconId = array.getResourceId(R.styleable.HorizontalItemView_hivRightIcon, -1);
        if (rightIconId != -1) {
            rightIcon.setImageResource(rightIconId);
        } else {
            rightIcon.setVisibility(GONE);
        }
        //初始化箭头图标
        int arrowIconId = array.getResourceId(R.styleable.HorizontalItemView_hivArrowIcon, -1);
        if (arrowIconId != -1) {
            arrowLeftIcon.setImageResource(arrowIconId);
        } else {
            arrowLeftIcon.setVisibility(GONE);
        }
        //初始化是否有顶部长条
        boolean showTopLine = array.getBoolean(R.styleable.HorizontalItemView_hivShowTopLine, false);
        topLine.setVisibility(showTopLine ? VISIBLE : GONE);
        //初始化是否有底部长条
        boolean showBottomLongerLine = array.getBoolean(R.styleable.HorizontalItemView_hivShowBottomLongerLine, false);
        bottomLongerLine.setVisibility(showBottomLongerLine ? VISIBLE : GONE);
        //初始化是否有底部分隔线
        boolean showBottomLine = array.getBoolean(R.styleable.HorizontalItemView_hivShowBottomLine, false);
        bottomLine.setVisibility(showBottomLine ? VISIBLE : GONE);

        //设置背景
        if (getBackground() == null) {
            this.setBackground(getContext().getResources().getDrawable(R.drawable.selector_horizontal_itemview));
        }
        //释放TypedArray
        array.recycle();
    }

    /**
     * 设置箭头图标
     */
    public void setArrowLeftIcon(int arrowLeftIconId) {
        // Shows the arrow again, because the constructor hides it when no arrow attribute was set.
        arrowLeftIcon.setVisibility(VISIBLE);
        arrowLeftIcon.setImageResource(arrowLeftIconId);
    }

    /**
     * 设置右边数字(额外处理，需要改变textview背景与字体颜色)
     */
    public void setRightRedCount(String count) {
        // Forces white text and the badge background; setRightText doesn't reset either, so a row
        // that has shown a count keeps the badge look.
        rightText.setVisibility(VISIBLE);
        rightText.setText(count);
        rightText.setTextColor(getResources().getColor(R.color.color_white));
        rightText.setBackgroundResource(R.drawable.bg_unread_count);
    }

    /**
     * 设置右边正常文字
     */
    public void setRightText(String text) {
        // A null text returns early and leaves both visibility and content as they were.
        if (text == null) {
            return;
        }
        rightText.setVisibility(VISIBLE);
        rightText.setText(text);
    }
}
