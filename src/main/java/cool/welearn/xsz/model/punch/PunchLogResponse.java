/*
 * A response carrying one punch record beside BaseResponse's fields; the record stays null until
 * set.
 */
package cool.welearn.xsz.model.punch;

import cool.welearn.xsz.model.net.BaseResponse;

public class PunchLogResponse extends BaseResponse {
    private PunchLogBean punchLog;

    public PunchLogBean getPunchLog() {
        return punchLog;
    }

    public void setPunchLog(PunchLogBean punchLog) {
        this.punchLog = punchLog;
    }
}
