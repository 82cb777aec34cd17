/*
 * A response carrying a list of punch records beside BaseResponse's fields; the list is null until
 * set and is stored and returned as the same reference.
 */
package cool.welearn.xsz.model.punch;

import cool.welearn.xsz.model.net.BaseResponse;

import java.util.List;

public class PunchLogListResponse extends BaseResponse {
    private List<PunchLogBean> punchLogList;

    public List<PunchLogBean> getPunchLogList() {
        return punchLogList;
    }

    public void setPunchLogList(List<PunchLogBean> list) {
        this.punchLogList = list;
    }
}
