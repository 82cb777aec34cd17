// Stand-in for Android-PickerView (com.bigkoo.pickerview.view.OptionsPickerView), which the package registry
// does not serve. Up to three wheels, either linked (each wheel's rows depend on the wheel before) or not.
package com.bigkoo.pickerview.view;

import android.view.View;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {

    private WheelView wvOption1;
    private WheelView wvOption2;
    private WheelView wvOption3;

    private List<T> mOptions1Items;
    private List<List<T>> mOptions2Items;
    private List<List<List<T>>> mOptions3Items;
    private List<T> mNoLinkOptions2Items;
    private List<T> mNoLinkOptions3Items;
    private boolean linkage = true;

    public OptionsPickerView(PickerOptions pickerOptions) {
        super(pickerOptions.context, pickerOptions);
        initViews();
        wvOption1 = addWheel();
        wvOption2 = addWheel();
        wvOption3 = addWheel();
        wvOption1.setCyclic(pickerOptions.cyclic1);
        wvOption2.setCyclic(pickerOptions.cyclic2);
        wvOption3.setCyclic(pickerOptions.cyclic3);
        wvOption1.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Here the second and third wheels always go back to row 0, and isRestoreItem is
                // never read; the library keeps the second wheel's row, clamped to the new list's
                // last row, unless isRestoreItem is set.
                if (linkage) {
                    fillLinked(index, 0, 0);
                }
            }
        });
        wvOption2.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                if (linkage) {
                    fillLinked(wvOption1.getCurrentItem(), index, 0);
                }
            }
        });
    }

    public void setPicker(List<T> optionsItems) {
        this.setPicker(optionsItems, null, null);
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items) {
        this.setPicker(options1Items, options2Items, null);
    }

    /** Linked wheels: the second wheel shows options2Items.get(first index), and so on. */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        linkage = true;
        mOptions1Items = options1Items;
        mOptions2Items = options2Items;
        mOptions3Items = options3Items;
        wvOption1.setAdapter(new ArrayWheelAdapter<T>(nonNull(options1Items)));
        wvOption1.setLabel(mPickerOptions.label1);
        fillLinked(mPickerOptions.option1, mPickerOptions.option2, mPickerOptions.option3);
    }

    /** Independent wheels: each shows its own list whatever the others show. */
    public void setNPicker(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        linkage = false;
        mOptions1Items = options1Items;
        mNoLinkOptions2Items = options2Items;
        mNoLinkOptions3Items = options3Items;
        setWheel(wvOption1, options1Items, mPickerOptions.label1);
        setWheel(wvOption2, options2Items, mPickerOptions.label2);
        setWheel(wvOption3, options3Items, mPickerOptions.label3);
        applySelection();
    }

    public void setSelectOptions(int option1) {
        setSelectOptions(option1, 0, 0);
    }

    public void setSelectOptions(int option1, int option2) {
        setSelectOptions(option1, option2, 0);
    }

    /** A negative index (e.g. indexOf of a missing value) selects the first row. */
    public void setSelectOptions(int option1, int option2, int option3) {
        mPickerOptions.option1 = Math.max(0, option1);
        mPickerOptions.option2 = Math.max(0, option2);
        mPickerOptions.option3 = Math.max(0, option3);
        if (linkage) {
            if (mOptions1Items != null) {
                fillLinked(mPickerOptions.option1, mPickerOptions.option2, mPickerOptions.option3);
            }
        } else {
            applySelection();
        }
    }

    private void applySelection() {
        wvOption1.setCurrentItem(mPickerOptions.option1);
        wvOption2.setCurrentItem(mPickerOptions.option2);
        wvOption3.setCurrentItem(mPickerOptions.option3);
    }

    private void setWheel(WheelView wheel, List<T> items, String label) {
        if (items == null) {
            wheel.setVisibility(View.GONE);
            return;
        }
        wheel.setVisibility(View.VISIBLE);
        wheel.setAdapter(new ArrayWheelAdapter<T>(items));
        wheel.setLabel(label);
    }

    private void fillLinked(int option1, int option2, int option3) {
        wvOption1.setCurrentItem(option1);
        int first = wvOption1.getCurrentItem();
        List<T> second = mOptions2Items != null && first < mOptions2Items.size() ? mOptions2Items.get(first) : null;
        setWheel(wvOption2, second, mPickerOptions.label2);
        if (second != null) {
            wvOption2.setCurrentItem(option2);
        }
        int secondIndex = wvOption2.getCurrentItem();
        List<T> third = null;
        if (mOptions3Items != null && first < mOptions3Items.size() && mOptions3Items.get(first) != null
                && secondIndex < mOptions3Items.get(first).size()) {
            third = mOptions3Items.get(first).get(secondIndex);
        }
        setWheel(wvOption3, third, mPickerOptions.label3);
        if (third != null) {
            wvOption3.setCurrentItem(option3);
        }
    }

    private static <E> List<E> nonNull(List<E> items) {
        return items == null ? new ArrayList<E>() : items;
    }

    /** The selected index of each wheel; 0 for a wheel that is not shown. */
    public int[] getCurrentItems() {
        int[] items = new int[3];
        items[0] = wvOption1.getCurrentItem();
        items[1] = wvOption2.getVisibility() == View.VISIBLE ? wvOption2.getCurrentItem() : 0;
        items[2] = wvOption3.getVisibility() == View.VISIBLE ? wvOption3.getCurrentItem() : 0;
        return items;
    }

    @Override
    protected void returnData(View clickView) {
        if (mPickerOptions.optionsSelectListener != null) {
            int[] optionsCurrentItems = getCurrentItems();
            mPickerOptions.optionsSelectListener.onOptionsSelect(optionsCurrentItems[0], optionsCurrentItems[1],
                    optionsCurrentItems[2], clickView);
        }
    }
}
