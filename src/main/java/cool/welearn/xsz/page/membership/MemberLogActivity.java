/*
 * Shows the user's membership log as a list with no input handling of its own. init attaches a
 * vertical layout manager and a list adapter to the view, shows the loading indicator and requests
 * the log, giving this activity to the request's callback.
 */
package cool.welearn.xsz.page.membership;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.schedule.ui.MiscItemAdapter;
import api.MemberLogObserver;
import app.net.callback.MembershipPresenter;
import membership.callback.MemberLogCallback;
import app.timetable.ParseUtils;

import cool.welearn.xsz.R;
import cool.welearn.xsz.baseui.BaseActivity;

public class MemberLogActivity extends BaseActivity {

    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;

    public MiscItemAdapter adapter;

    public static final int DEFAULT_VALUE = 0;

    @Override
    public int getLayoutId() {
        return R.layout.member_log_activity;
    }

    @Override
    public void init() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);

        mRecyclerView.setLayoutManager(layoutManager);

        adapter = ParseUtils.createFixedSizeListAdapter(mRecyclerView, true, 6);
        adapter.bindToRecyclerView(mRecyclerView);
        mRecyclerView.setAdapter(adapter);

        // The loading indicator is raised only after the adapter is attached, so the list is in
        // place before the request is sent.
        showLoading();

        MembershipPresenter presenter = MembershipPresenter.getInstance();
        MemberLogCallback callback = new MemberLogCallback(this);

        presenter.schedule(presenter.getService().getMembershipLog())
                .subscribe(new MemberLogObserver(presenter, callback));
    }
}
