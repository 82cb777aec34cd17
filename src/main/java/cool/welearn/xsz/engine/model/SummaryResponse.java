/*
 * Carries three NotifyBean entries, forceUpdate, hintUpdate and notify, inside a BaseResponse
 * subclass. Each entry has a title, content, jump url and latest-version string. The outer class
 * has getters but no setters, so nothing in it assigns the three entries. Each getter can
 * therefore return null and must be checked.
 */
package cool.welearn.xsz.engine.model;

public class SummaryResponse extends BaseResponse {
    private NotifyBean forceUpdate;
    private NotifyBean hintUpdate;
    private NotifyBean notify;

    public NotifyBean getForceUpdate() {
        return forceUpdate;
    }

    public NotifyBean getHintUpdate() {
        return hintUpdate;
    }

    public NotifyBean getNotify() {
        return notify;
    }

    /**
     * Static nested class, so it can be created without an enclosing SummaryResponse. Its getters
     * return null for any field that was never set.
     */
    public static class NotifyBean {
        private String content;
        private String jumpUrl;
        private String title;
        private String versionLatest;

        public String getContent() {
            return content;
        }

        public String getJumpUrl() {
            return jumpUrl;
        }

        public String getTitle() {
            return title;
        }

        public String getVersionLatest() {
            return versionLatest;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setJumpUrl(String jumpUrl) {
            this.jumpUrl = jumpUrl;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setVersionLatest(String versionLatest) {
            this.versionLatest = versionLatest;
        }
    }
}
