/*
 * An editable form row made of a label, an EditText value and an optional right icon, inflated
 * into a frame layout. It is filled from XML attributes, including hint, initial text, colour and
 * focusability. Setters adjust the EditText afterwards for decimal input, a maximum length or a
 * click handler.
 */
package cool.welearn.xsz.component.ViewGroup;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cool.welearn.xsz.R;


import app.listener.EditClickListener;

public class FormRowEdit extends FrameLayout {
    public TextView label;
    public EditText value;
    public ImageView rightIcon;
    public TextClickListener textClickListener;

    public interface TextClickListener {
        void onTextClick();
    }

    public FormRowEdit(Context context, AttributeSet attributes) {
        super(context,attributes,0);
        inflate(context, R.layout.form_row_edit,this);
        label = findViewById(R.id.label);
        value = findViewById(R.id.value);
        rightIcon = findViewById(R.id.rightIcon);

        final TypedArray a = context.obtainStyledAttributes(attributes, R.styleable.FormRowEdit);
        label.setText(a.getString(R.styleable.FormRowEdit_formEditLabel));
        value.setHint(a.getString(R.styleable.FormRowEdit_formEditHint));
        value.setText(a.getString(R.styleable.FormRowEdit_formEditText));
        value.setTextColor(a.getColor(R.styleable.FormRowEdit_formEditTextColor, getResources().getColor(R.color.textColorPrimary)));
        // Reads the standard android:focusable attribute with a default of true, so the value
        // stays focusable unless the XML turns it off.
        value.setFocusable(a.getBoolean(R.styleable.FormRowEdit_android_focusable, true));

        final int rightIconValue = a.getResourceId(R.styleable.FormRowEdit_formEditRightIcon,-1);
        if(rightIconValue != -1){
            rightIcon.setVisibility(VISIBLE);
            rightIcon.setImageResource(rightIconValue);
        }else{
            rightIcon.setVisibility(GONE);
        }

        a.recycle();
    }

    /**
     * No signed flag is set, so digits and a decimal point are allowed but a minus sign is not.
     */
    public void setDecimalInputType() {
        value.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
    }

    /**
     * The value is trimmed on read; setRowValue does not trim.
     */
    public String getRowValue() {
        return value.getText().toString().trim();
    }

    public EditText getRowValueView() {
        return value;
    }

    public void setRowValue(String val) {
        value.setText(val);
    }

    /**
     * setFilters replaces any existing filters with this single length cap; with a length of 4,
     * input past "1234" is rejected.
     */
    public void setRowValueMaxlenth(int length) {
        value.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
    }

    public void setTextClickListener(TextClickListener listener) {
        textClickListener = listener;
        value.setOnClickListener(new EditClickListener(this, 3));
    }

}
