/*
 * Serializable bean for one punch record: ids, planned and actual punch times, a 0/1 result flag
 * string, and GPS, Wi-Fi, QR code, assisted and OA details. Besides the plain accessors,
 * getPunchResultHint hands the flag string to PunchBase, and getPunchTimeRealHint formats the
 * actual time through PickerDialogs. Nothing here checks that related fields agree with each
 * other.
 */
package cool.welearn.xsz.model.punch;

import picker.PickerDialogs;

import java.io.Serializable;

/**
 * Every field starts non-null except punchImageList, so the string getters return an empty string,
 * not null, until null is explicitly set.
 */
public class PunchLogBean implements Serializable {
    private long logId = 0;//打卡记录ID
    private long usrId = 0;//当前用户ID

    private long teamId = 0;//团队ID
    /**
     * Defaults to 0 like the other ids, and nothing in this class reads it.
     */
    private long mainGroupId = 0;

    private long punchPlanId = 0;//打卡任务ID
    private long punchSegmentId = 0;//打卡段ID

    private String punchType = "";//PunchIn上班打卡，PunchOut下班打卡
    private String punchDate = "";//打卡记录日期
    private String dateType = "";//日期类型，是否工作日等
    private long punchWeekdayIndex = 0;//打卡工作日索引
    private String punchTimeNormalBegin = "";//打卡起始时间，字符串格式，如08:00
    /**
     * 28800 is 8 × 3600 seconds after midnight. This field and punchTimeNormalBegin are set
     * separately, and nothing here keeps them consistent.
     */
    private long punchTimeNormalBeginTs = 0;//打卡起始时间，时间戳格式，如28800
    private String punchTimeNormalEnd = "";//打卡结束时间，字符串格式，如12:00
    /**
     * 43200 is 12 × 3600. As with the begin pair, the string and the number are stored
     * independently.
     */
    private long punchTimeNormalEndTs = 0;//打卡结束时间，时间戳格式，如43200
    private String punchTimeReal = "";//实际打卡时间
    /**
     * getPunchTimeRealHint reads only this number, so changing punchTimeReal alone leaves the hint
     * unchanged.
     */
    private long punchTimeRealTs = 0;//实际打卡时间，时间戳格式，如43200

    /**
     * Neither count is derived from, or checked against, the late and early flags in punchResult.
     */
    private long punchLateSecond = 0;//迟到秒数
    private long punchEarlySecond = 0;//早退秒数

    private String punchDesc = "";//打卡备注
    /**
     * Stays null until set, so callers of getPunchImageList must handle null.
     */
    private String[] punchImageList = null;//打卡图片

    private String punchIp = "";//打卡Ip

    /**
     * With this default, the first four flags are all 1. getPunchResultHint therefore lists all
     * four hints, and PunchBase.getBriefPunchResultHint parses 1111100 and reports abnormal.
     */
    private String punchResult = "1111100"; //打卡成绩，0/1变量

    /**
     * The two non-empty values match PunchBase.LocationMode_NeedLoc and LocationMode_NoNeedLoc.
     */
    private String locationMode = "";//如果打卡中包含地点信息，则是此模式，值为NeedLoc或NoNeedLoc，空则是不存在
    private String locationType = "";//地点验证类型标记

    private String locationResult = "";//地点验证结果

    private String gpsLocationResult = "";//GPS定位结果
    private long gpsAddressMatchId = 0;//选定地点ID
    private String gpsAddressMatchName = "";//与实际位置进行关联的计划地点名字，选定地点
    private String gpsRealAddress = "";//实际计算地址
    private String gpsRealAddressName = "";//实际地点名字
    /**
     * A zero pair is also a real coordinate, so the 0 defaults alone cannot tell an unset position
     * from a measured one.
     */
    private double gpsRealAddressLongitude = 0;//实际经度，初始化为0
    private double gpsRealAddressLatitude = 0;//实际纬度，初始化为0
    private int gpsRealAccuracy = 0;//定位精度，米，初始化为0
    private int gpsRealDistance = 0;//实际距离，米

    private String wifiLocationResult = "";//Wifi定位结果
    private long wifiMatchId = 0;//选定点ID
    private String wifiMatchName = "";//与实际位置进行关联的计划地点名字，选定地点
    private String wifiRealSsid = "";//实际SSID，即当前连接的SSID
    private String wifiRealBssid = "";//实际BSSID，即当前连接的BSSID

    private String qrcodeLocationResult = "";//二维码定位结果
    private String qrcodeType = "";//二维码类型
    private String qrcodeKey = "";//二维码标记
    /**
     * 0 until set, as with assistQrcodeId.
     */
    private long qrcodeId = 0;

    private String assistLocationResult = "";//二维码辅助定位结果
    private long assistUsrId = 0;//辅助打卡人ID
    private String assistUsrNickName = "";//辅助打卡人名字
    private String assistQrcodeType = "";//辅助打卡人二维码类型
    private String assistQrcodeKey = "";//辅助打卡人二维码KEY
    private long assistQrcodeId = 0;//辅助打卡二维码ID

    private long oaApplyId = 0;//OA申请ID
    private String oaApplyType = "";//OA申请类型
    /**
     * Stored as given; nothing here compares it with punchResult.
     */
    private String oaPunchResultBefore = "";//OA打卡审批之前的打卡情况

    /**
     * Both times are kept as strings, and this class neither parses nor updates them.
     */
    private String createTime = "";
    private String lastModifyTime = "";//Last Modify Time

    public String getAssistLocationResult() {
        return assistLocationResult;
    }

    public long getAssistQrcodeId() {
        return assistQrcodeId;
    }

    public String getAssistQrcodeKey() {
        return assistQrcodeKey;
    }

    public String getAssistQrcodeType() {
        return assistQrcodeType;
    }

    public long getAssistUsrId() {
        return assistUsrId;
    }

    public String getAssistUsrNickName() {
        return assistUsrNickName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDateType() {
        return dateType;
    }

    public long getGpsAddressMatchId() {
        return gpsAddressMatchId;
    }

    public String getGpsAddressMatchName() {
        return gpsAddressMatchName;
    }

    public String getGpsLocationResult() {
        return gpsLocationResult;
    }

    public int getGpsRealAccuracy() {
        return gpsRealAccuracy;
    }

    public String getGpsRealAddress() {
        return gpsRealAddress;
    }

    public double getGpsRealAddressLatitude() {
        return gpsRealAddressLatitude;
    }

    public double getGpsRealAddressLongitude() {
        return gpsRealAddressLongitude;
    }

    public String getGpsRealAddressName() {
        return gpsRealAddressName;
    }

    public int getGpsRealDistance() {
        return gpsRealDistance;
    }

    public String getLastModifyTime() {
        return lastModifyTime;
    }

    public String getLocationMode() {
        return locationMode;
    }

    public String getLocationResult() {
        return locationResult;
    }

    public String getLocationType() {
        return locationType;
    }

    public long getLogId() {
        return logId;
    }

    public long getMainGroupId() {
        return mainGroupId;
    }

    public long getOaApplyId() {
        return oaApplyId;
    }

    public String getOaApplyType() {
        return oaApplyType;
    }

    public String getOaPunchResultBefore() {
        return oaPunchResultBefore;
    }

    public String getPunchDate() {
        return punchDate;
    }

    public String getPunchDesc() {
        return punchDesc;
    }

    public long getPunchEarlySecond() {
        return punchEarlySecond;
    }

    /**
     * Returns the stored array itself, or null if none was set, so changes to its elements show in
     * this bean.
     */
    public String[] getPunchImageList() {
        return punchImageList;
    }

    public String getPunchIp() {
        return punchIp;
    }

    public long getPunchLateSecond() {
        return punchLateSecond;
    }

    public long getPunchPlanId() {
        return punchPlanId;
    }

    /**
     * The raw flag string; getPunchResultHint turns it into labels.
     */
    public String getPunchResult() {
        return punchResult;
    }

    /**
     * Delegates to PunchBase, so a null value throws NullPointerException and one shorter than
     * four characters throws StringIndexOutOfBoundsException; "0100000" gives only the early-leave
     * hint.
     */
    public String getPunchResultHint() {
        return PunchBase.getPunchResultHint(punchResult);
    }

    public long getPunchSegmentId() {
        return punchSegmentId;
    }

    public String getPunchTimeNormalBegin() {
        return punchTimeNormalBegin;
    }

    public long getPunchTimeNormalBeginTs() {
        return punchTimeNormalBeginTs;
    }

    public String getPunchTimeNormalEnd() {
        return punchTimeNormalEnd;
    }

    public long getPunchTimeNormalEndTs() {
        return punchTimeNormalEndTs;
    }

    public String getPunchTimeReal() {
        return punchTimeReal;
    }

    /**
     * Formats punchTimeRealTs as a time of day. The punchTimeReal string is never consulted.
     */
    public String getPunchTimeRealHint() {
        return PickerDialogs.formatTime(punchTimeRealTs);
    }

    public long getPunchTimeRealTs() {
        return punchTimeRealTs;
    }

    public String getPunchType() {
        return punchType;
    }

    public long getPunchWeekdayIndex() {
        return punchWeekdayIndex;
    }

    public long getQrcodeId() {
        return qrcodeId;
    }

    public String getQrcodeKey() {
        return qrcodeKey;
    }

    public String getQrcodeLocationResult() {
        return qrcodeLocationResult;
    }

    public String getQrcodeType() {
        return qrcodeType;
    }

    public long getTeamId() {
        return teamId;
    }

    public long getUsrId() {
        return usrId;
    }

    public String getWifiLocationResult() {
        return wifiLocationResult;
    }

    public long getWifiMatchId() {
        return wifiMatchId;
    }

    public String getWifiMatchName() {
        return wifiMatchName;
    }

    public String getWifiRealBssid() {
        return wifiRealBssid;
    }

    public String getWifiRealSsid() {
        return wifiRealSsid;
    }

    public void setAssistLocationResult(String assistLocationResult) {
        this.assistLocationResult = assistLocationResult;
    }

    public void setAssistQrcodeId(long assistQrcodeId) {
        this.assistQrcodeId = assistQrcodeId;
    }

    public void setAssistQrcodeKey(String assistQrcodeKey) {
        this.assistQrcodeKey = assistQrcodeKey;
    }

    public void setAssistQrcodeType(String assistQrcodeType) {
        this.assistQrcodeType = assistQrcodeType;
    }

    public void setAssistUsrId(long assistUsrId) {
        this.assistUsrId = assistUsrId;
    }

    public void setAssistUsrNickName(String assistUsrNickName) {
        this.assistUsrNickName = assistUsrNickName;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDateType(String dateType) {
        this.dateType = dateType;
    }

    public void setGpsAddressMatchId(long gpsAddressMatchId) {
        this.gpsAddressMatchId = gpsAddressMatchId;
    }

    public void setGpsAddressMatchName(String gpsAddressMatchName) {
        this.gpsAddressMatchName = gpsAddressMatchName;
    }

    public void setGpsLocationResult(String gpsLocationResult) {
        this.gpsLocationResult = gpsLocationResult;
    }

    public void setGpsRealAccuracy(int gpsRealAccuracy) {
        this.gpsRealAccuracy = gpsRealAccuracy;
    }

    public void setGpsRealAddress(String gpsRealAddress) {
        this.gpsRealAddress = gpsRealAddress;
    }

    public void setGpsRealAddressLatitude(double gpsRealAddressLatitude) {
        this.gpsRealAddressLatitude = gpsRealAddressLatitude;
    }

    public void setGpsRealAddressLongitude(double gpsRealAddressLongitude) {
        this.gpsRealAddressLongitude = gpsRealAddressLongitude;
    }

    public void setGpsRealAddressName(String gpsRealAddressName) {
        this.gpsRealAddressName = gpsRealAddressName;
    }

    public void setGpsRealDistance(int gpsRealDistance) {
        this.gpsRealDistance = gpsRealDistance;
    }

    public void setLastModifyTime(String lastModifyTime) {
        this.lastModifyTime = lastModifyTime;
    }

    /**
     * Accepts any string; only empty, NeedLoc and NoNeedLoc carry a meaning stated in the field
     * comment.
     */
    public void setLocationMode(String locationMode) {
        this.locationMode = locationMode;
    }

    public void setLocationResult(String locationResult) {
        this.locationResult = locationResult;
    }

    public void setLocationType(String locationType) {
        this.locationType = locationType;
    }

    public void setLogId(long logId) {
        this.logId = logId;
    }

    public void setMainGroupId(long mainGroupId) {
        this.mainGroupId = mainGroupId;
    }

    public void setOaApplyId(long oaApplyId) {
        this.oaApplyId = oaApplyId;
    }

    public void setOaApplyType(String oaApplyType) {
        this.oaApplyType = oaApplyType;
    }

    public void setOaPunchResultBefore(String oaPunchResultBefore) {
        this.oaPunchResultBefore = oaPunchResultBefore;
    }

    public void setPunchDate(String punchDate) {
        this.punchDate = punchDate;
    }

    public void setPunchDesc(String punchDesc) {
        this.punchDesc = punchDesc;
    }

    public void setPunchEarlySecond(long punchEarlySecond) {
        this.punchEarlySecond = punchEarlySecond;
    }

    /**
     * Keeps the caller's array reference; it is not copied.
     */
    public void setPunchImageList(String[] punchImageList) {
        this.punchImageList = punchImageList;
    }

    public void setPunchIp(String punchIp) {
        this.punchIp = punchIp;
    }

    public void setPunchLateSecond(long punchLateSecond) {
        this.punchLateSecond = punchLateSecond;
    }

    public void setPunchPlanId(long punchPlanId) {
        this.punchPlanId = punchPlanId;
    }

    /**
     * No format check happens here, so a malformed string only fails later, when
     * getPunchResultHint or the brief hint parses it.
     */
    public void setPunchResult(String punchResult) {
        this.punchResult = punchResult;
    }

    public void setPunchSegmentId(long punchSegmentId) {
        this.punchSegmentId = punchSegmentId;
    }

    public void setPunchTimeNormalBegin(String punchTimeNormalBegin) {
        this.punchTimeNormalBegin = punchTimeNormalBegin;
    }

    /**
     * Does not touch punchTimeNormalBegin; set both to keep them consistent.
     */
    public void setPunchTimeNormalBeginTs(long punchTimeNormalBeginTs) {
        this.punchTimeNormalBeginTs = punchTimeNormalBeginTs;
    }

    public void setPunchTimeNormalEnd(String punchTimeNormalEnd) {
        this.punchTimeNormalEnd = punchTimeNormalEnd;
    }

    /**
     * Does not touch punchTimeNormalEnd; set both to keep them consistent.
     */
    public void setPunchTimeNormalEndTs(long punchTimeNormalEndTs) {
        this.punchTimeNormalEndTs = punchTimeNormalEndTs;
    }

    /**
     * Updating only this string leaves getPunchTimeRealHint unchanged, since that method reads
     * punchTimeRealTs.
     */
    public void setPunchTimeReal(String punchTimeReal) {
        this.punchTimeReal = punchTimeReal;
    }

    /**
     * This is the value getPunchTimeRealHint formats.
     */
    public void setPunchTimeRealTs(long punchTimeRealTs) {
        this.punchTimeRealTs = punchTimeRealTs;
    }

    public void setPunchType(String punchType) {
        this.punchType = punchType;
    }

    public void setPunchWeekdayIndex(long punchWeekdayIndex) {
        this.punchWeekdayIndex = punchWeekdayIndex;
    }

    public void setQrcodeId(long qrcodeId) {
        this.qrcodeId = qrcodeId;
    }

    public void setQrcodeKey(String qrcodeKey) {
        this.qrcodeKey = qrcodeKey;
    }

    public void setQrcodeLocationResult(String qrcodeLocationResult) {
        this.qrcodeLocationResult = qrcodeLocationResult;
    }

    public void setQrcodeType(String qrcodeType) {
        this.qrcodeType = qrcodeType;
    }

    public void setTeamId(long teamId) {
        this.teamId = teamId;
    }

    public void setUsrId(long usrId) {
        this.usrId = usrId;
    }

    public void setWifiLocationResult(String wifiLocationResult) {
        this.wifiLocationResult = wifiLocationResult;
    }

    public void setWifiMatchId(long wifiMatchId) {
        this.wifiMatchId = wifiMatchId;
    }

    public void setWifiMatchName(String wifiMatchName) {
        this.wifiMatchName = wifiMatchName;
    }

    public void setWifiRealBssid(String wifiRealBssid) {
        this.wifiRealBssid = wifiRealBssid;
    }

    public void setWifiRealSsid(String wifiRealSsid) {
        this.wifiRealSsid = wifiRealSsid;
    }
}
