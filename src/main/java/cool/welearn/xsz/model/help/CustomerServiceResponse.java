/*
 * Customer-service contact fields mobilePhone and wechatNO, exposed through getters only; this
 * class declares no setters.
 */
package cool.welearn.xsz.model.help;

import cool.welearn.xsz.model.net.BaseResponse;

public class CustomerServiceResponse extends BaseResponse {
    private String mobilePhone;
    private String wechatNO;

    public String getMobilePhone() {
        return mobilePhone;
    }

    public String getWechatNO() {
        return wechatNO;
    }
}
