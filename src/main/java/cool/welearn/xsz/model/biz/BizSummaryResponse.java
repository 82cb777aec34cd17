/*
 * Summary reply holding a forced-update notice, a suggested-update notice and a user notification.
 * The three is-methods decide whether each one applies by checking that its bean exists and that
 * its title is not empty according to ByteCodec.isEmpty.
 */
package cool.welearn.xsz.model.biz;

import cool.welearn.xsz.model.net.BaseResponse;

import codec.ByteCodec;

public class BizSummaryResponse extends BaseResponse {
    /**
     * All three start as empty beans, so the getters return non-null objects unless a setter
     * stores null.
     */
    private UpdateAppBean forceUpdate = new UpdateAppBean();
    private UpdateAppBean hintUpdate = new UpdateAppBean();
    private NotifyUsrBean notify = new NotifyUsrBean();

    public UpdateAppBean getForceUpdate() {
        return forceUpdate;
    }

    public UpdateAppBean getHintUpdate() {
        return hintUpdate;
    }

    public NotifyUsrBean getNotify() {
        return notify;
    }

    /**
     * This test is keyed on the title, not on UpdateAppBean's updateManner, so a bean with a title
     * counts whatever its manner is; a null bean short-circuits to false before getTitle is
     * called.
     */
    public boolean isForceUpdate() {
        return forceUpdate != null && !ByteCodec.isEmpty(forceUpdate.getTitle());
    }

    public boolean isHintUpdate() {
        return hintUpdate != null && !ByteCodec.isEmpty(hintUpdate.getTitle());
    }

    public boolean isNotifyUsr() {
        return notify != null && !ByteCodec.isEmpty(notify.getTitle());
    }

    public void setForceUpdate(UpdateAppBean updateAppBean) {
        forceUpdate = updateAppBean;
    }

    public void setHintUpdate(UpdateAppBean updateAppBean) {
        hintUpdate = updateAppBean;
    }

    public void setNotify(NotifyUsrBean notifyUsrBean) {
        notify = notifyUsrBean;
    }
}
