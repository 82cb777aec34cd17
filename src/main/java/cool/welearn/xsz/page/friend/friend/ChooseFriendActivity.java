/*
 * Lets the user pick one friend and returns that choice to the screen that started this one for a
 * result. init sets up a vertical list. onResume fetches the friend list each time the screen is
 * shown and passes it to a ChooseFriendCallback that holds this activity. Tapping a row packs the
 * tapped item into a result Intent and closes the screen.
 */
package cool.welearn.xsz.page.friend.friend;

import app.schedule.ui.ListItemAdapter;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cool.welearn.xsz.R;
import cool.welearn.xsz.baseui.BaseActivity;
import cool.welearn.xsz.model.friend.UsrFriendBean;

import friend.FriendManager;
import friend.FriendListObserver;

import app.friend.callback.ChooseFriendCallback;

import java.util.List;

import com.chad.library.adapter.base.BaseQuickAdapter;

import app.storage.IntentObjectStore;

import app.timetable.ParseUtils;

public class ChooseFriendActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.friendList)
    public RecyclerView mRvFriendList;

    public List<UsrFriendBean> friends = null;

    public ListItemAdapter friendAdapter;

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent();
        // The friend is stored through IntentObjectStore under "Key_UsrFriendBean", so the caller
        // must read it back with the same key.
        IntentObjectStore.putObject(intent, "Key_UsrFriendBean", friendAdapter.getItem(position));
        // RESULT_OK tells the caller a friend was chosen. Leaving without a tap sets no result
        // here.
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void init() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mRvFriendList.setLayoutManager(linearLayoutManager);
        friendAdapter = ParseUtils.createFixedSizeGridAdapter(mRvFriendList, true, 4);
        friendAdapter.bindToRecyclerView(mRvFriendList);
        friendAdapter.disableLoadMoreIfNotFullPage();
        mRvFriendList.setAdapter(friendAdapter);
        // Uses BaseQuickAdapter's setter, matching the BaseQuickAdapter.OnItemClickListener this
        // class implements.
        friendAdapter.setOnItemClickListener(this);
        friendAdapter.setEmptyView(createEmptyView(mRvFriendList, "暂无密友"));
    }

    @Override
    public void onResume() {
        super.onResume();
        showLoading();
        FriendManager manager = FriendManager.getInstance();
        ChooseFriendCallback friendCallback = new ChooseFriendCallback(this);
        // The list is fetched again on each resume. The FriendListObserver gets both the manager
        // and the callback.
        manager.schedule(manager.getApi().getFriendList())
                .subscribe(new FriendListObserver(manager, friendCallback));
    }

    @Override
    public int getLayoutId() {
        return R.layout.choose_friend_activity;
    }

}
