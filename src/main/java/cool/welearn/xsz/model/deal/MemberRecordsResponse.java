/*
 * Wraps the list of transaction log entries. The setter stores the given list reference and the
 * getter returns it unchanged; it is null until set.
 */
package cool.welearn.xsz.model.deal;

import cool.welearn.xsz.model.net.BaseResponse;

import java.util.List;

/**
 * 交易记录
 */
public class MemberRecordsResponse extends BaseResponse {
    private List<LogItemBean> logList;

    public List<LogItemBean> getLogList() {
        return logList;
    }

    public void setLogList(List<LogItemBean> logList) {
        this.logList = logList;
    }
}
