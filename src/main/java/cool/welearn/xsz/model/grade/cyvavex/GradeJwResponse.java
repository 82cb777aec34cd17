/*
 * Carries an institution's grade-import setup: import modes, Cyvavex type and address list,
 * prompts, tips, a sample page and script strings. The client keeps two choices here: the default
 * import mode, tracked through each ImportModeBean's default flag, and the chosen address, held in
 * a transient field that getChosenCyvavexUrl fills lazily from cyvavexUrlJson.
 * setChosenImportModeType and getImportModeType work as a pair over the same importMode list.
 */
package cool.welearn.xsz.model.grade.cyvavex;

import cool.welearn.xsz.model.cyvavex.ImportModeBean;
import cool.welearn.xsz.model.cyvavex.CyvavexConfigBean;
import cool.welearn.xsz.model.cyvavex.CyvavexUrlBean;
import cool.welearn.xsz.model.cyvavex.CyvavexUrlJsonBean;
import cool.welearn.xsz.model.net.BaseResponse;

import java.util.ArrayList;

public class GradeJwResponse extends BaseResponse {
    private ArrayList<ImportModeBean> importMode;
    private String instName;
    private String instNamePinyin;
    private String cyvavexType;
    private String pagePath;
    private String promptContent;
    private String promptTitle;
    private CyvavexUrlJsonBean cyvavexUrlJson;
    private ArrayList<String> importTips;
    private String importHtmlSample;
    /**
     * Not serialized with the rest of the response. It starts as "" so that getChosenCyvavexUrl
     * falls back to the default address.
     */
    private transient String chosenCyvavexUrl = ""; // 暂存选择的教务地址
    private CyvavexConfigBean cyvavexConfig;
    private String formatHtmlJs;
    private String downloadHtmlJs;

    /**
     * Lazily resolves the address: while the field is "", it asks getDefaultCyvavexUrl and caches
     * the result. If there is no default entry the cached value stays "", so each later call
     * repeats the lookup. If setChosenCyvavexUrl was given null, this call throws
     * NullPointerException, since isEmpty is called on the field.
     */
    public String getChosenCyvavexUrl() {
        if (chosenCyvavexUrl.isEmpty()) {
            chosenCyvavexUrl = getDefaultCyvavexUrl();
        }
        return chosenCyvavexUrl;
    }

    /**
     * Needs cyvavexUrlJson to be set, or this throws NullPointerException; returns "" when there is
     * no default entry.
     */
    public String getDefaultCyvavexUrl() {
        CyvavexUrlBean cyvavexUrlBean = cyvavexUrlJson.getDefaultCyvavexUrl();
        if (cyvavexUrlBean != null) {
            return cyvavexUrlBean.getUrlLink();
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

    public ArrayList<ImportModeBean> getImportMode() {
        return importMode;
    }

    /**
     * Returns the mode type of the first entry whose default flag is set, scanning in list order;
     * with no flagged entry, or an empty list, it returns "ServerImport". importMode must not be
     * null.
     */
    public String getImportModeType() {
        for (ImportModeBean modeBean : importMode) {
            if (modeBean.isDefault()) {
                return modeBean.getModeType();
            }
        }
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
        // Returns "" when pagePath was never set, unlike the plain getters in this class, which
        // hand back null fields as they are.
        return null == pagePath ? "" : pagePath;
    }

    public String getPromptContent() {
        return promptContent;
    }

    public String getPromptTitle() {
        return promptTitle;
    }

    /**
     * Flags as default each entry whose type equals modeType and clears every other, so a later
     * getImportModeType returns modeType. An unknown modeType clears all flags, and
     * getImportModeType then falls back to "ServerImport". If two entries share the type, both are
     * flagged and the first one wins on read. Each entry's getModeType must be non-null, since
     * equals is called on it.
     */
    public void setChosenImportModeType(String modeType) {
        for (ImportModeBean modeBean : importMode) {
            if (modeBean.getModeType().equals(modeType)) {
                modeBean.setDefault(true);
            } else {
                modeBean.setDefault(false);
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
     * The only setter for pagePath; it takes the value under the name pathPath.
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
