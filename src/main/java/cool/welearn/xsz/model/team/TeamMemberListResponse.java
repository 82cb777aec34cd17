package cool.welearn.xsz.model.team;

import cool.welearn.xsz.model.net.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class TeamMemberListResponse extends BaseResponse {
	/**
	 * Starts as an empty list, so it is not null unless setMemberList is given null.
	 */
	private List<TeamMemberBean> memberList = new ArrayList<TeamMemberBean>();

	public List<TeamMemberBean> getMemberList() {
		return this.memberList;
	}

	public void setMemberList(final List<TeamMemberBean> memberList) {
		this.memberList = memberList;
	}
}
