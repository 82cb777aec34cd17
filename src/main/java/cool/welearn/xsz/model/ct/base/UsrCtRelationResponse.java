/*
 * A network response that adds to BaseResponse one flag, false until set, telling whether the user
 * already owns Ct data.
 */
package cool.welearn.xsz.model.ct.base;

import cool.welearn.xsz.model.net.BaseResponse;

public class UsrCtRelationResponse extends BaseResponse {
    private boolean isUsrOwnCt = false;//是否已存在课表数据

    public boolean isUsrOwnCt() {
        return isUsrOwnCt;
    }

    public void setUsrOwnCt(boolean usrOwnCt) {
        isUsrOwnCt = usrOwnCt;
    }
}
