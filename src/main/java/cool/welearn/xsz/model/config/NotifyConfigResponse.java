/*
 * BaseResponse subclass carrying one NotifyConfigBean as its config, read and written through a
 * getter and setter.
 */
package cool.welearn.xsz.model.config;

import cool.welearn.xsz.model.net.BaseResponse;

public class NotifyConfigResponse extends BaseResponse {
    private NotifyConfigBean config;

    public NotifyConfigBean getConfig() {
        return config;
    }

    public void setConfig(NotifyConfigBean config) {
        this.config = config;
    }
}
