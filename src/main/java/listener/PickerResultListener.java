package listener;

import android.view.View;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import constants.AppConstants;

import cool.welearn.xsz.baseui.BaseActivity;
import cool.welearn.xsz.page.ci.EditCiActivity;

/**
 * Begin-section picker of one schedule row on the edit-course page: the picked position (0 = the
 * first section) is stored on row index and shown as the section name. kind is the page's picker
 * kind (3).
 */
public final class PickerResultListener implements OnOptionsSelectListener {

    public final EditCiActivity activity;
    public final int index;
    public final TextView textView;
    public final int kind;

    public PickerResultListener(BaseActivity activity, int index, TextView textView, int kind) {
        this.activity = (EditCiActivity) activity;
        this.index = index;
        this.textView = textView;
        this.kind = kind;
    }

    @Override
    public void onOptionsSelect(int position, int unused1, int unused2, View view) {
        activity.scheduleAdapter.getData().get(index).setBeginSectionIndex(position);
        textView.setText(AppConstants.sectionNames.get(position));
    }
}
