/*
 * Extends BaseResponse with a list of LogItemBean records; getLogList returns null when no list
 * was set.
 */
package cool.welearn.xsz.engine.model;

import java.util.List;

public class MemberRecordsResponse extends BaseResponse {
    private List<LogItemBean> logList;

    public List<LogItemBean> getLogList() {
        return logList;
    }

    public void setLogList(List<LogItemBean> logList) {
        this.logList = logList;
    }
}
