/*
 * Runs the widget management screen. Each add button asks WidgetPermissionHelper to pin one of
 * five widget kinds, and each config button finds that kind's placed instances and opens its
 * settings screen. Widget kinds travel through the screen as type strings, which configureWidget,
 * startConfigActivity and the refresh calls must spell alike. A successful pin arrives as an
 * EventBus string event that only sets pinSuccess; the next onResume shows the confirmation dialog
 * once and clears the flag.
 */
package cool.welearn.xsz.widget.base;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.util.Log;
import android.view.View;

import butterknife.OnClick;

import cool.welearn.xsz.R;
import cool.welearn.xsz.baseui.BaseActivity;
import cool.welearn.xsz.widget.ct.CtConfigActivity;
import cool.welearn.xsz.widget.ct.CtWidget;
import cool.welearn.xsz.widget.friend.GroupPostWidget;
import cool.welearn.xsz.widget.friend.SinglePostConfigActivity;
import cool.welearn.xsz.widget.friend.SinglePostWidget;
import cool.welearn.xsz.widget.punch.PunchConfigActivity;
import cool.welearn.xsz.widget.punch.PunchWidget;
import cool.welearn.xsz.widget.rule.PhoneConfigActivity;
import cool.welearn.xsz.widget.rule.PhoneWidget;

import utils.KeyValueStore;

import picker.PickerDialogs;

import callback.WidgetSelectCallback;

import component.ComponentUtils;

import java.util.ArrayList;

import app.util.DialogUtils;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import refresh.WidgetRefresher;

import helper.WidgetPermissionHelper;

/**
 *  Widget管理页. 列出所有支持的组件
 *
 *  所有组件进行添加和设置
 */

public class WidgetListActivity extends BaseActivity {
    /**
     * Position in the instance list whose label the picker shows first.
     */
    public static final int DEFAULT_INDEX = 0;
    /**
     * Set by onMessageEvent and consumed in onResume; false means no pin confirmation is waiting.
     */
    public boolean pinSuccess = false;

    @Override
    public int getLayoutId() {
        return R.layout.widget_list_activity;
    }

    @Override
    public void init() {
        pinSuccess = false;
        // This registration is matched by unregister in onDestroy; without that pairing the bus
        // keeps a reference to the finished activity.
        EventBus.getDefault().register(this);
    }


    @OnClick({R.id.navBack,

            R.id.friendGroupAdd,
            R.id.friendSingleAdd, R.id.friendSingleConfig,
            R.id.ctAdd, R.id.ctConfig,
            R.id.phoneAdd, R.id.phoneConfig,
            R.id.punchAdd, R.id.punchConfig,
    })
    public void onViewClicked(View view) {
        // Group post has only an add button; the other four kinds each have an add button and a
        // config button.
        switch (view.getId()) {
        case R.id.navBack:
            finish();
            break;
        case R.id.friendGroupAdd:
            WidgetPermissionHelper.requestPin(this, "Friend_GroupPost", GroupPostWidget.class);
            break;
        case R.id.friendSingleAdd:
            WidgetPermissionHelper.requestPin(this, "Friend_SinglePost", SinglePostWidget.class);
            break;
        case R.id.ctAdd:
            WidgetPermissionHelper.requestPin(this, "Ct", CtWidget.class);
            break;
        case R.id.phoneAdd:
            WidgetPermissionHelper.requestPin(this, "Rule_Phone", PhoneWidget.class);
            break;
        case R.id.punchAdd:
            WidgetPermissionHelper.requestPin(this, "Punch", PunchWidget.class);
            break;
        case R.id.friendSingleConfig:
            configureWidget("Friend_SinglePost");
            break;
        case R.id.ctConfig:
            configureWidget("Ct");
            break;
        case R.id.phoneConfig:
            configureWidget("Rule_Phone");
            break;
        case R.id.punchConfig:
            configureWidget("Punch");
            break;
        default:
            break;
        }
    }

    /**
     * Chooses by how many stored instances the kind has. None shows a hint to place one first, one
     * opens its config directly, and more opens a picker. For ids {12, 17} the picker lists
     * 小组件实例：12 and 小组件实例：17 with the first preselected, and WidgetSelectCallback receives the ids
     * and the type to act on the choice.
     */
    public void configureWidget(String widgetType) {
        int[] ids = KeyValueStore.getInstance().getWidgetIds(ComponentUtils.getWidgetProvider(widgetType));
        if (ids.length <= 0) {
            DialogUtils.showAlertDialog(this, "提示", "请添加小组件到桌面后再设置");
            return;
        }
        if (ids.length == 1) {
            startConfigActivity(widgetType, ids[0]);
            return;
        }

        ArrayList<String> itemList = new ArrayList<>();
        for (int i=0;i<ids.length;i++) {
            itemList.add("小组件实例：" + ids[i]);
        }
        PickerDialogs.showOptionPicker(this,
                "小组件实例：" + ids[DEFAULT_INDEX], itemList,
                new WidgetSelectCallback(this, ids, widgetType, 2)).show();
    }

    /**
     * Opens the config screen for the given kind, passing the instance id under
     * AppWidgetManager.EXTRA_APPWIDGET_ID. A type string that matches none of the four cases
     * starts nothing.
     */
    public void startConfigActivity(String widgetType, int appWidgetId) {
        switch (widgetType) {
        case "Friend_SinglePost":
            Intent singlePostIntent = new Intent(this, SinglePostConfigActivity.class);
            singlePostIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
            startActivity(singlePostIntent);
            break;
        case "Ct":
            Intent ctIntent = new Intent(this, CtConfigActivity.class);
            ctIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
            startActivity(ctIntent);
            break;
        case "Punch":
            Intent punchIntent = new Intent(this, PunchConfigActivity.class);
            punchIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
            startActivity(punchIntent);
            break;
        case "Rule_Phone":
            Intent phoneIntent = new Intent(this, PhoneConfigActivity.class);
            phoneIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
            startActivity(phoneIntent);
            break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so the flag is written on the same thread that reads it in
     * onResume. Names other than Widget_PinSuccess are logged and ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(String name) {
        Log.i("WidgetListActivity", "Recv event with name: " + name);
        switch (name) {
            case "Widget_PinSuccess":
                pinSuccess = true;
                break;
            default:
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every return to this screen, such as coming back from a config screen, for all
        // five kinds.
        WidgetRefresher.refresh(this, "Rule_Phone");
        WidgetRefresher.refresh(this, "Ct");
        WidgetRefresher.refresh(this, "Friend_GroupPost");
        WidgetRefresher.refresh(this, "Friend_SinglePost");
        WidgetRefresher.refresh(this, "Punch");
        if (pinSuccess) {
            // Cleared before the dialog so it appears once per reported pin, not on each later
            // resume.
            pinSuccess = false;
            DialogUtils.showAlertDialog(
                    this,
                    "已成功安装，请返回手机桌面查看",
                    "若未安装，请在手机桌面上长按空白处或两指捏合来安装组件");
        }
    }
}
