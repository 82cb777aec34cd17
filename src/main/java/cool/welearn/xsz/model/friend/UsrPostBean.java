/*
 * Describes one friend post, whose contentType, one of the FriendBase strings, decides which
 * content field matters. buildResFile reads that type and wraps the matching image, audio or video
 * path in a ResFileBean. That wrapper is transient, so it must be rebuilt after the post is
 * deserialized, before getResFileBean is used. getContentDesc and isContentRichMedia derive a
 * short duration label and a rich-media flag from the same type.
 */
package cool.welearn.xsz.model.friend;

import app.timetable.ParseUtils;

import cool.welearn.xsz.model.res.ResFileBean;

import java.io.Serializable;

public class UsrPostBean implements Serializable {
    private long postId = 0;
    private long usrId = 0;
    private String contentType = "";
    private int contentSize = 0;
    private int contentDuration = 0;
    private String contentText = "";
    private String contentImage = "";
    private String contentAudio = "";
    private String contentVideo = "";
    private String createTime = "";
    private String lastModifyTime = "";

    /**
     * Not serialized: it is null until buildResFile or setResFileBean assigns it, and null again
     * after deserialization.
     */
    private transient ResFileBean resFileBean;

    /**
     * contentType must be non-null, since a switch on a null String throws NullPointerException.
     * The Text type and any unknown type reach the default branch and clear the wrapper to null,
     * so callers must expect no file for those posts.
     */
    public void buildResFile(){
        // Each media type pairs a category name with only its own content field. A Video post, for
        // example, wraps contentVideo under FriendPostVideo and ignores contentImage.
        switch (contentType) {
            case FriendBase.PostContentType_Image:
                this.resFileBean = new ResFileBean("FriendPostImage", contentImage);
                break;
            case FriendBase.PostContentType_Audio:
                this.resFileBean = new ResFileBean("FriendPostAudio", contentAudio);
                break;
            case FriendBase.PostContentType_Video:
                this.resFileBean = new ResFileBean("FriendPostVideo", contentVideo);
                break;
            default:
                this.resFileBean = null;

        }
    }

    public String getContentAudio() {
        return contentAudio;
    }

    public int getContentDuration() {
        return contentDuration;
    }

    /**
     * Only audio and video posts get a description. For those, the duration and a type-specific
     * suffix are passed to ParseUtils.appendIntAndGetString on a fresh builder. Every other type,
     * Image included, returns an empty string.
     */
    public String getContentDesc(){
        String desc;
        switch (contentType){
            case FriendBase.PostContentType_Audio:
                desc = ParseUtils.appendIntAndGetString(new StringBuilder(), contentDuration, "秒悄悄话");
                break;
            case FriendBase.PostContentType_Video:
                desc = ParseUtils.appendIntAndGetString(new StringBuilder(), contentDuration, "秒小视频");
                break;
            default:
                desc = "";
                break;
        }
        return desc;
    }

    public String getContentImage() {
        return contentImage;
    }

    public String getContentText() {
        return contentText;
    }

    public String getContentType() {
        return contentType;
    }

    public String getContentVideo() {
        return contentVideo;
    }

    public int getContentSize() {
        return contentSize;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getLastModifyTime() {
        return lastModifyTime;
    }

    public long getPostId() {
        return postId;
    }

    public ResFileBean getResFileBean() {
        return resFileBean;
    }

    public long getUsrId() {
        return usrId;
    }

    /**
     * The three cases fall through to one return, so Image, Audio and Video give true while Text
     * or any other type gives false. As with the other switches, contentType must be non-null.
     */
    public boolean isContentRichMedia(){
        switch (contentType){
            case FriendBase.PostContentType_Image:
            case FriendBase.PostContentType_Audio:
            case FriendBase.PostContentType_Video:
                return true;
        }
        return false;
    }

    public void setContentAudio(String contentAudio) {
        this.contentAudio = contentAudio;
    }

    public void setContentDuration(int contentDuration) {
        this.contentDuration = contentDuration;
    }

    public void setContentImage(String contentImage) {
        this.contentImage = contentImage;
    }

    public void setContentText(String contentText) {
        this.contentText = contentText;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public void setContentVideo(String contentVideo) {
        this.contentVideo = contentVideo;
    }

    public void setContentSize(int contentSize) {
        this.contentSize = contentSize;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setLastModifyTime(String lastModifyTime) {
        this.lastModifyTime = lastModifyTime;
    }

    public void setPostId(long postId) {
        this.postId = postId;
    }

    public void setResFileBean(ResFileBean resFileBean) {
        this.resFileBean = resFileBean;
    }

    public void setUsrId(long usrId) {
        this.usrId = usrId;
    }
}
