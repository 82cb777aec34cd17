/*
 * Hosts a post list screen that, when started with any intent action, acts as a relay. init
 * records the post id and marks the launch as coming from a widget, onResume then opens the WeChat
 * mini program at that post, and onRestart replaces this screen with MainActivity. Started without
 * an action, it only sets up the status and navigation bars.
 */
package cool.welearn.xsz.page.friend.post;

import android.content.Intent;
import android.util.Log;

import cool.welearn.xsz.R;
import cool.welearn.xsz.baseui.BaseActivity;
import cool.welearn.xsz.page.tab.main.MainActivity;

import social.PageManager;

import com.gyf.immersionbar.ImmersionBar;

import app.wechat.WeChatManager;

public class PostListActivity extends BaseActivity {
    public static final int DEFAULT_CODE = 0;

    public long postId = 0;
    public String launchSource = "InApp";

    @Override
    public int getLayoutId() {
        return R.layout.post_list_activity;
    }

    @Override
    public void init() {
        //状态栏配置
        ImmersionBar bar = ImmersionBar.with(this);
        bar.fitsSystemWindows(false);
        bar.statusBarDarkFont(true);
        bar.statusBarColor(R.color.black);
        bar.navigationBarColor(R.color.black);
        bar.keyboardEnable(true);
        bar.init();

        //带action启动时视为从小组件启动
        Intent intent = getIntent();
        String action = intent.getAction();
        if(action!=null) {
            Log.i("PostListActivity","App is launched by "+action);
            // A missing extra yields 0, which is then passed on unchanged as initPostId=0.
            postId = intent.getLongExtra("postId",0);
            launchSource = "Widget";
        }

    }



    @Override
    public void onRestart() {
        super.onRestart();

        // Runs when the user comes back to this stopped screen, for example after leaving the mini
        // program; for a widget launch it hands over to MainActivity and closes this screen.
        if(launchSource.equals("Widget")){
            openActivityAndFinish(MainActivity.class);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        if(launchSource.equals("Widget")){
            PageManager.getInstance();
            WeChatManager.getInstance().openMiniProgram(this,
                    "pkgDiscover/page/Friend/PostList/PostList?initPostId=" + postId);
        }
    }



}
