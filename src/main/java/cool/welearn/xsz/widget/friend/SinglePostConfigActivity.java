/*
 * Configuration screen for one single-post widget, keyed by the widget id from the launching
 * intent. init derives a preference key with ByteCodec.toKey. If a friend id above zero is stored
 * under that key, init shows the result view and queries FriendManager through
 * SinglePostConfigSubscriber; otherwise it shows the chooser. Tapping either layout opens
 * ChooseFriendActivity, and its result fills selectedFriend and the result view. Submit stores the
 * friend's id under the key, calls SinglePostWidgetUpdater.updateWidgets, and returns the widget
 * id with RESULT_OK.
 */
package cool.welearn.xsz.widget.friend;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import app.account.PublicProfileManager;
import app.util.DialogUtils;
import friend.FriendManager;
import app.storage.IntentObjectStore;
import app.storage.LocalPreferences;

import cool.welearn.xsz.R;
import cool.welearn.xsz.baseui.BaseActivity;
import cool.welearn.xsz.model.friend.UsrFriendBean;
import cool.welearn.xsz.page.friend.friend.ChooseFriendActivity;

import codec.ByteCodec;

import friend.widget.SinglePostConfigSubscriber;
import friend.widget.SinglePostWidgetUpdater;

public class SinglePostConfigActivity extends BaseActivity {

    /**
     * Stays INVALID_APPWIDGET_ID until init reads the intent extra; both the result intent and
     * widgetKey depend on it.
     */
    public int appWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID;

    @BindView(R.id.chooseFriendLayout)
    public ConstraintLayout mChooseFriendLayout;
    @BindView(R.id.friendResultLayout)
    public ConstraintLayout mFriendResultLayout;
    @BindView(R.id.headIcon)
    public ImageView mFriendHeadIcon;
    @BindView(R.id.nickName)
    public TextView mFriendNickName;

    /**
     * init treats only values above zero as a saved friend; any other value shows the chooser.
     */
    public long friendId = 0;
    /**
     * Set in onActivityResult; submit shows an alert and stores nothing while this is null.
     */
    public UsrFriendBean selectedFriend = null;

    /**
     * Built with ByteCodec.toKey, the same way SinglePostWidget.onDeleted builds the key it
     * removes, which ties the saved friend id to one widget instance.
     */
    public String widgetKey = "";

    @Override
    public int getLayoutId() {
        return R.layout.friend_single_post_config_activity;
    }

    @Override
    public void init() {
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        // Falls back to INVALID_APPWIDGET_ID when the extra is missing, and the key below is then
        // derived from that value.
        appWidgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);

        widgetKey = ByteCodec.toKey(appWidgetId);
        friendId = LocalPreferences.getInstance().getLong(widgetKey);

        if(friendId > 0){
            //已保存好友，显示结果并加载好友信息
            mChooseFriendLayout.setVisibility(View.GONE);
            mFriendResultLayout.setVisibility(View.VISIBLE);
            showLoading();

            // The answer arrives through SinglePostConfigSubscriber, which is given this activity.
            FriendManager.getInstance().queryFriend(friendId, new SinglePostConfigSubscriber(this));
        }else{
            mChooseFriendLayout.setVisibility(View.VISIBLE);
            mFriendResultLayout.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.btnSubmit,R.id.chooseFriendLayout,R.id.friendResultLayout})
    public void onClick(View view){
        hideKeyboard();

        switch (view.getId()){
            case R.id.btnSubmit:
                String errHint = "";

                // The only check made; errHint stays empty when a friend is selected, so the alert
                // below is skipped.
                if(selectedFriend == null){
                    errHint = "请选择密友";
                }

                if(errHint.length() > 0){
                    DialogUtils.showAlertDialog(activity,"提示",errHint);
                    return;
                }

                // Written through the underlying SharedPreferences editor; apply() writes to disk
                // later but makes the value visible in memory at once, so the widget update that
                // follows can read it.
                LocalPreferences preferences = LocalPreferences.getInstance();
                SharedPreferences.Editor editor = preferences.prefs.edit();
                editor.putLong(widgetKey,selectedFriend.getFriendId());
                editor.apply();

                //激活更新
                SinglePostWidgetUpdater.updateWidgets(activity);

                //更新完成
                Intent intent = new Intent();
                // A configuration screen must return the widget id with RESULT_OK for the widget
                // host to treat setup as complete.
                intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
                setResult(RESULT_OK,intent);
                finish();
                break;
            case R.id.chooseFriendLayout:
            case R.id.friendResultLayout:
                Intent chooseFriendIntent = new Intent(this, ChooseFriendActivity.class);
                // Request code 1011 must match the check in onActivityResult, or the chosen friend
                // is ignored.
                startActivityForResult(chooseFriendIntent, 1011);
                break;
        }
    }

    public void showFriendResult(){
        // INVISIBLE keeps the chooser's space in the layout, unlike init, which uses GONE.
        mChooseFriendLayout.setVisibility(View.INVISIBLE);
        mFriendResultLayout.setVisibility(View.VISIBLE);

        PublicProfileManager.getInstance().loadHeadIcon(this,selectedFriend.getFriendHeadIcon(),mFriendHeadIcon);

        mFriendNickName.setText(selectedFriend.getFriendNickName());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if(resultCode == RESULT_OK && requestCode == 1011){
            // The chosen friend comes back through IntentObjectStore under "Key_UsrFriendBean";
            // friendId changes only in memory, and nothing is saved until submit.
            selectedFriend = (UsrFriendBean) IntentObjectStore.getObject(intent,"Key_UsrFriendBean");
            friendId = selectedFriend.getFriendId();
            showFriendResult();
        }
    }

    @Override
    public void onBackPressed() {
        // Back also reports RESULT_OK with the id, so the host keeps the widget even when nothing
        // was submitted.
        Intent intent = new Intent();
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        setResult(RESULT_OK,intent);
        finish();
    }

}
