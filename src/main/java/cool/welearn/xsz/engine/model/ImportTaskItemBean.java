/*
 * Holds the state of one import task as String fields: ids, ctName, taskState, timestamps, a
 * response code and message, and cyvavexUrl. Every getter maps a null field to an empty string,
 * and setters store values as given. The response message has two accessor pairs,
 * getRepMsg/setRepMsg and getRspMsg/setRspMsg, both bound to the single rspMsg field.
 * ImportTaskItemResponse wraps one instance and ImportTaskResponse a list.
 */
package cool.welearn.xsz.engine.model;

public class ImportTaskItemBean {
    private String createTime;
    private String ctName;
    private String instId;
    private String cyvavexUrl;
    private String lastModifyTime;
    private String rspCode;
    /**
     * rspMsg is the only field reached through two accessor pairs. Writing through setRepMsg and
     * reading through getRspMsg, or the reverse, gives the same value; a later write through
     * either pair replaces the earlier one.
     */
    private String rspMsg;
    private String taskId;
    /**
     * taskState is free text; nothing in this class restricts which states it may hold.
     */
    private String taskState;
    private String usrId;

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public String getCtName() {
        return ctName == null ? "" : ctName;
    }

    public String getInstId() {
        return instId == null ? "" : instId ;
    }

    public String getCyvavexUrl() {
        return cyvavexUrl == null ? "" : cyvavexUrl;
    }

    public String getLastModifyTime() {
        return lastModifyTime == null ? "" : lastModifyTime;
    }

    public String getRepMsg() {
        return rspMsg == null ? "" : rspMsg;
    }

    public String getRspCode() {
        return rspCode == null ? "" : rspCode;
    }

    public String getRspMsg() {
        return rspMsg == null ? "" : rspMsg;
    }

    public String getTaskId() {
        return taskId == null ? "" : taskId;
    }

    public String getTaskState() {
        return taskState == null ? "" : taskState;
    }

    public String getUsrId() {
        return usrId == null ? "" : usrId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCtName(String ctName) {
        this.ctName = ctName;
    }

    public void setInstId(String instId) {
        this.instId = instId;
    }

    public void setCyvavexUrl(String cyvavexUrl) {
        this.cyvavexUrl = cyvavexUrl;
    }

    public void setLastModifyTime(String lastModifyTime) {
        this.lastModifyTime = lastModifyTime;
    }

    public void setRepMsg(String repMsg) {
        this.rspMsg = repMsg;
    }

    public void setRspCode(String rspCode) {
        this.rspCode = rspCode;
    }

    public void setRspMsg(String rspMsg) {
        this.rspMsg = rspMsg;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public void setTaskState(String taskState) {
        this.taskState = taskState;
    }

    public void setUsrId(String usrId) {
        this.usrId = usrId;
    }
}
