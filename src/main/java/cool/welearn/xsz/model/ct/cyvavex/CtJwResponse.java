/*
 * Holds one institution's settings: names, a cyvavexType, a config bean and URL list, import
 * modes, sample HTML, tips, two scripts, prompt text and a page path. The chosen URL is transient
 * and is taken from the URL list's default on the first read. The chosen import mode is stored as
 * the default flag inside importMode, so setChosenImportModeType writes what getImportModeType
 * later reads.
 */
package cool.welearn.xsz.model.ct.cyvavex;

import cool.welearn.xsz.model.cyvavex.ImportModeBean;
import cool.welearn.xsz.model.cyvavex.CyvavexConfigBean;
import cool.welearn.xsz.model.cyvavex.CyvavexUrlBean;
import cool.welearn.xsz.model.cyvavex.CyvavexUrlJsonBean;
import cool.welearn.xsz.model.net.BaseResponse;

import codec.ByteCodec;

import java.util.ArrayList;

/**
 * Teaching system settings for one institution. cyvavexUrlJson and importMode are used without null
 * checks below, so they must be set before the URL or mode methods are called.
 */
public class CtJwResponse extends BaseResponse {

    private String instName;
    private String instNamePinyin;
    private String cyvavexType;
    private CyvavexConfigBean cyvavexConfig;
    private CyvavexUrlJsonBean cyvavexUrlJson;
    private ArrayList<ImportModeBean> importMode;
    private String importHtmlSample;
    private ArrayList<String> importTips;
    private String downloadHtmlJs;
    private String formatHtmlJs;
    private String promptTitle;
    private String promptContent;
    private String pagePath;

    //不参与序列化
    private transient String chosenCyvavexUrl = "";

    /**
     * An empty value means nothing has been chosen yet. The first read stores the default URL, so
     * later reads keep it even if cyvavexUrlJson changes; setting "" makes the next read fall back
     * to the default again.
     */
    public String getChosenCyvavexUrl() {
        if (chosenCyvavexUrl.isEmpty()) {
            chosenCyvavexUrl = getDefaultCyvavexUrl();
        }

        return chosenCyvavexUrl;
    }

    public String getDefaultCyvavexUrl() {
        // Requires cyvavexUrlJson to be set. When the list has no default entry the result is "",
        // which leaves getChosenCyvavexUrl empty, so it looks up the default again on every read.
        CyvavexUrlBean urlBean = cyvavexUrlJson.getDefaultCyvavexUrl();
        if (urlBean != null) {
            return urlBean.getUrlLink();
        }
        return "";
    }

    public String getDownloadHtmlJs() {
        return downloadHtmlJs;
    }

    public String getFormatHtmlJs() {
        return formatHtmlJs;
    }

    public String getImportHtmlSample() {
        return importHtmlSample;
    }

    /**
     * Returns the list itself, so changes made through it also change the flags that
     * getImportModeType reads.
     */
    public ArrayList<ImportModeBean> getImportMode() {
        return importMode;
    }

    public String getImportModeType() {
        // If several modes are flagged as default, the first one wins; if none is flagged, the
        // fixed fallback below is returned.
        for (ImportModeBean bean : importMode) {
            if (bean.isDefault()) {
                return bean.getModeType();
            }
        }

        //默认导入方式
        return "ServerImport";
    }

    public ArrayList<String> getImportTips() {
        return importTips;
    }

    public String getInstName() {
        return instName;
    }

    public String getInstNamePinyin() {
        return instNamePinyin;
    }

    public CyvavexConfigBean getCyvavexConfig() {
        return cyvavexConfig;
    }

    public String getCyvavexType() {
        return cyvavexType;
    }

    public CyvavexUrlJsonBean getCyvavexUrlJson() {
        return cyvavexUrlJson;
    }

    public String getPagePath() {
        // ByteCodec.isEmpty decides whether pagePath counts as empty; if it does, a fixed hint
        // path is returned instead.
        if (ByteCodec.isEmpty(pagePath)) {
            return "教务系统 -> 我的课表";
        }
        return pagePath;
    }

    public String getPromptContent() {
        return promptContent;
    }

    public String getPromptTitle() {
        return promptTitle;
    }

    public void setChosenImportModeType(String importType) {
        // Marks as default every mode whose type equals importType and clears all the others. An
        // unknown type clears every flag, after which getImportModeType falls back to
        // "ServerImport".
        for (ImportModeBean bean : importMode) {
            if (bean.getModeType().equals(importType)) {
                bean.setDefault(true);
            } else {
                bean.setDefault(false);
            }
        }
    }

    public void setChosenCyvavexUrl(String chosenCyvavexUrl) {
        this.chosenCyvavexUrl = chosenCyvavexUrl;
    }

    public void setDownloadHtmlJs(String downloadHtmlJs) {
        this.downloadHtmlJs = downloadHtmlJs;
    }

    public void setFormatHtmlJs(String formatHtmlJs) {
        this.formatHtmlJs = formatHtmlJs;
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

    public void setInstName(String instName) {
        this.instName = instName;
    }

    public void setInstNamePinyin(String instNamePinyin) {
        this.instNamePinyin = instNamePinyin;
    }

    public void setCyvavexType(String cyvavexType) {
        this.cyvavexType = cyvavexType;
    }

    public void setCyvavexUrlJson(CyvavexUrlJsonBean cyvavexUrlJson) {
        this.cyvavexUrlJson = cyvavexUrlJson;
    }

    /**
     * Writes pagePath; leaving it empty makes getPagePath return its fixed hint.
     */
    public void setPathPath(String pathPath) {
        this.pagePath = pathPath;
    }

    public void setPromptContent(String promptContent) {
        this.promptContent = promptContent;
    }

    public void setPromptTitle(String promptTitle) {
        this.promptTitle = promptTitle;
    }
}
