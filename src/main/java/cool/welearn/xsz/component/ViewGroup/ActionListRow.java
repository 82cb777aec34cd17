/*
 * Builds a settings-style row by inflating a fixed layout into itself. It fills the row's children
 * from XML attributes: left text and colour, right text, and up to three optional icons. After
 * construction, callers change the row through the public child views or the setters, which touch
 * only the arrow icon and the right-hand text.
 */
package cool.welearn.xsz.component.ViewGroup;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cool.welearn.xsz.R;


public class ActionListRow extends FrameLayout {
    public ImageView iconLeft;
    public TextView textLeft;
    public ImageView iconRight;
    public ImageView iconArrowLeft;
    public TextView textRight;

    /**
     * The children can only be looked up after inflate, because that call is what attaches the
     * layout to this frame.
     */
    public ActionListRow(Context context, AttributeSet attributes) {
        super(context,attributes,0);
        inflate(context, R.layout.action_list_row,this);
        iconLeft = findViewById(R.id.icon_left);
        textLeft = findViewById(R.id.text_left);
        iconRight = findViewById(R.id.icon_right);
        iconArrowLeft = findViewById(R.id.icon_arrowleft);
        textRight = findViewById(R.id.text_right);

        final TypedArray a = context.obtainStyledAttributes(attributes, R.styleable.ActionListRow);
        final String textLeftValue = a.getString(R.styleable.ActionListRow_actionRowLeftText);
        textLeft.setText(textLeftValue);
        final int textColor = a.getColor(R.styleable.ActionListRow_actionRowLeftTextColor, getResources().getColor(R.color.textColorPrimary));
        textLeft.setTextColor(textColor);

        // -1 is the default for a missing drawable attribute, so each icon without a resource is
        // set GONE and takes no space instead of showing empty.
        final int iconLeftValue = a.getResourceId(R.styleable.ActionListRow_actionRowLeftIcon,-1);
        if(iconLeftValue != -1){
            iconLeft.setImageResource(iconLeftValue);
        }else{
            iconLeft.setVisibility(GONE);
        }

        final String textRightValue = a.getString(R.styleable.ActionListRow_actionRowRightText);
        // The constructor leaves the right text's visibility as the layout defines it; only the
        // setters below force it visible.
        textRight.setText(textRightValue);

        final int iconRightValue = a.getResourceId(R.styleable.ActionListRow_actionRowRightIcon,-1);
        if(iconRightValue != -1){
            iconRight.setImageResource(iconRightValue);
        }else{
            iconRight.setVisibility(GONE);
        }

        final int iconLeftArrowValue = a.getResourceId(R.styleable.ActionListRow_actionRowArrowIcon,-1);
        if(iconLeftArrowValue != -1){
            iconArrowLeft.setImageResource(iconLeftArrowValue);
        }else{
            iconArrowLeft.setVisibility(GONE);
        }

        // The TypedArray goes back to the shared pool, so it must not be read after this.
        a.recycle();
    }

    public void setArrowLeftIcon(int id){
        iconArrowLeft.setVisibility(VISIBLE);
        iconArrowLeft.setImageResource(id);
    }

    /**
     * Turns the right text into a count badge: it forces the text visible, recolours it to the
     * primary text colour and puts the unread-count drawable behind it.
     */
    public void setRightRedCount(String count){
        textRight.setVisibility(VISIBLE);
        textRight.setText(count);
        textRight.setTextColor(getResources().getColor(R.color.textColorPrimary));
        textRight.setBackgroundResource(R.drawable.biz_unread_count);
    }

    /**
     * A null value is ignored, keeping the current text and visibility.
     */
    public void setRightText(String value) {
        if (value == null) {
            return;
        }
        textRight.setVisibility(VISIBLE);
        textRight.setText(value);
    }
}
