/*
 * Watches a row's classroom input in the add-course list. After each change it passes the address
 * field id, the new text and the holder's current layout position to AddCiActivity, which it
 * reaches by casting the adapter's callback. The before-change and on-change hooks do nothing.
 */
package cool.welearn.xsz.page.ci;

import android.text.Editable;
import android.text.TextWatcher;

import cool.welearn.xsz.R;

import com.chad.library.adapter.base.BaseViewHolder;

public class AddCiAddressWatcher implements TextWatcher {
    public final AddCiAdapter adapter;
    public final BaseViewHolder holder;

    public AddCiAddressWatcher(AddCiAdapter adapter, BaseViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        ((AddCiActivity) adapter.callback).updateScheduleText(R.id.hetAddress, s, holder.getLayoutPosition());
    }
}
