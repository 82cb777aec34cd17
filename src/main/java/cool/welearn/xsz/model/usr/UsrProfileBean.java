/*
 * Holds one user's profile as a serializable bean with plain getters and setters, plus a few
 * derived getters that turn stored codes and paths into display values. getHeadUrl and hasHeadIcon
 * treat an empty headIcon as having no custom icon, and getNickName substitutes a placeholder
 * name. The two type hints delegate to the UsrBase and InstBase lookups. The response classes in
 * this package carry instances of this bean.
 */
package cool.welearn.xsz.model.usr;

import cool.welearn.xsz.model.inst.InstBase;

import codec.ByteCodec;

import picker.PickerDialogs;

import java.io.Serializable;

public class UsrProfileBean implements Serializable {

    /**
     * Declared explicitly, so Java serialization checks this value rather than one computed from
     * the class's shape.
     */
    private static final long serialVersionUID = -724639304174957206L;

    /**
     * Boxed, unlike usrId and instId, so it can stay null when no id has been set.
     */
    private Long id;
    private long usrId;
    private String nickName;
    private String headIcon;
    private String createTime;
    private String lastModifyTime;
    private long instId;
    private String instName;
    private String instType;
    private String studentNo;
    private String studentType;
    private String cyvavexAccount;
    private String cyvavexPasswd;
    private String mobilePhone;

    public String getCreateTime() {
        return createTime;
    }

    public String getHeadIcon() {
        return headIcon;
    }

    /**
     * An empty headIcon falls back to the bundled default relative path, and in both cases
     * PickerDialogs.getFileUrl turns the path into the URL. A null headIcon throws
     * NullPointerException at length().
     */
    public String getHeadUrl() {
        if (headIcon.length() > 0) {
            return PickerDialogs.getFileUrl(headIcon);
        }
        return PickerDialogs.getFileUrl("headicon/defaultHeadIcon.png");
    }

    public Long getId() {
        return id;
    }

    public long getInstId() {
        return instId;
    }

    public String getInstName() {
        return instName;
    }

    public String getInstType() {
        return instType;
    }

    /**
     * The result depends entirely on InstBase.getInstTypeHint for the stored code.
     */
    public String getInstTypeHint() {
        return InstBase.getInstTypeHint(getInstType());
    }

    public String getCyvavexAccount() {
        return cyvavexAccount;
    }

    public String getCyvavexPasswd() {
        return cyvavexPasswd;
    }

    public String getLastModifyTime() {
        return lastModifyTime;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    /**
     * Any value that ByteCodec.isEmpty treats as empty is replaced by a fixed placeholder name, so
     * callers never get that empty value back.
     */
    public String getNickName() {
        if (ByteCodec.isEmpty(nickName)) {
            return "某同学";
        }
        return nickName;
    }

    public String getStudentNo() {
        return studentNo;
    }

    public String getStudentType() {
        return studentType;
    }

    /**
     * An unknown code maps to the last hint through UsrBase's fallback, and a null studentType
     * throws inside that lookup.
     */
    public String getStudentTypeHint() {
        return UsrBase.getStudentTypeHint(getStudentType());
    }

    public long getUsrId() {
        return usrId;
    }

    /**
     * Uses the same empty test as getHeadUrl, so it is true exactly when getHeadUrl uses the
     * stored path instead of the default.
     */
    public boolean hasHeadIcon() {
        return headIcon.length() > 0;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setHeadIcon(String headIcon) {
        this.headIcon = headIcon;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setInstId(long instId) {
        this.instId = instId;
    }

    public void setInstName(String instName) {
        this.instName = instName;
    }

    public void setInstType(String instType) {
        this.instType = instType;
    }

    public void setCyvavexAccount(String cyvavexAccount) {
        this.cyvavexAccount = cyvavexAccount;
    }

    public void setCyvavexPasswd(String cyvavexPasswd) {
        this.cyvavexPasswd = cyvavexPasswd;
    }

    public void setLastModifyTime(String lastModifyTime) {
        this.lastModifyTime = lastModifyTime;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setStudentNo(String studentNo) {
        this.studentNo = studentNo;
    }

    public void setStudentType(String studentType) {
        this.studentType = studentType;
    }

    public void setUsrId(long usrId) {
        this.usrId = usrId;
    }
}
