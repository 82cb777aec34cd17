/*
 * Plain holder for two HTML-related strings, one for ct and one for grade, and two switches for
 * cache and zoom. Until set, the booleans read false and the strings null.
 */
package cool.welearn.xsz.model.cyvavex;

public class TechOptionBean{
    private String paraCtHtml;
    private String paraGradeHtml;
    /**
     * Primitive booleans, so a value that is never set reads back as false, not null.
     */
    private boolean enableCache;
    private boolean enableZoom;

    public String getParaCtHtml() {
        return paraCtHtml;
    }

    public String getParaGradeHtml() {
        return paraGradeHtml;
    }

    public boolean isEnableCache() {
        return enableCache;
    }

    public boolean isEnableZoom() {
        return enableZoom;
    }

    public void setEnableCache(boolean enableCache) {
        this.enableCache = enableCache;
    }

    public void setEnableZoom(boolean enableZoom) {
        this.enableZoom = enableZoom;
    }

    public void setParaCtHtml(String paraCtHtml) {
        this.paraCtHtml = paraCtHtml;
    }

    public void setParaGradeHtml(String paraGradeHtml) {
        this.paraGradeHtml = paraGradeHtml;
    }
}
