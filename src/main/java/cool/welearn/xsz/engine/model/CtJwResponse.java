/*
 * Carries the settings for importing a course table from a school site, on top of code and msg.
 * When the server sends no download script, getDownloadHtmlJs supplies a built-in one. That script
 * gathers the page's markup and passes it to a showSource method on a JavaScript bridge object
 * named local_obj, so the hosting web view must register that object before the script runs.
 */
package cool.welearn.xsz.engine.model;

import java.util.ArrayList;

/**
 * 从教务网导入课程表的配置信息
 */
public class CtJwResponse extends BaseResponse {
    /**
     * 导入课表的提示
     */
    private ArrayList<String> importTips;

    /**
     * 取出当前页面（含iframe和frame）的HTML，并交给showSource处理的JS代码
     */
    private String downloadHtmlJs;

    /**
     * 导入类型
     */
    private String importType;
    /**
     * 教务网地址
     */
    private String cyvavexUrl;
    /**
     * 机构名称
     */
    private String instName;
    /**
     * 机构名称拼音
     */
    private String instNamePinyin;
    /**
     * 导入模式
     */
    private ArrayList<ImportModeBean> importMode;
    /**
     * 导入页面的HTML示例
     */
    private String importHtmlSample;

    public String getDownloadHtmlJs() {
        // The fallback reads the html element's innerHTML, then appends each iframe's and each
        // frame's full document markup through contentDocument, and passes the joined string to
        // window.local_obj.showSource. The frames must be same-origin, because contentDocument is
        // null otherwise and the script stops before calling showSource.
        return downloadHtmlJs == null ? "javascript: var innerHtmlContent = document.getElementsByTagName('html')[0].innerHTML; " +
                " var iframeContent=''; " +
                "var ifrs=document.getElementsByTagName('iframe'); " +
                "for(var i = 0; i < ifrs.length; i++ ) { iframeContent += ifrs[i].contentDocument.body.parentElement.outerHTML; }" +
                "  var frameContent=''; " +
                "var frs=document.getElementsByTagName('frame'); " +
                "for(var i=0; i < frs.length; i++ ) { frameContent += frs[i].contentDocument.body.parentElement.outerHTML; }" +
                " window.local_obj.showSource(innerHtmlContent + iframeContent + frameContent);" : downloadHtmlJs;
    }

    public String getImportHtmlSample() {
        return importHtmlSample;
    }

    public ArrayList<ImportModeBean> getImportMode() {
        return importMode;
    }

    public ArrayList<String> getImportTips() {
        return importTips;
    }

    public String getImportType() {
        return importType;
    }

    public String getInstName() {
        return instName;
    }

    public String getInstNamePinyin() {
        return instNamePinyin;
    }

    /**
     * Only cyvavexUrl and downloadHtmlJs fall back when null; the other getters may return null.
     */
    public String getCyvavexUrl() {
        return cyvavexUrl == null ? "" : cyvavexUrl;
    }

    /**
     * The parameter name differs from the field, but the value lands in downloadHtmlJs; passing
     * null brings back the built-in script.
     */
    public void setDownloadHtmlJs(String importCourseInstanceJs) {
        this.downloadHtmlJs = importCourseInstanceJs;
    }

    public void setImportHtmlSample(String importHtmlSample) {
        this.importHtmlSample = importHtmlSample;
    }

    public void setImportMode(ArrayList<ImportModeBean> importMode) {
        this.importMode = importMode;
    }

    public void setImportTips(ArrayList<String> importTips) {
        this.importTips = importTips;
    }

    public void setImportType(String importType) {
        this.importType = importType;
    }

    public void setInstName(String instName) {
        this.instName = instName;
    }

    public void setInstNamePinyin(String instNamePinyin) {
        this.instNamePinyin = instNamePinyin;
    }

    public void setCyvavexUrl(String cyvavexUrl) {
        this.cyvavexUrl = cyvavexUrl;
    }

}
