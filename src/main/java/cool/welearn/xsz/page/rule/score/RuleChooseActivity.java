/*
 * Lists phone usage rules and returns the one the user taps to the activity that opened this
 * screen. On every resume it shows loading and takes the rule list from the first source that has
 * rules: the in-memory PhoneUsageRuleStore, then the local t_phone_usage_rule table, then a server
 * request. Whichever list is found goes to a RuleChooseCallback built on this activity. A tap puts
 * the rule's id into the result and closes the screen.
 */
package cool.welearn.xsz.page.rule.score;

import android.content.Intent;
import android.database.Cursor;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cool.welearn.xsz.R;
import cool.welearn.xsz.baseui.BaseActivity;
import cool.welearn.xsz.model.rule.PhoneUsageRuleBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.db.DbHelper;
import app.rule.PhoneRuleListCallback;
import app.rule.PhoneRuleService;
import app.rule.PhoneUsageRuleStore;
import app.rule.RuleListResultCallback;
import app.rule.ui.RuleChooseCallback;
import app.schedule.ui.ListItemAdapter;
import app.util2.AppUtils;

import java.util.ArrayList;

/*
 * 自律模式规则选择
 * */
public class RuleChooseActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener{
    @BindView(R.id.recyclerView) public RecyclerView mRecyclerView;

    public ListItemAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.rule_choose_activity;
    }

    @Override
    public void init() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        adapter = new ListItemAdapter(11);
        adapter.bindToRecyclerView(mRecyclerView);
        mRecyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
        // When the adapter holds no rules, the list shows this empty-state view instead.
        adapter.setEmptyView(createEmptyView(mRecyclerView, "暂无数据"));
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent();
        // The position indexes the adapter's own data, so the cast holds only while that data is
        // made of PhoneUsageRuleBean items; the caller reads the id under the key "RuleId".
        intent.putExtra("RuleId", ((PhoneUsageRuleBean) this.adapter.getData().get(position)).getRuleId());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading is shown before any branch and is not dismissed in this method.
        showLoading();
        PhoneUsageRuleStore store = PhoneUsageRuleStore.getInstance();
        RuleChooseCallback viewCallback = new RuleChooseCallback(this);
        // A non-empty cached list skips both the database and the network.
        if (store.ruleList.size() > 0) {
            viewCallback.onList(store.ruleList);
        } else {
            // fall back to the local database, then to the server
            String[] selectionArgs = {String.valueOf(100001)};
            ArrayList<PhoneUsageRuleBean> list = new ArrayList<>();
            // Only rows whose rule_id is below 100001 are read, in ascending rule_id order, and
            // AppUtils.readPhoneUsageRule turns each row into a bean.
            Cursor cursor = DbHelper.getInstance().getReadableDatabase()
                    .query("t_phone_usage_rule", null, "rule_id < ?", selectionArgs, null, null, "rule_id asc");
            while (cursor.moveToNext()) {
                list.add(AppUtils.readPhoneUsageRule(cursor));
            }
            // The cursor is closed only after every row has been copied into the list.
            cursor.close();
            // The store is overwritten even when the query returns nothing, so an empty table
            // falls through to the server branch below.
            store.ruleList = list;
            if (store.ruleList.size() > 0) {
                viewCallback.onList(store.ruleList);
            } else {
                PhoneRuleService service = PhoneRuleService.getInstance();
                PhoneRuleListCallback listCallback = new PhoneRuleListCallback(store, viewCallback);
                // The server reply goes through RuleListResultCallback to PhoneRuleListCallback,
                // which holds both the store and the view callback.
                service.schedule(service.getApi().getStandardRuleList())
                        .subscribe(new RuleListResultCallback(service, listCallback));
            }
        }
    }
}
