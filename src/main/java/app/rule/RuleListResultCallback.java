/*
 * Turns a rule list result into CtListener calls: success is cast to PhoneUsageRuleListResponse
 * and given to onPhoneUsageRuleList, the method PhoneRuleListCallback overrides, while errors go
 * to onError.
 */
package app.rule;

import app.coursetable.ct.CtListener;

import cool.welearn.xsz.model.rule.PhoneUsageRuleListResponse;

import net.ErrorObserver;

public class RuleListResultCallback extends ErrorObserver {
    public final CtListener callback;

    public RuleListResultCallback(PhoneRuleService store, CtListener callback) {
        this.callback = callback;
    }

    @Override
    public void showError(String message) {
        callback.onError(message);
    }

    @Override
    public void handleSuccess(Object o) {
        PhoneUsageRuleListResponse response = (PhoneUsageRuleListResponse) o;
        callback.onPhoneUsageRuleList(response);
    }
}
