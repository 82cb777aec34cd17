/*
 * Carries one phone usage rule in a response; getRule returns null until a rule is set.
 */
package cool.welearn.xsz.model.rule;

import cool.welearn.xsz.model.net.BaseResponse;

// 手机规则
public class PhoneUsageRuleResponse extends BaseResponse {
    private PhoneUsageRuleBean rule;

    public PhoneUsageRuleBean getRule() {
        return rule;
    }

    public void setRule(PhoneUsageRuleBean rule) {
        this.rule = rule;
    }
}
