// Stand-in for WheelView (com.contrarywind.listener.OnItemSelectedListener), part of Android-PickerView, which
// the package registry does not serve.
package com.contrarywind.listener;

/** Called with the row index a WheelView stops on. */
public interface OnItemSelectedListener {
    void onItemSelected(int index);
}
