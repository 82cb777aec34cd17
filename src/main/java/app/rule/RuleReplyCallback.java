/*
 * Casts a success object to PhoneUsageRuleResponse and forwards it to the CtListener's
 * onPhoneUsageRuleResponse; error messages go to onError. The constructor's store argument is not
 * stored.
 */
package app.rule;

import app.coursetable.ct.CtListener;

import cool.welearn.xsz.model.rule.PhoneUsageRuleResponse;

import net.ErrorObserver;

public class RuleReplyCallback extends ErrorObserver {
    public final CtListener callback;

    public RuleReplyCallback(PhoneRuleService store, CtListener callback) {
        this.callback = callback;
    }

    @Override
    public void showError(String message) {
        callback.onError(message);
    }

    @Override
    public void handleSuccess(Object o) {
        PhoneUsageRuleResponse response = (PhoneUsageRuleResponse) o;
        callback.onPhoneUsageRuleResponse(response);
    }
}
