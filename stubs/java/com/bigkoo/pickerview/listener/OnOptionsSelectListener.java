// Stand-in for Android-PickerView (com.bigkoo.pickerview.listener.OnOptionsSelectListener), which the package
// registry does not serve.
package com.bigkoo.pickerview.listener;

import android.view.View;

/** Called when the user confirms an options picker: the selected index of each wheel (0 for an unused wheel). */
public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
