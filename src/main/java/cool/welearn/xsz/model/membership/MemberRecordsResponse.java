/*
 * Response that carries membership log entries as LogItemBean objects in logList, in addition to
 * the BaseResponse fields.
 */
package cool.welearn.xsz.model.membership;

import cool.welearn.xsz.model.net.BaseResponse;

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
