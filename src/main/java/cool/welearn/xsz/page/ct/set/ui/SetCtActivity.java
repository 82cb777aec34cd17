/*
 * Summary screen for the current course table. onResume rebuilds two description lines from
 * CtManager's ctInfo, and the buttons open the base-info, time and appearance editors or start
 * publishing. Because the text is rebuilt on every resume, edits made in a child screen show up on
 * return. ctInfo is assigned only in onResume, so onViewClick relies on onResume having run first.
 */
package cool.welearn.xsz.page.ct.set.ui;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.coursetable.ct.CtManager;

import butterknife.BindView;
import butterknife.OnClick;

import cool.welearn.xsz.R;
import cool.welearn.xsz.baseui.BaseActivity;
import cool.welearn.xsz.model.ct.base.CtInfoBean;

public class SetCtActivity extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;

    @BindView(R.id.baseDesc)
    public TextView mTvBaseDesc;
    @BindView(R.id.timeDesc)
    public TextView mTvTimeDesc;

    public CtInfoBean ctInfo;

    @Override
    public int getLayoutId() {
        return R.layout.set_ct_activity;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The table is fetched again on each resume rather than kept from creation, so the text
        // below matches the manager's current table.
        ctInfo = CtManager.getInstance().ctInfo;
        StringBuilder strBaseBuilder = new StringBuilder();
        // Each getter's value is appended with Chinese separators; for example a week count of 18
        // yields the fragment "共18周，".
        String baseInfo = strBaseBuilder.append(ctInfo.getCtName()).append("，")
                .append(ctInfo.getCollegeYearBegin()).append(" ~ ").append(ctInfo.getCollegeYearEnd()).append("学年，")
                .append(ctInfo.getSemester()).append("，")
                .append("共").append(ctInfo.getWeekCount()).append("周，")
                .append(ctInfo.getBeginDate()).append("开学")
                .toString();
        mTvBaseDesc.setText(baseInfo);
        StringBuilder strTimeBuilder = new StringBuilder();
        // Section count plus the begin and end times from getSectionJson(), joined into one
        // sentence.
        String timeInfo = strTimeBuilder.append("每天共")
                .append(ctInfo.getSectionCount()).append("节课，")
                .append("从").append(ctInfo.getSectionJson().getBeginTime()).append("开始，")
                .append("到").append(ctInfo.getSectionJson().getEndTime()).append("结束")
                .toString();
        mTvTimeDesc.setText(timeInfo);
    }

    @OnClick({R.id.editBaseInfo, R.id.editTimeInfo, R.id.editGuiInfo, R.id.btnPublishCt})
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.editBaseInfo:
                // The base and time editors get the table id under the key "ctId"
                // (SetCtBaseActivity reads it with default 0); the UI editor is started with no
                // extras.
                long ctId = ctInfo.getCtId();
                Intent intent = new Intent(this, SetCtBaseActivity.class);
                intent.putExtra("ctId", ctId);
                startActivity(intent);
                break;
            case R.id.editTimeInfo:
                Intent timeIntent = new Intent(this, SetCtTimeActivity.class);
                timeIntent.putExtra("ctId", ctInfo.getCtId());
                startActivity(timeIntent);
                break;
            case R.id.editGuiInfo:
                Intent uiIntent = new Intent(this, SetCtUiActivity.class);
                startActivity(uiIntent);
                break;
            case R.id.btnPublishCt:
                // Publishing is handed to CtManager with this activity and the table id; nothing
                // more happens here.
                CtManager.getInstance().openPublish(this, ctInfo.getCtId());
                break;
        }
    }

}
