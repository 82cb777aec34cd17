/*
 * Wraps a single reminder on top of BaseResponse; the getter returns null when none was set.
 */
package cool.welearn.xsz.model.remind;

import cool.welearn.xsz.model.net.BaseResponse;

public class RemindInfoResponse extends BaseResponse {

    private RemindInfoBean remindInfo;

    public RemindInfoBean getRemindInfo() {
        return remindInfo;
    }

    public void setRemindInfo(RemindInfoBean remindInfo) {
        this.remindInfo = remindInfo;
    }
}
