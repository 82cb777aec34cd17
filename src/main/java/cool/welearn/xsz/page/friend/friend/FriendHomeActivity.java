/*
 * Shows a friends home page: a horizontal list of friends plus buttons that open other pages by
 * route string. init wires the list and registers this activity as the list's item-click handler,
 * so taps come back through d. d sends a tap either to a friend's profile or to the invite page by
 * comparing the position with friendCount. onResume shows the loading state and starts a
 * friend-list request whose result goes to a FriendListCallback built on this activity. The view
 * fields and the click handler are connected by FriendHomeActivity_ViewBinding.
 */
package cool.welearn.xsz.page.friend.friend;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kongzue.dialogx.dialogs.MessageDialog;

import cool.welearn.xsz.R;
import cool.welearn.xsz.baseui.BaseActivity;
import cool.welearn.xsz.model.friend.UsrFriendBean;

import fi.PageLauncher;

import gh.FriendListCallback;

import java.util.List;

import lf.FriendListObserver;
import lf.FriendRouter;
import lf.PostRouter;

import sg.FriendAdapterFactory;
import sg.FriendCancelListener;

import ug.ListAdapter;

import wg.DialogOkListener;

import yh.WidgetPermissionHelper;

public class FriendHomeActivity extends BaseActivity implements q4.d_2.d_3 {

    @BindView(R.id.rvFriendList)
    public RecyclerView mRvFriendList;

    public ListAdapter adapter;

    public List<UsrFriendBean> friends;
    /**
     * Boundary used by d: positions below it open a profile, and every position at or above it
     * opens the invite page.
     */
    public int friendCount;

    @Override
    public int getLayoutId() {
        return R.layout.friend_home_activity;
    }

    @Override
    public void init() {
        // Horizontal and not reversed, so the friends scroll sideways from the start edge.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        mRvFriendList.setLayoutManager(linearLayoutManager);
        adapter = FriendAdapterFactory.create(mRvFriendList, true, 6);
        adapter.q(mRvFriendList);
        adapter.t();
        mRvFriendList.setAdapter(adapter);
        // Registers this activity as the item-click handler, which is how taps on list items reach
        // d below.
        adapter.i = this;
    }

    @Override
    public void d(q4.d_2 recyclerAdapter, View view, int position) {
        // Positions past the friends belong to the trailing invite item
        if (position < friendCount) {
            // With friendCount 3, positions 0 to 2 open that friend's profile with the id appended
            // as the friendId query value, and position 3 falls to the else branch.
            long friendId = ((UsrFriendBean) adapter.t.get(position)).getFriendId();
            PageLauncher.getInstance().openPage(context, "pkgDiscover/page/Friend/FriendProfile/FriendProfile?friendId=" + friendId);
        } else {
            PageLauncher.getInstance().openPage(context, "pkgDiscover/page/Friend/InviteJoin/Inviter_InviteHome/Inviter_InviteHome");
        }
    }

    @OnClick
    public void onClickView(View view) {
        switch (view.getId()) {

            case R.id.navBack:
                finish();
                break;
            case R.id.tvWidget:
                // Without the widget permission the guide page opens and no dialog is shown; the
                // break inside the if ends the case early.
                if (!WidgetPermissionHelper.isGranted(this)) {
                    PostRouter.getInstance().openWidgetGuide(this);
                    break;
                }
                // The dialog offers an install button and a details button, handled by
                // DialogOkListener and FriendCancelListener, both built with this activity.
                new MessageDialog("贴贴小组件",
                        "可以在手机桌面上用小组件直接查看密友发的贴贴", "立即安装", "了解详情")
                        .setOkButton(new DialogOkListener(this, 1))
                        .setCancelButton(new FriendCancelListener(this, 1))
                        .show();
                break;
            case R.id.tvViewFriendApply:
                PageLauncher.getInstance().openPage(context, "pkgDiscover/page/Friend/InviteJoin/AuditApply/AuditApply");
                break;
            case R.id.tvAddFriend:
                // Same invite route that d opens for a tap past the friends.
                PageLauncher.getInstance().openPage(context, "pkgDiscover/page/Friend/InviteJoin/Inviter_InviteHome/Inviter_InviteHome");
                break;
            case R.id.tvAllFriend:
                PageLauncher.getInstance().openPage(context, "pkgDiscover/page/Friend/FriendList/FriendList");
                break;
            case R.id.ivCreatePostIcon:
                PageLauncher.getInstance().openPage(context, "pkgDiscover/page/Friend/CreatePost/CreatePost");
                break;
            case R.id.tvViewAllPost:
                PageLauncher.getInstance().openPage(context, "pkgDiscover/page/Friend/PostList/PostList");
                break;

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so coming back from any page opened here requests the list again;
        // nothing in this method hides the loading state it shows.
        showLoading();
        FriendRouter router = FriendRouter.getInstance();
        FriendListCallback callback = new FriendListCallback(this);
        // applySchedulers wraps the API call before subscribing, and the observer receives both
        // the router and the callback that holds this activity.
        router.applySchedulers(router.getApi().getFriendList()).subscribe(new FriendListObserver(router, callback));
    }


}
