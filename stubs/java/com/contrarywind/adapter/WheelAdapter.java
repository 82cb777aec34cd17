// Stand-in for WheelView (com.contrarywind.adapter.WheelAdapter), part of Android-PickerView, which the
// package registry does not serve.
package com.contrarywind.adapter;

/** The rows of a WheelView. */
public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}
