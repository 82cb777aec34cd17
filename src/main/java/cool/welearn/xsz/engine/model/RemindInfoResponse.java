/*
 * Wraps a single RemindInfoBean in a BaseResponse subclass. getRemindInfo returns null when no
 * reminder was set.
 */
package cool.welearn.xsz.engine.model;

public class RemindInfoResponse extends BaseResponse {
    private RemindInfoBean remindInfo;

    public RemindInfoBean getRemindInfo() {
        return remindInfo;
    }

    public void setRemindInfo(RemindInfoBean remindInfo) {
        this.remindInfo = remindInfo;
    }
}
