// Stand-in for WheelView (com.contrarywind.interfaces.IPickerViewData), part of Android-PickerView, which the
// package registry does not serve.
package com.contrarywind.interfaces;

/** An item that gives its own text for a wheel row; other items show their toString(). */
public interface IPickerViewData {
    String getPickerViewText();
}
