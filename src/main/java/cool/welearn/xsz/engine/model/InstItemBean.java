/*
 * Describes one inst record by instId, instName, instNamePinyin, instType, creatorId and two
 * timestamps, all as String fields. It implements Serializable, so instances can go through
 * standard Java serialization; InstInfoResponse carries one and InstListResponse a list.
 */
package cool.welearn.xsz.engine.model;

import java.io.Serializable;

public class InstItemBean implements Serializable {
    private String createTime;
    private String creatorId;
    private String instId;
    private String instName;
    private String instNamePinyin;
    private String instType;
    private String lastModifyTime;

    public String getCreateTime() {
        return createTime;
    }

    public String getCreatorId() {
        return creatorId;
    }

    public String getInstId() {
        return instId;
    }

    /**
     * Only this getter replaces null with an empty string. The other getters return the field as
     * stored, so callers must expect null from them.
     */
    public String getInstName() {
        return instName == null ? "" : instName;
    }

    public String getInstNamePinyin() {
        return instNamePinyin;
    }

    public String getInstType() {
        return instType;
    }

    public String getLastModifyTime() {
        return lastModifyTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreatorId(String creatorId) {
        this.creatorId = creatorId;
    }

    public void setInstId(String instId) {
        this.instId = instId;
    }

    public void setInstName(String instName) {
        this.instName = instName;
    }

    public void setInstNamePinyin(String instNamePinyin) {
        this.instNamePinyin = instNamePinyin;
    }

    public void setInstType(String instType) {
        this.instType = instType;
    }

    public void setLastModifyTime(String lastModifyTime) {
        this.lastModifyTime = lastModifyTime;
    }
}
