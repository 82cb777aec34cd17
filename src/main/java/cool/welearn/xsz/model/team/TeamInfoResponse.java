/*
 * Response type that adds one TeamInfoBean, null until assigned, to BaseResponse.
 */
package cool.welearn.xsz.model.team;

import cool.welearn.xsz.model.net.BaseResponse;

public class TeamInfoResponse extends BaseResponse {
	private TeamInfoBean teamInfo;

	public TeamInfoBean getTeamInfo() {
		return this.teamInfo;
	}
	public void setTeamInfo(final TeamInfoBean teamInfo) {
		this.teamInfo = teamInfo;
	}
}
