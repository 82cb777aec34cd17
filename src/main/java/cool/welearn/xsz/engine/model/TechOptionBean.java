/*
 * Holds two boolean switches and two HTML strings named paraCtHtml and paraGradeHtml. The booleans
 * are primitives, so an unset switch reads false. The string getters return null when unset, so
 * callers must check them before use.
 */
package cool.welearn.xsz.engine.model;

public class TechOptionBean {
    private boolean enableCache;
    private boolean enableZoom;
    private String paraCtHtml;
    private String paraGradeHtml;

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
