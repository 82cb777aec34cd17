/*
 * Gathers the string values that friend requests and friend posts exchange: three request review
 * states and four post content types.
 */
package cool.welearn.xsz.model.friend;

public class FriendBase {
    public final static String FriendApplyStatus_WaitAudit = "WaitAudit";

    public final static String FriendApplyStatus_AuditPass = "AuditPass";

    public final static String FriendApplyStatus_AuditReject = "AuditReject";

    /**
     * UsrPostBean switches on these type strings, so a post whose type matches none of them is
     * treated as plain content with no attached file.
     */
    public final static String PostContentType_Text = "Text";
    public final static String PostContentType_Image = "Image";
    public final static String PostContentType_Audio = "Audio";
    public final static String PostContentType_Video = "Video";
}
