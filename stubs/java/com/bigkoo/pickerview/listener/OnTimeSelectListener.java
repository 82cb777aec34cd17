// Stand-in for Android-PickerView (com.bigkoo.pickerview.listener.OnTimeSelectListener), which the package
// registry does not serve.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

/** Called when the user confirms a time picker, with the chosen date and time. */
public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
