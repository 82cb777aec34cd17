// Stand-in for the Honor push SDK (com.hihonor.push.sdk.HonorPushDataMsg), which the package registry does not serve.
package com.hihonor.push.sdk;

/** A pushed data message. */
public class HonorPushDataMsg {

    private String msgId;
    private String data;

    public String getMsgId() {
        return msgId;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
