/*
 * Shows the user's friends in a vertical list that is fetched again each time the screen resumes.
 * init builds the list and its adapter. onResume starts the request and passes the result handling
 * to a FriendListCallback that holds this activity. Row taps are routed to this activity's
 * onItemClick.
 */
package cool.welearn.xsz.page.friend.friend;

import app.schedule.ui.ListItemAdapter;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cool.welearn.xsz.R;
import cool.welearn.xsz.baseui.BaseActivity;
import cool.welearn.xsz.model.friend.UsrFriendBean;

import friend.FriendManager;
import friend.FriendSubscriber;

import app.friend.callback.FriendListCallback;

import java.util.List;

import recycler.BaseRecyclerAdapter;

import app.timetable.ParseUtils;

public class FriendListActivity extends BaseActivity implements BaseRecyclerAdapter.OnItemClickListener {

    @BindView(R.id.friendList)
    public RecyclerView mRvFriendList;

    public List<UsrFriendBean> friends = null;

    public ListItemAdapter friendAdapter;

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, View view, int position) {

    }

    @Override
    public void init() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mRvFriendList.setLayoutManager(linearLayoutManager);
        friendAdapter = ParseUtils.createFixedSizeGridAdapter(mRvFriendList, true, 4);
        friendAdapter.bindToRecyclerView(mRvFriendList);
        friendAdapter.setup();
        mRvFriendList.setAdapter(friendAdapter);
        // This class implements BaseRecyclerAdapter's listener, so it is assigned to the field
        // directly rather than through BaseQuickAdapter's setter, as the choose screen does.
        friendAdapter.onItemClickListener = this;
        friendAdapter.setEmptyView(createEmptyView(mRvFriendList, "暂无密友"));
    }

    @Override
    public void onResume() {
        super.onResume();
        showLoading();
        FriendManager manager = FriendManager.getInstance();
        FriendListCallback friendCallback = new FriendListCallback(this);
        // This screen makes the same getFriendList call as the choose screen, but it goes through
        // execute and a FriendSubscriber instead of schedule and a FriendListObserver.
        manager.execute(manager.getApi().getFriendList())
                .subscribe(new FriendSubscriber(manager, friendCallback));
    }

    @Override
    public int getLayoutId() {
        return R.layout.friend_list_activity;
    }

}
