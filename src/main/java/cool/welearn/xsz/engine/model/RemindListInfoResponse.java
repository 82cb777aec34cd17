/*
 * Wraps a list of reminders. When the field is null, getRemindInfo returns a fresh empty
 * ArrayList, so items added to that result are not stored in this object.
 */
package cool.welearn.xsz.engine.model;

import java.util.ArrayList;
import java.util.List;

public class RemindListInfoResponse extends BaseResponse {
    private List<RemindInfoBean> remindList;

    public List<RemindInfoBean> getRemindInfo() {
        return remindList == null ? new ArrayList<>() : remindList;
    }

    public void setRemindInfo(List<RemindInfoBean> remindList) {
        this.remindList = remindList;
    }
}
