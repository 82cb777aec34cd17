/*
 * Edits the phone-usage rule of the team given by the "teamId" extra. init attaches pickers to the
 * four value fields, shows loading and asks RuleRepository.fetchRule to load the rule into
 * RuleLoadCallback. The title-bar right button opens ChooseRuleActivity with request 1001; the
 * returned rule is looked up locally first, then on the server, and handed to RuleResultHandler.
 * Submit parses the four fields back into rule, caches it in RuleStore.teamRules, saves it with
 * PhoneUsageRuleDao, then sends it to the server, with the reply going to RuleSaveCallback.
 */
package cool.welearn.xsz.page.rule.rule;

import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import picker.DatePickerListener;
import picker.MinutesPickerListener;

import cool.welearn.xsz.R;
import cool.welearn.xsz.baseui.BaseActivity;
import cool.welearn.xsz.model.rule.PhoneUsageRuleBean;

import java.util.TreeMap;

import dao.PhoneUsageRuleDao;

import database.DatabaseHelper;

import date.DateHelper;

import callback.FieldClickListener;
import callback.RuleLoadCallback;
import callback.RuleResultHandler;
import callback.RuleSaveCallback;

import repository.RuleFoundCallback;
import repository.RuleFoundSubscriber;
import repository.RuleRepository;
import repository.RuleSaveSubscriber;
import repository.RuleStore;
import repository.ScoreCalculator;

public class UpdateRuleActivity extends BaseActivity {

    @BindView(R.id.unlockCountValue)
    public TextView mUnlockCountValue;

    @BindView(R.id.unlockCountScoreValue)
    public TextView mUnlockCountScoreValue;

    @BindView(R.id.usageMinutesValue)
    public TextView mUsageMinutesValue;

    @BindView(R.id.usageMinutesScoreValue)
    public TextView mUsageMinutesScoreValue;

    @BindView(R.id.firstUsageValue)
    public TextView mFirstUsageValue;

    @BindView(R.id.firstUsageScoreValue)
    public TextView mFirstUsageScoreValue;

    @BindView(R.id.lastUsageValue)
    public TextView mLastUsageValue;

    @BindView(R.id.lastUsageScoreValue)
    public TextView mLastUsageScoreValue;

    /**
     * Read once in init; stays 0 when the launching intent has no "teamId" extra.
     */
    public long teamId;
    /**
     * The rule being edited; showRuleValues, showScoreValues and the submit branch all dereference
     * it, so it must be set first.
     */
    public PhoneUsageRuleBean rule;

    @Override
    public int getLayoutId() {
        return R.layout.update_rule_activity;
    }

    @Override
    public void init() {
        this.teamId = getIntent().getLongExtra("teamId", 0);

        // The unlock-count and last-usage fields share FieldClickListener, told apart by the
        // second argument.
        mUnlockCountValue.setOnClickListener(new FieldClickListener(this, 0));
        mUsageMinutesValue.setOnClickListener(new MinutesPickerListener(this, 5));
        mFirstUsageValue.setOnClickListener(new DatePickerListener(this, 5));
        mLastUsageValue.setOnClickListener(new FieldClickListener(this, 1));

        // The loading indicator stays up until the callback passed to fetchRule handles the
        // result.
        showLoading();
        RuleRepository.getInstance().fetchRule(teamId, new RuleLoadCallback(this));
    }

    /**
     * Usage is shown as a bare number of minutes; submit strips any 分钟 suffix, so either form
     * parses back.
     */
    public void showRuleValues() {
        mUnlockCountValue.setText(String.valueOf(rule.getUnlockCount()));
        mUsageMinutesValue.setText(String.valueOf(rule.getUsageMinutes()));
        mFirstUsageValue.setText(rule.getBeginTime());
        mLastUsageValue.setText(rule.getEndTime());
    }

    /**
     * Begin and end times go to the calculator in minutes, while submit stores them in seconds.
     */
    public void showScoreValues() {
        mUnlockCountScoreValue.setText(ScoreCalculator.getInstance().unlockCountScore(rule.getUnlockCount()));
        mUsageMinutesScoreValue.setText(ScoreCalculator.getInstance().usageMinutesScore(rule.getUsageMinutes()));
        mFirstUsageScoreValue.setText(ScoreCalculator.getInstance().beginTimeScore(rule.getBeginTimeMinutes()));
        mLastUsageScoreValue.setText(ScoreCalculator.getInstance().endTimeScore(rule.getEndTimeMinutes()));
    }


    @Override
    public void onTapTitleBarRightBtn(View v) {
        Intent intent = new Intent(this, ChooseRuleActivity.class);
        // 1001 is the request code that onActivityResult matches to read the chosen rule id.
        startActivityForResult(intent, 1001);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or a missing Intent leaves the current rule and fields unchanged.
        if (resultCode != RESULT_OK) return;
        if (data == null) return;

        if (requestCode == 1001) {
            // Defaults to 0 when ChooseRuleActivity supplied no id.
            final long ruleId = data.getLongExtra("RuleId", 0);
            showLoading();
            RuleStore ruleStore = RuleStore.getInstance();
            RuleResultHandler handler = new RuleResultHandler(this);
            // Look the rule up in the local database first, then fall back to the server
            String[] selectionArgs = {String.valueOf(ruleId)};
            Cursor cursor = DatabaseHelper.getInstance().getReadableDatabase()
                    .query("t_phone_usage_rule", null, "rule_id = ?", selectionArgs, null, null, null);
            PhoneUsageRuleBean found;
            // Only the first matching row is used; the cursor is closed before either branch runs.
            if (cursor.moveToNext()) {
                found = PhoneUsageRuleDao.fromCursor(cursor);
            } else {
                found = null;
            }
            cursor.close();
            // A local hit skips the network entirely; otherwise RuleFoundCallback gets the store
            // and the handler for the server reply.
            if (found != null) {
                handler.showRule(found);
            } else {
                RuleRepository repository = RuleRepository.getInstance();
                RuleFoundCallback foundCallback = new RuleFoundCallback(ruleStore, handler);
                repository.applySchedulers(repository.getApi().getRule(ruleId))
                        .subscribe(new RuleFoundSubscriber(repository, foundCallback));
            }
        }
    }

    @OnClick({R.id.btnSubmit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnSubmit:
                // Each field must parse as a plain integer, or parseInt throws
                // NumberFormatException before anything is saved.
                rule.setUnlockCount(Integer.parseInt(String.valueOf(mUnlockCountValue.getText())));
                {
                    // Removes 分钟 wherever it occurs, e.g. "30分钟" becomes 30, and usageSeconds is
                    // set to 30 * 60 = 1800.
                    int minutes = Integer.parseInt(String.valueOf(mUsageMinutesValue.getText()).replace("分钟", ""));
                    rule.setUsageSeconds(minutes * 60);
                }
                // DateHelper.toSeconds turns the shown begin and end text into the second counts
                // stored on the rule.
                rule.setBeginTimeSeconds(DateHelper.toSeconds(String.valueOf(mFirstUsageValue.getText())));
                rule.setEndTimeSeconds(DateHelper.toSeconds(String.valueOf(mLastUsageValue.getText())));

                showLoading();
                RuleStore ruleStore = RuleStore.getInstance();
                PhoneUsageRuleBean rule = this.rule;
                RuleSaveCallback callback = new RuleSaveCallback(this);
                // Updated before the request, so the in-memory cache and the local table hold the
                // edited rule even if the server call fails.
                ruleStore.teamRules.put(rule.getTeamId(), rule);
                PhoneUsageRuleDao.save(rule);
                RuleRepository repository = RuleRepository.getInstance();
                // A TreeMap iterates keys in sorted order, so the body is built with its fields in
                // alphabetical key order.
                TreeMap<String, Object> params = new TreeMap<>();
                params.put("ruleId", rule.getRuleId());
                params.put("ruleIdTpl", rule.getRuleIdTpl());
                params.put("ruleName", rule.getRuleName());
                params.put("ruleDesc", rule.getRuleDesc());
                params.put("usrId", null);
                params.put("teamId", rule.getTeamId());
                params.put("unlockCount", rule.getUnlockCount());
                params.put("usageSeconds", rule.getUsageSeconds());
                params.put("beginTimeSeconds", rule.getBeginTimeSeconds());
                params.put("endTimeSeconds", rule.getEndTimeSeconds());
                // The save result goes to RuleSaveCallback, which received this activity in its
                // constructor.
                repository.applySchedulers(repository.getApi().updateRule(repository.toRequestBody(params)))
                        .subscribe(new RuleSaveSubscriber(repository, callback));
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
