/*
 * Background thread that reloads the usage rules with ids below 100001. It first deletes every
 * such row from t_phone_usage_rule, then hands each list item to AppUtils.savePhoneUsageRule in
 * list order.
 */
package app.db;

import app.util2.AppUtils;

import cool.welearn.xsz.model.rule.PhoneUsageRuleBean;

import java.util.List;

public class SavePhoneUsageRulesThread extends Thread {

    public final List rules;

    public SavePhoneUsageRulesThread(List rules){
        super();
        this.rules = rules;
    }

    @Override
    public void run() {

        //delete old standard rules
        DbHelper.getInstance().getWritableDatabase().delete("t_phone_usage_rule", "rule_id < ?", new String[]{String.valueOf(100001)});

        //save
        for (Object obj : rules) {
            // The list is raw, so an item that is not a PhoneUsageRuleBean throws
            // ClassCastException and stops the remaining saves.
            PhoneUsageRuleBean rule = (PhoneUsageRuleBean) obj;
            AppUtils.savePhoneUsageRule(rule);
        }
    }
}
