/*
 * Shows a vertical list of phone-usage rules and hands the tapped rule's id back to the activity
 * that started it. init builds the adapter and registers this activity as its click listener. Each
 * onResume fills the list from the first non-empty source, in this order: the rules list on the
 * RuleStore singleton, then the local t_phone_usage_rule table, then a server request. A tap
 * stores the rule id under the "RuleId" extra, sets an OK result and finishes. UpdateRuleActivity
 * reads that extra in its onActivityResult.
 */
package cool.welearn.xsz.page.rule.rule;

import android.content.Intent;
import android.database.Cursor;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cool.welearn.xsz.R;
import cool.welearn.xsz.baseui.BaseActivity;
import cool.welearn.xsz.model.rule.PhoneUsageRuleBean;

import java.util.ArrayList;

import recycler.BaseRecyclerAdapter;

import callback.RuleListView;

import dao.PhoneUsageRuleDao;

import database.DatabaseHelper;

import repository.RuleListCallback;
import repository.RuleListSubscriber;
import repository.RuleRepository;
import repository.RuleStore;

import usage.UsageAdapter;

import widget.ListDialogHelper;

/**
 * The activity is its own item-click listener; init assigns it to the adapter, so taps land in
 * onItemClick.
 */
public class ChooseRuleActivity extends BaseActivity implements BaseRecyclerAdapter.OnItemClickListener {
    @BindView(R.id.recyclerView)
    public RecyclerView mRecyclerView;

    /**
     * Created in init; onItemClick reads the tapped row from this adapter's data list by position.
     */
    public UsageAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.choose_rule_activity;
    }

    @Override
    public void onItemClick(BaseRecyclerAdapter adapter, View view, int position) {
        // Reads from the field rather than the adapter parameter, and the cast expects every row
        // to be a PhoneUsageRuleBean.
        PhoneUsageRuleBean rule = (PhoneUsageRuleBean) this.adapter.data.get(position);
        Intent intent = new Intent();
        intent.putExtra("RuleId", rule.getRuleId());
        // -1 equals Activity.RESULT_OK, which UpdateRuleActivity requires before it reads
        // "RuleId".
        setResult(-1, intent);
        finish();
    }

    @Override
    public void init() {
        LinearLayoutManager lm = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(lm);
        adapter = new UsageAdapter(14);
        adapter.bindToRecyclerView(mRecyclerView);
        mRecyclerView.setAdapter(adapter);
        adapter.onItemClickListener = this;
        // Shown in place of rows while the list is empty, with the text 暂无数据 ("no data yet").
        adapter.setEmptyView(ListDialogHelper.createEmptyView(getLayoutInflater(), mRecyclerView, "暂无数据", 4));
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshView();
        RuleStore ruleStore = RuleStore.getInstance();
        RuleListView callback = new RuleListView(this);
        // A non-empty in-memory list wins, so once the store holds rules, later resumes skip both
        // the database and the network.
        if (ruleStore.rules.size() > 0) {
            callback.showRules(ruleStore.rules);
            return;
        }
        // Read the rules with ids below 100001 from the local database
        String[] selectionArgs = {String.valueOf(100001)};
        ArrayList<PhoneUsageRuleBean> list = new ArrayList<>();
        Cursor cursor = DatabaseHelper.getInstance().getReadableDatabase()
                .query("t_phone_usage_rule", null, "rule_id < ?", selectionArgs, null, null, "rule_id asc");
        while (cursor.moveToNext()) {
            list.add(PhoneUsageRuleDao.fromCursor(cursor));
        }
        cursor.close();
        // The store is overwritten even when the query returned no rows, and an empty list then
        // falls through to the server request below.
        ruleStore.rules = list;
        if (ruleStore.rules.size() > 0) {
            callback.showRules(ruleStore.rules);
            return;
        }
        RuleRepository repository = RuleRepository.getInstance();
        RuleListCallback listCallback = new RuleListCallback(ruleStore, callback);
        // Last resort: fetch all rules from the server; the response reaches RuleListCallback,
        // which holds both the store and the view callback.
        repository.applySchedulers(repository.getApi().getRules())
                .subscribe(new RuleListSubscriber(repository, listCallback));
    }
}
