/*
 * Applies an option picked from a list to CreateCtActivity. The type fixed at construction decides
 * which field changes: either the start-year label with ctInfo's college-year begin, or the
 * week-count row with ctInfo's week count.
 */
package ctpage;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;

import android.view.View;

import constants.AppConstants;
import cool.welearn.xsz.page.ct.base.CreateCtActivity;

public final class YearOrWeekListener implements OnOptionsSelectListener {

    public final int type;
    public final CreateCtActivity activity;

    public YearOrWeekListener(CreateCtActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    // type 0 picks the start year, any other type the week count
    @Override
    public void onOptionsSelect(int option1, int option2, int option3, View v) {
        switch (type) {
            case 0: {
                // Label and model take the same yearList entry, so they cannot disagree.
                this.activity.mStartYear.setText(AppConstants.yearList.get(option1));
                this.activity.ctInfo.setCollegeYearBegin(AppConstants.yearList.get(option1));
                break;
            }
            default: {
                this.activity.mHetWeekCount.setRowValue(AppConstants.weekCountList.get(option1));
                // Stores the index plus one rather than parsing the label, so index 0 gives 1 week
                // and index 19 gives 20.
                this.activity.ctInfo.setWeekCount(option1 + 1);
                break;
            }
        }
    }
}
