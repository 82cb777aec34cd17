/*
 * Serializable notice for the user with a title, body content and a jump URL. Each field starts as
 * an empty string, and BizSummaryResponse.isNotifyUsr only reports a notice when the title is not
 * empty.
 */
package cool.welearn.xsz.model.biz;

import java.io.Serializable;

public class NotifyUsrBean implements Serializable {
    private String content = "";
    private String jumpUrl = "";
    private String title = "";

    public String getContent() {
        return content;
    }

    public String getJumpUrl() {
        return jumpUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setContent(String value) {
        content = value;
    }

    public void setJumpUrl(String url) {
        jumpUrl = url;
    }

    public void setTitle(String value) {
        title = value;
    }
}
