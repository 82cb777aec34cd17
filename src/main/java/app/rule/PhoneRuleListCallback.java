package app.rule;

import app.coursetable.ct.CtListener;
import app.db.SavePhoneUsageRulesThread;

import cool.welearn.xsz.model.rule.PhoneUsageRuleListResponse;

/**
 * Keeps the fetched list in the store, saves it on a background thread, then hands it to the
 * caller's onList.
 */
public class PhoneRuleListCallback extends CtListener {
    public final PhoneUsageRuleStore store;
    public final CtListener callback;

    public PhoneRuleListCallback(PhoneUsageRuleStore store, CtListener callback){
        super(5);
        this.store=store;
        this.callback = callback;
    }

    @Override
    public void onPhoneUsageRuleList(PhoneUsageRuleListResponse response) {
        store.ruleList = response.getRuleList();
        // The caller is notified without waiting for the save to finish.
        new SavePhoneUsageRulesThread(store.ruleList).start();
        callback.onList(store.ruleList);
    }

    @Override
    public void onError(String message) {
        callback.onError(message);
    }
}
