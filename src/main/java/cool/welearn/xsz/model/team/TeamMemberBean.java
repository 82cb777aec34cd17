/*
 * Serializable record of one team member: ids tying the member to a team, a main group and an
 * institution, plus member number, phone, nickname, head icon and string timestamps. Apart from
 * plain accessors, getDisplayNickName supplies a fallback name for display.
 */
package cool.welearn.xsz.model.team;

import java.io.Serializable;

public class TeamMemberBean implements Serializable {//表示团队成员的信息

	private String clientDbCreateTime;
	private String createTime;
	private String headIcon;
	private String lastModifyTime;
	private long mainGroupId;
	private long memberId;
	private long memberInstId;
	private String memberNo;
	private String mobilePhone;
	private String nickName;
	private long teamId;

	public String getClientDbCreateTime() {
		return this.clientDbCreateTime;
	}

	public String getCreateTime() {
		return this.createTime;
	}

	/**
	 * Returns 未知 when nickName is null or empty; a name of only spaces has length above zero and
	 * is returned unchanged, while getNickName always returns the raw value.
	 */
	public String getDisplayNickName() {
		if (this.nickName == null || this.nickName.length() <= 0) return "未知";

		return this.nickName;
	}

	public String getHeadIcon() {
		return this.headIcon;
	}

	public String getLastModifyTime() {
		return this.lastModifyTime;
	}

	public long getMainGroupId() {
		return this.mainGroupId;
	}

	public long getMemberId() {
		return this.memberId;
	}

	public long getMemberInstId() {
		return this.memberInstId;
	}

	public String getMemberNo() {
		return this.memberNo;
	}

	public String getMobilePhone() {
		return this.mobilePhone;
	}

	public String getNickName() {
		return this.nickName;
	}

	public long getTeamId() {
		return this.teamId;
	}

	public void setClientDbCreateTime(final String clientDbCreateTime) {
		this.clientDbCreateTime = clientDbCreateTime;
	}

	public void setCreateTime(final String createTime) {
		this.createTime = createTime;
	}

	public void setHeadIcon(final String headIcon) {
		this.headIcon = headIcon;
	}

	public void setLastModifyTime(final String lastModifyTime) {
		this.lastModifyTime = lastModifyTime;
	}

	public void setMainGroupId(final long mainGroupId) {
		this.mainGroupId = mainGroupId;
	}

	public void setMemberId(final long memberId) {
		this.memberId = memberId;
	}

	public void setMemberInstId(final long memberInstId) {
		this.memberInstId = memberInstId;
	}

	public void setMemberNo(final String memberNo) {
		this.memberNo = memberNo;
	}

	public void setMobilePhone(final String mobilePhone) {
		this.mobilePhone = mobilePhone;
	}

	public void setNickName(final String nickName) {
		this.nickName = nickName;
	}

	public void setTeamId(final long teamId) {
		this.teamId = teamId;
	}
}
