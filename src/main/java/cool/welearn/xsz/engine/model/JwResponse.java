/*
 * Extends BaseResponse with importCtTips and importGradeTips texts, a cyvavexUrl and a
 * TechOptionBean. The three string getters turn null into an empty string, so their values can be
 * shown or compared directly.
 */
package cool.welearn.xsz.engine.model;

public class JwResponse extends BaseResponse {
    private String importCtTips;
    private String importGradeTips;
    private String cyvavexUrl;
    private TechOptionBean techOption;

    public String getImportCtTips() {
        return importCtTips == null ? "" : importCtTips;
    }

    public String getImportGradeTips() {
        return importGradeTips == null ? "" : importGradeTips;
    }

    public String getCyvavexUrl() {
        return cyvavexUrl == null ? "" : cyvavexUrl;
    }

    /**
     * This getter has no such fallback and returns null when no TechOptionBean was set, so callers
     * must check before dereferencing.
     */
    public TechOptionBean getTechOption() {
        return techOption;
    }

    public void setImportCtTips(String importCtTips) {
        this.importCtTips = importCtTips;
    }

    public void setImportGradeTips(String importGradeTips) {
        this.importGradeTips = importGradeTips;
    }

    public void setCyvavexUrl(String cyvavexUrl) {
        this.cyvavexUrl = cyvavexUrl;
    }

    public void setTechOption(TechOptionBean techOption) {
        this.techOption = techOption;
    }
}
