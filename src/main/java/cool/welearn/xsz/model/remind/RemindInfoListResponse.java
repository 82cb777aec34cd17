/*
 * Wraps a list of reminders. The getter creates and stores an empty ArrayList when none was set,
 * so it never returns null and later calls share that same list.
 */
package cool.welearn.xsz.model.remind;

import cool.welearn.xsz.model.net.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class RemindInfoListResponse extends BaseResponse {

    private List<RemindInfoBean> remindList;

    public List<RemindInfoBean> getRemindList() {
        if (null == remindList) {
            remindList = new ArrayList<>();
        }
        return remindList;
    }

    public void setRemindInfo(List<RemindInfoBean> remindList) {
        this.remindList = remindList;
    }

}
