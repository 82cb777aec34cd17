/*
 * Serializable record of a team's basic data: identity and version, creator, join and
 * recommendation settings, target institution and student type, member and institution counts, and
 * two QR code ids. All values are plain fields with getters and setters that store and return them
 * unchecked; getTeamMeta is the one derived value, turning the two counts into a display line.
 */
package cool.welearn.xsz.model.team;

import java.io.Serializable;

public class TeamInfoBean implements Serializable {//表示团队的基础信息
	/**
	 * Timestamps are kept as strings; nothing here parses or compares them.
	 */
	private String clientDbCreateTime;
	private String createTime;
	private long creatorId;
	private String creatorMobilePhone;
	private int instCount;
	/**
	 * Any string is accepted; TeamBase lists NeedVerify and NoNeedVerify under its JoinManner_
	 * constants.
	 */
	private String joinManner;

	private String lastModifyTime;
	private int memberCount;
	/**
	 * Any string is accepted; TeamBase lists All, InstOnly and NoRecommend under its
	 * RecommendManner_ constants.
	 */
	private String recommendManner;
	private long targetInstId;
	private String targetInstType;
	private String targetStudentType;
	private long teamId;
	private String teamName;
	private String teamNote;
	private long teamVersion;
	private long wxQrcodeId;
	private long xszQrcodeId;

	public String getClientDbCreateTime() {
		return this.clientDbCreateTime;
	}

	public String getCreateTime() {
		return this.createTime;
	}

	public long getCreatorId() {
		return this.creatorId;
	}

	public String getCreatorMobilePhone() {
		return this.creatorMobilePhone;
	}

	public int getInstCount() {
		return this.instCount;
	}

	public String getJoinManner() {
		return this.joinManner;
	}

	public String getLastModifyTime() {
		return this.lastModifyTime;
	}

	public int getMemberCount() {
		return this.memberCount;
	}

	public String getRecommendManner() {
		return this.recommendManner;
	}

	public long getTargetInstId() {
		return this.targetInstId;
	}

	public String getTargetInstType() {
		return this.targetInstType;
	}

	public String getTargetStudentType() {
		return this.targetStudentType;
	}

	public long getTeamId() {
		return this.teamId;
	}

	/**
	 * Member count comes first, then institution count: memberCount 12 and instCount 3 give
	 * 12人参加，3个学校.
	 */
	public String getTeamMeta() {
		return String.format("%d人参加，%d个学校", this.getMemberCount(), this.getInstCount());
	}

	public String getTeamName() {
		return this.teamName;
	}

	public String getTeamNote() {
		return this.teamNote;
	}

	public long getTeamVersion() {
		return this.teamVersion;
	}

	public long getWxQrcodeId() {
		return this.wxQrcodeId;
	}

	public long getXszQrcodeId() {
		return this.xszQrcodeId;
	}

	public void setClientDbCreateTime(final String clientDbCreateTime) {
		this.clientDbCreateTime = clientDbCreateTime;
	}

	public void setCreateTime(final String createTime) {
		this.createTime = createTime;
	}

	public void setCreatorId(final long creatorId) {
		this.creatorId = creatorId;
	}

	public void setCreatorMobilePhone(final String creatorMobilePhone) {
		this.creatorMobilePhone = creatorMobilePhone;
	}

	public void setInstCount(final int instCount) {
		this.instCount = instCount;
	}

	public void setJoinManner(final String joinManner) {
		this.joinManner = joinManner;
	}

	public void setLastModifyTime(final String lastModifyTime) {
		this.lastModifyTime = lastModifyTime;
	}

	public void setMemberCount(final int memberCount) {
		this.memberCount = memberCount;
	}

	public void setRecommendManner(final String recommendManner) {
		this.recommendManner = recommendManner;
	}

	public void setTargetInstId(final long targetInstId) {
		this.targetInstId = targetInstId;
	}

	public void setTargetInstType(final String targetInstType) {
		this.targetInstType = targetInstType;
	}

	public void setTargetStudentType(final String targetStudentType) {
		this.targetStudentType = targetStudentType;
	}

	public void setTeamId(final long teamId) {
		this.teamId = teamId;
	}

	public void setTeamName(final String teamName) {
		this.teamName = teamName;
	}

	public void setTeamNote(final String teamNote) {
		this.teamNote = teamNote;
	}

	public void setTeamVersion(final long teamVersion) {
		this.teamVersion = teamVersion;
	}

	public void setWxQrcodeId(final long wxQrcodeId) {
		this.wxQrcodeId = wxQrcodeId;
	}

	public void setXszQrcodeId(final long xszQrcodeId) {
		this.xszQrcodeId = xszQrcodeId;
	}
}
