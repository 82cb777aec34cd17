/*
 * Serializable description of an app update: text, latest version, download URL, and two codes
 * saying how the update is offered and where it comes from. The boolean helpers compare those two
 * codes against the private constants at the bottom of the class.
 */
package cool.welearn.xsz.model.biz;

import java.io.Serializable;

public class UpdateAppBean implements Serializable {
    /**
     * Fields default to empty strings, so the equals calls in the helpers have a non-null receiver
     * unless a setter stores null.
     */
    private String content = "";
    private String homeApkUrl = "";
    private String title = "";
    private String updateChannel = "";
    private String updateManner = "";
    private String versionLatest = "";

    public String getContent() {
        return content;
    }

    public String getHomeApkUrl() {
        return homeApkUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getUpdateChannel() {
        return updateChannel;
    }

    public String getUpdateManner() {
        return updateManner;
    }

    public String getVersionLatest() {
        return versionLatest;
    }

    /**
     * The match is exact and case-sensitive: "force", " Force" or an empty manner makes both
     * isForceUpdate and isHintUpdate false.
     */
    public boolean isForceUpdate() {
        return updateManner.equals(UpdateManner_Force);
    }

    public boolean isHintUpdate() {
        return updateManner.equals(UpdateManner_Hint);
    }

    public void setContent(String value) {
        content = value;
    }

    public void setHomeApkUrl(String url) {
        homeApkUrl = url;
    }

    public void setTitle(String value) {
        title = value;
    }

    public void setUpdateChannel(String channel) {
        updateChannel = channel;
    }

    public void setUpdateManner(String manner) {
        updateManner = manner;
    }

    public void setVersionLatest(String version) {
        versionLatest = version;
    }

    /**
     * The same exact match applies to updateChannel, so a channel equal to neither constant makes
     * both updateFrom methods false.
     */
    public boolean updateFrom_AppStore() {
        return updateChannel.equals(UpdateChannel_AppStore);
    }

    public boolean updateFrom_Home() {
        return updateChannel.equals(UpdateChannel_Home);
    }

    private static final String TAG = "UpdateAppBean";
    /**
     * Accepted values for updateChannel and updateManner, used only through the helper methods.
     */
    private static final String UpdateChannel_AppStore = "AppStore";
    private static final String UpdateChannel_Home = "Home";
    private static final String UpdateManner_Force = "Force";
    private static final String UpdateManner_Hint = "Hint";
}
