/*
 * Holds a semester label together with an instId and two timestamps, all as strings. Every getter
 * maps null to an empty string, so callers never receive null from them. The setters still store
 * null exactly as given.
 */
package cool.welearn.xsz.engine.model;

public class SemesterItemBean {
    private String createTime;
    private String instId;
    private String lastModifyTime;
    private String semester;

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public String getInstId() {
        return instId == null ? "" : instId;
    }

    public String getLastModifyTime() {
        return lastModifyTime == null ? "" : lastModifyTime;
    }

    public String getSemester() {
        return semester == null ? "" : semester;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setInstId(String instId) {
        this.instId = instId;
    }

    public void setLastModifyTime(String lastModifyTime) {
        this.lastModifyTime = lastModifyTime;
    }

    public void setSemester(String semester) {
        this.semester = semester;
    }
}
