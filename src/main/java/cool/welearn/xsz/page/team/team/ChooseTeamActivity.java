/*
 * Lists the teams held in TeamCache in a vertical list and hands the tapped one back to the screen
 * that launched this one. init sets up the list and its empty view once, onResume refills the list
 * from the cache each time the screen shows, and onItemClick puts the chosen item into a result
 * Intent and closes the screen.
 */
package cool.welearn.xsz.page.team.team;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cool.welearn.xsz.R;
import cool.welearn.xsz.baseui.BaseActivity;

import app.storage.IntentObjectStore;

import java.util.ArrayList;
import java.util.Objects;



import recycler.BaseRecyclerAdapter;


import app.schedule.ui.MultiTypeAdapter;

import team.TeamCache;

public class ChooseTeamActivity extends BaseActivity implements BaseRecyclerAdapter.OnItemClickListener {

    @BindView(R.id.teamList)
    public RecyclerView mRvTeamList;

    public MultiTypeAdapter adapter;

    @Override
    public void init() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mRvTeamList.setLayoutManager(linearLayoutManager);

        mRvTeamList.setHasFixedSize(true);
        adapter = new MultiTypeAdapter(9);
        adapter.bindToRecyclerView(mRvTeamList);
        adapter.setup();

        mRvTeamList.setAdapter(adapter);
        adapter.onItemClickListener = this;
        View view = createEmptyView(mRvTeamList, "暂无团队");
        adapter.setEmptyView(view);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Copies the cache's values into a fresh list on every resume, so teams added or removed
        // since the last visit appear. The order is whatever the cache map yields.
        ArrayList teamList = new ArrayList<>(TeamCache.getInstance().teamInfos.values());
        adapter.setNewData(teamList);
    }

    @Override
    public int getLayoutId() {
        return R.layout.choose_team_activity;
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter quickAdapter, View view, int i) {
        Intent intent = new Intent();
        // The caller reads the picked item back under the key Key_TeamBean once it gets RESULT_OK.
        IntentObjectStore.putObject(intent, "Key_TeamBean", adapter.getItem(i));
        setResult(RESULT_OK, intent);
        finish();
    }
}
