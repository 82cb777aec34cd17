/*
 * Forwards a rule update result to an optional CtListener: errors are first logged under tag "i",
 * and success is cast to PhoneUsageRuleResponse. With a null callback both results are dropped
 * after that step, so callers may pass null.
 */
package app.rule;

import android.util.Log;

import app.coursetable.ct.CtListener;

import cool.welearn.xsz.model.rule.PhoneUsageRuleResponse;

import net.ErrorObserver;

public class RuleUpdateCallback extends ErrorObserver {
    public final CtListener callback;

    public RuleUpdateCallback(PhoneRuleService store, CtListener callback) {
        this.callback = callback;
    }

    @Override
    public void showError(String message) {
        Log.e("i","updateRuleForUsr error: " + message);
        if(callback!=null){
            callback.onError(message);
        }
    }

    @Override
    public void handleSuccess(Object o) {
        PhoneUsageRuleResponse response = (PhoneUsageRuleResponse) o;
        if(callback!=null){
            callback.onPhoneUsageRuleResponse(response);
        }
    }
}
