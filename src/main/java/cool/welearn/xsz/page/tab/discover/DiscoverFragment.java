/*
 * Shows the Discover tab, a fragment whose layout has four clickable rows.
 * DiscoverFragment_ViewBinding routes clicks on those rows to onClickView. Each click either hands
 * a page path to WeChatManager.checkWeChatBinding or starts a local activity through
 * TimetableHelper.
 */
package cool.welearn.xsz.page.tab.discover;

import app.base.BaseFragment;
import app.coursetable.ct.CtManager;
import app.timetable.TimetableHelper;
import app.wechat.WeChatManager;

import android.content.Context;
import android.view.View;

import butterknife.OnClick;

import cool.welearn.xsz.R;
import cool.welearn.xsz.page.exam.ExamActivity;
import cool.welearn.xsz.page.rule.rule.RuleActivity;
import cool.welearn.xsz.page.tab.main.MainActivity;

import java.util.Objects;

public class DiscoverFragment extends BaseFragment {

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException unless the host is a MainActivity. requireNonNull
        // throws if that activity's presenter field is still null, so attaching to the wrong or an
        // unprepared host fails at once.
        Objects.requireNonNull(((MainActivity) host).presenter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.tab_discover;
    }

    @Override
    public void initView() {
    }

    @OnClick(value = {R.id.alrPublicCt, R.id.alrImportCtHelp, R.id.alrExamPaper,
            R.id.alrPhoneUsage})
    public void onClickView(View v) {
        // Only the four ids wired in DiscoverFragment_ViewBinding reach this switch. Two of them
        // send a page path through checkWeChatBinding, and two start ExamActivity or RuleActivity.
        switch (v.getId()) {
            case R.id.alrPublicCt:
                Objects.requireNonNull(CtManager.getInstance());
                WeChatManager.getInstance()
                        .checkWeChatBinding(host, "pkgDiscover/page/CourseTable/PublicCtList/PublicCtList");
                break;
            case R.id.alrImportCtHelp:
                WeChatManager.getInstance()
                        .checkWeChatBinding(host, "pkgTeam/page/Inst/PostList/PostList?tabIndex=1");
                break;
            case R.id.alrExamPaper:
                TimetableHelper.startActivityOf(getContext(), ExamActivity.class);
                break;
            case R.id.alrPhoneUsage:
                TimetableHelper.startActivityOf(getContext(), RuleActivity.class);
                break;
            // Any other id falls through and does nothing.
            default:
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();

    }
}
