/*
 * A read-only form row made of a label, a value text and an optional right icon, inflated into a
 * constraint layout and filled once from XML attributes. Callers read or replace the value through
 * the accessors. They can also register a TextClickListener, which additionally attaches a
 * DetailClickListener to the value view.
 */
package cool.welearn.xsz.component.ViewGroup;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cool.welearn.xsz.R;

import app.listener.DetailClickListener;

public class FormRowDetail extends ConstraintLayout {
    public TextView label;
    public TextView value;
    public ImageView rightIcon;
    public TextClickListener textClickListener;

    public interface TextClickListener {
        void onTextClick();
    }

    public FormRowDetail(Context context, AttributeSet attributes) {
        super(context, attributes, 0);
        inflate(context, R.layout.form_row_detail, this);
        label = findViewById(R.id.label);
        value = findViewById(R.id.value);
        rightIcon = findViewById(R.id.rightIcon);

        final TypedArray a = context.obtainStyledAttributes(attributes, R.styleable.FormRowDetail);
        label.setText(a.getString(R.styleable.FormRowDetail_formDetailLabel));
        value.setText(a.getString(R.styleable.FormRowDetail_formDetailText));
        value.setTextColor(a.getColor(R.styleable.FormRowDetail_formDetailTextColor, getResources().getColor(R.color.textColorPrimary)));

        // If the icon attribute is absent, the default -1 stays and the icon is hidden with GONE.
        final int rightIconValue = a.getResourceId(R.styleable.FormRowDetail_formDetailRightIcon, -1);
        if (rightIconValue != -1) {
            rightIcon.setVisibility(VISIBLE);
            rightIcon.setImageResource(rightIconValue);
        } else {
            rightIcon.setVisibility(GONE);
        }

        a.recycle();
    }

    /**
     * The value is trimmed on read, so " 5 " comes back as "5"; setRowValue stores text untrimmed.
     */
    public String getRowValue() {
        return value.getText().toString().trim();
    }

    public TextView getRowValueView() {
        return value;
    }

    public void setRowValue(String text) {
        value.setText(text);
    }

    public void setTextClickListener(TextClickListener listener) {
        // The listener is stored first, then a click handler built with this row is attached to
        // the value view.
        textClickListener = listener;
        value.setOnClickListener(new DetailClickListener(this, 4));
    }
}
