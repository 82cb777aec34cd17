/*
 * Serializable holder for one institution record: ids, name, pinyin name, type code and
 * timestamps.
 */
package cool.welearn.xsz.model.inst;

import java.io.Serializable;

public class InstItemBean implements Serializable {

    private long instId;
    private String instName;
    private String instNamePinyin;
    private String instType;
    private long creatorId;
    private String createTime;
    private String lastModifyTime;

    public String getCreateTime() {
        return createTime;
    }

    public long getCreatorId() {
        return creatorId;
    }

    public long getInstId() {
        return instId;
    }

    /**
     * Only instName is null-safe; the other string getters, getInstType among them, can return
     * null, and passing a null type to InstBase.getInstTypeHint would throw.
     */
    public String getInstName() {
        if(instName==null){
            return "";
        }
        return instName;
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

    public void setCreatorId(long creatorId) {
        this.creatorId = creatorId;
    }

    public void setInstId(long instId) {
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
