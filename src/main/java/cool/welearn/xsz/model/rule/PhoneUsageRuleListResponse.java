/*
 * Carries the list of phone usage rules in a response.
 */
package cool.welearn.xsz.model.rule;

import cool.welearn.xsz.model.net.BaseResponse;

import java.util.ArrayList;
import java.util.List;

// 手机规则列表
public class PhoneUsageRuleListResponse extends BaseResponse {
    private List<PhoneUsageRuleBean> ruleList;

    public PhoneUsageRuleListResponse() {
        // Starts with an empty list, so getRuleList is non-null unless the setter stores null.
        this.ruleList = new ArrayList<>();
    }

    public List<PhoneUsageRuleBean> getRuleList() {
        return ruleList;
    }

    public void setRuleList(List<PhoneUsageRuleBean> ruleList) {
        this.ruleList = ruleList;
    }
}
