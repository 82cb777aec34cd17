// Stand-in for WheelView (com.contrarywind.view.WheelView), part of Android-PickerView, which the package
// registry does not serve. Built on the platform NumberPicker.
package com.contrarywind.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.interfaces.IPickerViewData;
import com.contrarywind.listener.OnItemSelectedListener;

/** A scroll wheel that shows the rows of a WheelAdapter, each followed by an optional label. */
public class WheelView extends NumberPicker {

    public enum DividerType {
        FILL, WRAP, CIRCLE
    }

    private WheelAdapter adapter;
    private String label;
    private DividerType dividerType = DividerType.FILL;
    private OnItemSelectedListener onItemSelectedListener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        setWrapSelectorWheel(true);
        setOnValueChangedListener(new OnValueChangeListener() {
            // NumberPicker reports each value change while the wheel scrolls, so this can fire for
            // rows passed over. The library's WheelView reports the row once scrolling stops.
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (onItemSelectedListener != null) {
                    onItemSelectedListener.onItemSelected(newVal);
                }
            }
        });
    }

    public final void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        refreshRows();
    }

    public final WheelAdapter getAdapter() {
        return adapter;
    }

    /** Text shown after every row, e.g. a unit such as 周 or 节. */
    public void setLabel(String label) {
        this.label = label;
        refreshRows();
    }

    public final int getCurrentItem() {
        if (adapter == null || adapter.getItemsCount() == 0) {
            return 0;
        }
        return getValue();
    }

    public final void setCurrentItem(int currentItem) {
        if (adapter == null || adapter.getItemsCount() == 0) {
            return;
        }
        setValue(Math.max(0, Math.min(currentItem, adapter.getItemsCount() - 1)));
    }

    public final void setCyclic(boolean cyclic) {
        setWrapSelectorWheel(cyclic);
    }

    /**
     * The value is only stored and nothing draws it here, whereas the library's WheelView draws
     * its dividers in this style.
     */
    public void setDividerType(DividerType dividerType) {
        this.dividerType = dividerType;
    }

    public DividerType getDividerType() {
        return dividerType;
    }

    public final void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    public int getItemsCount() {
        return adapter != null ? adapter.getItemsCount() : 0;
    }

    private void refreshRows() {
        int current = getValue();
        int count = adapter == null ? 0 : adapter.getItemsCount();
        String[] rows = new String[Math.max(1, count)];
        rows[0] = "";
        for (int i = 0; i < count; i++) {
            rows[i] = getContentText(adapter.getItem(i)) + (label == null ? "" : label);
        }
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(rows.length - 1);
        setDisplayedValues(rows);
        setValue(Math.min(current, rows.length - 1));
    }

    private static String getContentText(Object item) {
        if (item == null) {
            return "";
        }
        if (item instanceof IPickerViewData) {
            return ((IPickerViewData) item).getPickerViewText();
        }
        return item.toString();
    }
}
