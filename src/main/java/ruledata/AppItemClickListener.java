package ruledata;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

import cool.welearn.xsz.page.rule.phone.AppSingleUsageDayActivity;
import cool.welearn.xsz.page.rule.rule.RuleActivity;
import usage.AppUsage;

/**
 * A tap on one of today's top apps on the dashboard opens that app's day report.
 */
public class AppItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final RuleActivity activity;

    public AppItemClickListener(RuleActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        AppUsage usage = (AppUsage) adapter.getItem(position);
        if (usage == null) {
            return;
        }
        // key holds the usage date (yyyy-MM-dd) the app's figures belong to.
        AppSingleUsageDayActivity.start(activity, usage.packageName, usage.usageDate);
    }
}
