package home;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cool.welearn.xsz.page.ci.AddCiActivity;
import cool.welearn.xsz.page.remind.RemindAddActivity;
import cool.welearn.xsz.page.tab.home.HomeFragment;

/**
 * Tap on the empty hint of a home list: the course list offers to add a course to the table in
 * use, the reminder list to add a reminder.
 */
public final class EmptyViewClickListener implements View.OnClickListener {
    public final HomeFragment fragment;
    public final RecyclerView targetRv;

    public EmptyViewClickListener(HomeFragment fragment, RecyclerView targetRv) {
        this.fragment = fragment;
        this.targetRv = targetRv;
    }

    @Override
    public void onClick(View view) {
        if (targetRv == fragment.mRvCourse) {
            AddCiActivity.start(fragment.host, fragment.ctInfo.getCtId(), 0, 0);
        } else if (targetRv == fragment.mRvRemind) {
            RemindAddActivity.launchWithType(fragment.host, "BIZ");
        }
    }
}
