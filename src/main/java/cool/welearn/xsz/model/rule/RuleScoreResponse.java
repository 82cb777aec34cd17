/*
 * Response type that adds one RuleScoreBean, in a public field with accessors, to BaseResponse.
 */
package cool.welearn.xsz.model.rule;

import cool.welearn.xsz.model.net.BaseResponse;

public class RuleScoreResponse extends BaseResponse {
	public RuleScoreBean score;

	public RuleScoreBean getScore() {
		return this.score;
	}
	public void setScore(final RuleScoreBean score) {
		this.score = score;
	}
}
