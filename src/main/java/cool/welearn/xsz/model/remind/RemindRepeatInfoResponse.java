/*
 * Carries a single repeating reminder in a response; the getter returns null until setRemindInfo
 * stores one.
 */
package cool.welearn.xsz.model.remind;

import cool.welearn.xsz.model.net.BaseResponse;

public class RemindRepeatInfoResponse extends BaseResponse {
    private RemindRepeatInfoBean remindInfo;

    public RemindRepeatInfoBean getRemindInfo() {
        return remindInfo;
    }

    public void setRemindInfo(RemindRepeatInfoBean remindInfo) {
        this.remindInfo = remindInfo;
    }
}
