// Stand-in for Android-PickerView (com.bigkoo.pickerview.adapter.NumericWheelAdapter), which the package
// registry does not serve.
package com.bigkoo.pickerview.adapter;

import com.contrarywind.adapter.WheelAdapter;

/** The whole numbers from minValue to maxValue, both included. */
public class NumericWheelAdapter implements WheelAdapter<Object> {

    private final int minValue;
    private final int maxValue;

    public NumericWheelAdapter(int minValue, int maxValue) {
        this.minValue = minValue;
        this.maxValue = maxValue;
    }

    @Override
    public Object getItem(int index) {
        if (index >= 0 && index < getItemsCount()) {
            return minValue + index;
        }
        return 0;
    }

    @Override
    public int getItemsCount() {
        return maxValue - minValue + 1;
    }

    @Override
    public int indexOf(Object o) {
        try {
            return Integer.parseInt(String.valueOf(o)) - minValue;
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
