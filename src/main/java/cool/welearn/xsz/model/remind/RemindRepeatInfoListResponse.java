/*
 * Carries the reminder list of a list response, with BaseResponse supplying the rest.
 */
package cool.welearn.xsz.model.remind;

import cool.welearn.xsz.model.net.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class RemindRepeatInfoListResponse extends BaseResponse {
    private List<RemindRepeatInfoBean> remindList; // 重复事件list

    public List<RemindRepeatInfoBean> getRemindList() {
        // Lazily swaps a null list for an empty one and keeps it, so callers can iterate over or
        // add to the result without null checks.
        if (this.remindList == null) {
            this.remindList = new ArrayList<>();
        }
        return remindList;
    }

    public void setRemindInfo(List<RemindRepeatInfoBean> remindList) {
        this.remindList = remindList;
    }
}
