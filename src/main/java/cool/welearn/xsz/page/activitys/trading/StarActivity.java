package cool.welearn.xsz.page.activitys.trading;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.view.View;

import butterknife.OnClick;

import cool.welearn.xsz.R;

import cool.welearn.xsz.baseui.BaseActivity;
import app.common.core.base.BasePresenter;
import app.common.core.util.StringUtils;
import app.common.core.net.ApiService;
import app.common.core.net.client.ApiClient;
import app.common.core.json.JsonUtils;

import f.a.e0.a_2;

import h.b0;
import h.v;

import java.util.HashMap;
import java.util.List;

/**
 * 引导好评页
 */
public class StarActivity extends BaseActivity {

    public static final int defaultValue = 0;

    @Override
    public BasePresenter createPresenter() {
        return null;
    }

    @Override
    public void initViews() {

    }

    /**
     * Sends the operation type with the device brand, model, OS release and a fixed platform value
     * as JSON; the response is discarded and errors are only printed.
     */
    public final void reportOperation(String type) {
        HashMap<String, Object> body = new HashMap<>();
        body.put("operateType", type);
        body.put("brand", Build.BRAND);
        body.put("model", Build.MODEL);
        body.put("system", Build.VERSION.RELEASE);
        body.put("platform", "android");

        b0 requestBody = b0.create(v.c("application/json;charset=UTF-8"), JsonUtils.toJson(body));
        ApiClient.create(ApiService.class)
                .reportOperate(requestBody)
                .subscribeOn(a_2.b)
                .subscribe(result -> { }, Throwable::printStackTrace);
        // finish() only marks the page to close; the caller keeps running, so the PraiseNow branch
        // still opens the store after this returns.
        finish();
    }

    @OnClick
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //以后再说
            case R.id.tv_left:
                reportOperation("PraiseLater");
                break;

            //我要好评
            case R.id.tv_right:
                // The choice is reported before any store lookup, so it is recorded even when no
                // store is found.
                reportOperation("PraiseNow");
                try {
                    // A null ROM name makes the string switch throw NullPointerException, which
                    // the catch below turns into the no-market tip.
                    String brand = StringUtils.getRomName();
                    String appMarket;

                    //选择应用市场
                    switch (brand) {
                        case "XiaoMi":
                            appMarket = "com.xiaomi.market";
                            break;

                        case "HuaWei":
                            appMarket = "com.huawei.appmarket";
                            break;

                        case "OPPO":
                            appMarket = "com.oppo.market";
                            break;

                        case "VIVO":
                            appMarket = "com.bbk.appstore";
                            break;

                        // Any other ROM name, including unrecognised ones, falls back to this
                        // default store package.
                        default:
                            appMarket = "com.tencent.android.qqdownloader";
                            break;
                    }

                    Uri uri = Uri.parse("market://details?id=" + getApplicationContext().getPackageName());
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    //跳转应用市场
                    List<ResolveInfo> resInfoList = getPackageManager().queryIntentActivities(intent, 0);
                    if (resInfoList.size() > 0) {
                        for (ResolveInfo resInfo : resInfoList) {
                            String packageName = resInfo.activityInfo.packageName;
                            // The resolved name is lowercased before comparison, and the expected
                            // names are already lowercase.
                            if (packageName.toLowerCase().equals(appMarket)) {
                                Intent starIntent = new Intent(Intent.ACTION_VIEW, uri);
                                // Setting the component sends the link straight to that store
                                // instead of letting the system pick a handler.
                                starIntent.setComponent(new ComponentName(packageName, resInfo.activityInfo.name));
                                startActivity(starIntent);
                                // Returning here skips the no-market tip below.
                                return;
                            }
                        }
                    }
                    StringUtils.showNoMarketTip(this);
                } catch (Exception e) {
                    e.printStackTrace();
                    StringUtils.showNoMarketTip(this);
                }
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_star;
    }

    @Override
    public int getToolbarId() {
        return 0;
    }
}
