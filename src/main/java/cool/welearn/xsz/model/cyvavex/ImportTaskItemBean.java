/*
 * Holds one import task record: numeric task, institution and user ids, a response code, and
 * string fields for the URL, name, message, state and timestamps. Every string getter maps null to
 * an empty string, so display code never receives null from it. The response message has two
 * getter and setter pairs, getRepMsg/setRepMsg and getRspMsg/setRspMsg, and both pairs read and
 * write the same rspMsg field.
 */
package cool.welearn.xsz.model.cyvavex;

public class ImportTaskItemBean {

    private long taskId;
    private long instId;
    private long usrId;
    private String cyvavexUrl;
    private String ctName;
    private String rspMsg;
    private int rspCode;
    private String taskState;
    private String createTime;
    private String lastModifyTime;

    public String getCreateTime() {
        if(createTime==null){
            return "";
        }
        return createTime;
    }

    public String getCtName() {
        if(ctName==null){
            return "";
        }
        return ctName;
    }

    public long getInstId() {
        return instId;
    }

    public String getCyvavexUrl() {
        if(cyvavexUrl==null){
            return "";
        }
        return cyvavexUrl;
    }

    public String getLastModifyTime() {
        if(lastModifyTime==null){
            return "";
        }
        return lastModifyTime;
    }

    /**
     * Returns the same value as getRspMsg, because both read rspMsg.
     */
    public String getRepMsg() {
        if(rspMsg==null){
            return "";
        }
        return rspMsg;
    }

    public int getRspCode() {
        return rspCode;
    }

    public String getRspMsg() {
        if(rspMsg==null){
            return "";
        }
        return rspMsg;
    }

    public long getTaskId() {
        return taskId;
    }

    public String getTaskState() {
        if(taskState==null){
            return "";
        }
        return taskState;
    }

    public long getUsrId() {
        return usrId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    /**
     * Stores its argument in ctName despite the parameter's name, so getCtName returns it.
     */
    public void setCtName(String ctoken) {
        this.ctName = ctoken;
    }

    public void setInstId(long instId) {
        this.instId = instId;
    }

    public void setCyvavexUrl(String cyvavexUrl) {
        this.cyvavexUrl = cyvavexUrl;
    }

    public void setLastModifyTime(String lastModifyTime) {
        this.lastModifyTime = lastModifyTime;
    }

    /**
     * Writes rspMsg just as setRspMsg does, so whichever of the two is called last decides the
     * stored message.
     */
    public void setRepMsg(String repMsg) {
        this.rspMsg = repMsg;
    }

    public void setRspCode(int rspCode) {
        this.rspCode = rspCode;
    }

    public void setRspMsg(String repMsgNew) {
        this.rspMsg = repMsgNew;
    }

    public void setTaskId(long taskId) {
        this.taskId = taskId;
    }

    public void setTaskState(String taskState) {
        this.taskState = taskState;
    }

    public void setUsrId(long usrId) {
        this.usrId = usrId;
    }
}
