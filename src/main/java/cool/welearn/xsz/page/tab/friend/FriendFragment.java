/*
 * Shows the Friend tab. initView puts a ListItemAdapter into a horizontal RecyclerView and
 * registers this fragment for item clicks. Each onResume shows loading and subscribes a
 * FriendListObserver, built with a FriendListCallback holding this fragment, to the friend-list
 * request from FriendManager. Button clicks in onClickView mostly send page paths to
 * WeChatManager.checkWeChatBinding. The widget button first checks whether the launcher can pin
 * app widgets. Item clicks split on friendCount: lower positions open a friend's profile, and the
 * rest open the invite page.
 */
package cool.welearn.xsz.page.tab.friend;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.os.Build;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.schedule.ui.ListItemAdapter;
import app.base.BaseFragment;
import app.qualevik.DialogClickListener;
import app.timetable.ParseUtils;
import app.update.DialogButtonListener;
import app.wechat.WeChatManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.kongzue.dialogx.dialogs.MessageDialog;

import cool.welearn.xsz.R;
import cool.welearn.xsz.model.friend.UsrFriendBean;
import cool.welearn.xsz.page.tab.main.MainActivity;

import friend.FriendListObserver;
import friend.FriendManager;
import social.PageManager;

import friendlist.FriendListCallback;

import java.util.List;
import java.util.Objects;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 朋友页
 */
public class FriendFragment extends BaseFragment implements
        BaseQuickAdapter.OnItemClickListener {

    public static final int defaultIndex = 0;

    /**
     * Assigned by FriendFragment_ViewBinding. initView dereferences it, so the binding must
     * already exist when initView runs.
     */
    @BindView(R.id.rvFriendList)
    public RecyclerView mRvFriendList;

    public List<UsrFriendBean> friends;
    /**
     * onItemClick treats positions below this count as friend entries. At its default of 0, every
     * item click opens the invite page.
     */
    public int friendCount;
    public ListItemAdapter friendAdapter;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        Objects.requireNonNull(((MainActivity) host).presenter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.tab_friend;
    }

    @Override
    public void initView() {
        Context context = getContext();
        // Horizontal layout, not reversed, so items run left to right.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context,
                RecyclerView.HORIZONTAL, false);
        mRvFriendList.setLayoutManager(linearLayoutManager);
        friendAdapter = ParseUtils.createFixedSizeGridAdapter(
                mRvFriendList, true, 12);
        // The adapter is attached with bindToRecyclerView and then also set with setAdapter on the
        // same RecyclerView before it gets its click listener.
        friendAdapter.bindToRecyclerView(mRvFriendList);
        friendAdapter.disableLoadMoreIfNotFullPage();
        mRvFriendList.setAdapter(friendAdapter);
        // Item clicks go to onItemClick below.
        friendAdapter.setOnItemClickListener(this);
    }

    @OnClick(value = {R.id.tvAddFriend,
            R.id.tvViewFriendApply, R.id.tvWidget, R.id.tvAllFriend, R.id.ivCreatePostIcon, R.id.tvViewAllPost})
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.tvAddFriend:
                Objects.requireNonNull(FriendManager.getInstance());
                WeChatManager.getInstance().checkWeChatBinding(getContext(),
                        "pkgDiscover/page/Friend/InviteJoin/Inviter_InviteHome/Inviter_InviteHome");
                break;
            case R.id.tvViewFriendApply:
                Objects.requireNonNull(FriendManager.getInstance());
                WeChatManager.getInstance().checkWeChatBinding(getContext(),
                        "pkgDiscover/page/Friend/InviteJoin/AuditApply/AuditApply");
                break;
            case R.id.tvWidget:
                // AppWidgetManager is obtained for the host to ask whether the launcher supports
                // pinning.
                AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(host);
                boolean doSupport = false;
                // isRequestPinAppWidgetSupported exists only from API 26 (O). On older devices
                // doSupport stays false and the fallback path is taken.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    doSupport = appWidgetManager.isRequestPinAppWidgetSupported();
                }
                if (!doSupport) {
                    Objects.requireNonNull(PageManager.getInstance());
                    // Without pin support the user is sent to a post page instead of the install
                    // dialog.
                    WeChatManager.getInstance().checkWeChatBinding(host, "pkgTeam/page/Inst/PostDetail/PostDetail?postId=50");
                } else {
                    // The dialog offers to install the widget (OK button) or to learn more (cancel
                    // button). Each button gets its own listener built with this fragment.
                    new MessageDialog("贴贴小组件",
                            "可以在手机桌面上用小组件直接查看密友发的贴贴", "立即安装", "了解详情")
                            .setOkButton(new DialogButtonListener(this, 2))
                            .setCancelButton(new DialogClickListener(this, 3))
                            .show();
                }
                break;
            case R.id.tvAllFriend:
                Objects.requireNonNull(FriendManager.getInstance());
                WeChatManager.getInstance().checkWeChatBinding(getContext(),
                        "pkgDiscover/page/Friend/FriendList/FriendList");
                break;
            case R.id.ivCreatePostIcon:
                Objects.requireNonNull(PageManager.getInstance());
                WeChatManager.getInstance().checkWeChatBinding(getContext(),
                        "pkgDiscover/page/Friend/CreatePost/CreatePost");
                break;
            case R.id.tvViewAllPost:
                Objects.requireNonNull(PageManager.getInstance());
                WeChatManager.getInstance().checkWeChatBinding(getContext(),
                        "pkgDiscover/page/Friend/PostList/PostList");
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The list is requested on every resume, so coming back from another page reloads it.
        showLoading();
        FriendManager friendManager = FriendManager.getInstance();
        FriendListCallback callback = new FriendListCallback(this);
        // The request from getApi().getFriendList() is passed through friendManager.schedule
        // before the observer subscribes.
        friendManager.schedule(friendManager.getApi().getFriendList())
                .subscribe(new FriendListObserver(friendManager, callback));

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // With friendCount 3, positions 0 to 2 open that friend's profile with the friendId
        // appended to the path, and position 3 or later opens the invite page.
        if (position < friendCount) {
            FriendManager friendManager = FriendManager.getInstance();
            Context context = getContext();
            // Items below friendCount must be UsrFriendBean, or this cast throws
            // ClassCastException.
            long friendId = ((UsrFriendBean) friendAdapter.getItem(position)).getFriendId();
            Objects.requireNonNull(friendManager);
            WeChatManager.getInstance().checkWeChatBinding(context,
                    "pkgDiscover/page/Friend/FriendProfile/FriendProfile?friendId=" + friendId);
        } else {
            Objects.requireNonNull(FriendManager.getInstance());
            WeChatManager.getInstance().checkWeChatBinding(getContext(),
                    "pkgDiscover/page/Friend/InviteJoin/Inviter_InviteHome/Inviter_InviteHome");
        }
    }
}
