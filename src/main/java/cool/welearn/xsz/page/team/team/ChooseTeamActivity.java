package cool.welearn.xsz.page.team.team;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cool.welearn.xsz.R;
import cool.welearn.xsz.baseui.BaseActivity;

import utils.IntentUtils;

import java.util.ArrayList;
import java.util.Objects;

import helper.ListDialogHelper;

import q4.d_2;

import factory.FriendAdapterFactory;

import adapters.ListAdapter;

import data.AppData;

/**
 * Lets the user pick one team and hands it back to the caller through the activity result.
 */
public class ChooseTeamActivity extends BaseActivity implements d_2.d_3 {

    @BindView(R.id.teamList)
    public RecyclerView mRvTeamList;

    public ListAdapter adapter;

    @Override
    public void init() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mRvTeamList.setLayoutManager(linearLayoutManager);

        adapter = FriendAdapterFactory.createAdapter(mRvTeamList, true, 15);
        adapter.q(mRvTeamList);
        adapter.t();

        mRvTeamList.setAdapter(adapter);
        adapter.i = this;
        View view = ListDialogHelper.createEmptyView(getLayoutInflater(), mRvTeamList, "暂无团队", 4);
        adapter.K(view);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Calls getInstance before the static teamMap is read; a null instance throws
        // NullPointerException here.
        Objects.requireNonNull(AppData.getInstance());
        // Copies the map values on every resume, so teams added or removed while this screen was
        // hidden show up when it returns.
        ArrayList teamList = new ArrayList<>(AppData.teamMap.values());
        adapter.N(teamList);
    }

    @Override
    public int getLayoutId() {
        return R.layout.choose_team_activity;
    }

    /**
     * Puts the value for position i under "Key_TeamBean" and returns RESULT_OK, so each launch
     * returns at most one team.
     */
    @Override
    public void d(d_2 quickAdapter, View view, int i) {
        Intent intent = new Intent();
        IntentUtils.putExtra(intent, "Key_TeamBean", adapter.y(i));
        setResult(RESULT_OK, intent);
        finish();
    }
}
