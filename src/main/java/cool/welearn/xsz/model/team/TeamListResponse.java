/*
 * Response type that adds a list of TeamInfoBean to BaseResponse, starting as an empty list rather
 * than null.
 */
package cool.welearn.xsz.model.team;

import cool.welearn.xsz.model.net.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class TeamListResponse extends BaseResponse {
	/**
	 * The empty start holds only until setTeamList, which stores whatever list it is given.
	 */
	private List<TeamInfoBean> teamList = new ArrayList<TeamInfoBean>();

	public List<TeamInfoBean> getTeamList() {
		return this.teamList;
	}

	public void setTeamList(final List<TeamInfoBean> teamList) {
		this.teamList = teamList;
	}
}
