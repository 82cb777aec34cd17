/*
 * Response carrying a mobile phone number and a WeChat number, which are only readable because no
 * setters exist.
 */
package cool.welearn.xsz.engine.model;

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
