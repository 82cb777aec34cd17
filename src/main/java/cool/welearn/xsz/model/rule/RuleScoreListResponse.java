/*
 * Carries the list of daily phone scores in a response.
 */
package cool.welearn.xsz.model.rule;

import cool.welearn.xsz.model.net.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class RuleScoreListResponse extends BaseResponse {
    private List<RuleScoreBean> scoreList;

    public RuleScoreListResponse() {
        // The list is non-null from construction, so getScoreList needs no null check unless the
        // setter stores null.
        this.scoreList = new ArrayList<>();
    }

    public List<RuleScoreBean> getScoreList() {
        return scoreList;
    }

    public void setScoreList(List<RuleScoreBean> scoreList) {
        this.scoreList = scoreList;
    }
}
