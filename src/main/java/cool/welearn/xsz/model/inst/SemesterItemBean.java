/*
 * Holds one semester entry of an institution with its name and timestamps; each string getter
 * returns an empty string instead of null, so callers can display or compare the values without
 * null checks.
 */
package cool.welearn.xsz.model.inst;

public class SemesterItemBean {

    private long instId;
    private String semester;
    private String createTime;
    private String lastModifyTime;

    public String getCreateTime() {
        if(createTime==null){
            return "";
        }
        return createTime;
    }

    public long getInstId() {
        return instId;
    }

    public String getLastModifyTime() {
        if(lastModifyTime==null){
            return "";
        }
        return lastModifyTime;
    }

    public String getSemester() {
        if(semester==null){
            return "";
        }
        return semester;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setInstId(long instId) {
        this.instId = instId;
    }

    public void setLastModifyTime(String lastModifyTime) {
        this.lastModifyTime = lastModifyTime;
    }

    public void setSemester(String semester) {
        this.semester = semester;
    }
}
