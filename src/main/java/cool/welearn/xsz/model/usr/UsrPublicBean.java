/*
 * Holds a user's public page data: the name, the head icon, timestamps, and the selfIntroMd and
 * serviceIntroMd sections, each stored as an id plus its text. getHeadIcon and getPublicName
 * substitute defaults for empty values. getHeadIconUrl builds on getHeadIcon, so the default icon
 * also reaches the URL. Unlike UsrProfileBean, the fallback lives in the path getter itself, so
 * getHeadIcon never returns an empty string.
 */
package cool.welearn.xsz.model.usr;

import picker.PickerDialogs;

import java.io.Serializable;

public class UsrPublicBean implements Serializable {

    private long publicId;
    private long usrId;
    private String publicName;
    private String headIcon;
    private String createTime;
    private String lastModifyTime;
    private long selfIntroMdId;
    private String selfIntroMdText;
    private long serviceIntroMdId;
    private String serviceIntroMdText;

    public String getCreateTime() {
        return createTime;
    }

    /**
     * An empty stored path yields the bundled public logo path, and a null one throws
     * NullPointerException at length().
     */
    public String getHeadIcon() {
        if (headIcon.length() > 0) {
            return headIcon;
        }
        return "headicon/public.logo.gif";
    }

    /**
     * Reads through getHeadIcon rather than the field, so an empty headIcon still produces the
     * logo URL.
     */
    public String getHeadIconUrl() {
        return PickerDialogs.getFileUrl(getHeadIcon());
    }

    public String getLastModifyTime() {
        return lastModifyTime;
    }

    public long getPublicId() {
        return publicId;
    }

    /**
     * An empty name falls back to the same placeholder that UsrProfileBean.getNickName uses, and a
     * null name throws at length().
     */
    public String getPublicName() {
        return publicName.length() > 0 ? publicName : "某同学";
    }

    public long getSelfIntroMdId() {
        return selfIntroMdId;
    }

    public String getSelfIntroMdText() {
        return selfIntroMdText;
    }

    public long getServiceIntroMdId() {
        return serviceIntroMdId;
    }

    public String getServiceIntroMdText() {
        return serviceIntroMdText;
    }

    public long getUsrId() {
        return usrId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setHeadIcon(String headIcon) {
        this.headIcon = headIcon;
    }

    public void setLastModifyTime(String lastModifyTime) {
        this.lastModifyTime = lastModifyTime;
    }

    public void setPublicId(long publicId) {
        this.publicId = publicId;
    }

    public void setPublicName(String publicName) {
        this.publicName = publicName;
    }

    public void setSelfIntroMdId(long selfIntroMdId) {
        this.selfIntroMdId = selfIntroMdId;
    }

    public void setSelfIntroMdText(String selfIntroMdText) {
        this.selfIntroMdText = selfIntroMdText;
    }

    public void setServiceIntroMdId(long serviceIntroMdId) {
        this.serviceIntroMdId = serviceIntroMdId;
    }

    public void setServiceIntroMdText(String serviceIntroMdText) {
        this.serviceIntroMdText = serviceIntroMdText;
    }

    public void setUsrId(long usrId) {
        this.usrId = usrId;
    }
}
