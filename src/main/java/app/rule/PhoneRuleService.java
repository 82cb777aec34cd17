/*
 * Holds one lazily created PhoneRuleService, the BaseManager whose getApi and schedule the rule
 * store uses to build and run rule requests.
 */
package app.rule;

import manager.BaseManager;

public class PhoneRuleService extends BaseManager {
    //单例模式
    public static volatile PhoneRuleService instance;

    public static PhoneRuleService getInstance() {
        if (instance == null) {
            synchronized(PhoneRuleService.class) {
                if (instance == null) {
                    instance = new PhoneRuleService();
                }
            }
        }

        return instance;
    }
}
