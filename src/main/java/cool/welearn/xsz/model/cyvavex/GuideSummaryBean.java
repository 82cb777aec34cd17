/*
 * Carries import summary text plus separate status and note fields for PC and app adaptation. Its
 * hint and wait helpers pass the raw status strings to CyvavexBase, so those statuses must be set
 * before the helpers are called.
 */
package cool.welearn.xsz.model.cyvavex;

public class GuideSummaryBean {

    private String importStat;
    private String pcImportUrl;
    private String notSupportGuide;
    private String pcAdaptStatus;
    private String pcAdaptNote;
    private String appAdaptStatus;
    private String appAdaptNote;

    public String getAppAdaptNote() {
        return appAdaptNote;
    }

    public String getAppAdaptStatus() {
        return appAdaptStatus;
    }

    /**
     * Delegates to CyvavexBase.getAdaptStatusHint, so a null appAdaptStatus throws there, just as
     * the PC variant does.
     */
    public String getAppAdaptStatusHint() {
        return CyvavexBase.getAdaptStatusHint(appAdaptStatus);
    }

    public String getImportStat() {
        return importStat;
    }

    public String getNotSupportGuide() {
        return notSupportGuide;
    }

    public String getPcAdaptNote() {
        return pcAdaptNote;
    }

    public String getPcAdaptStatus() {
        return pcAdaptStatus;
    }

    /**
     * Requires a non-null pcAdaptStatus, because CyvavexBase calls equals on the status argument.
     */
    public String getPcAdaptStatusHint() {
        return CyvavexBase.getAdaptStatusHint(pcAdaptStatus);
    }

    public String getPcImportUrl() {
        return pcImportUrl;
    }

    /**
     * Reads only the app status, never pcAdaptStatus; it returns true for every value except
     * WaitVerify and VerifySuccess, unknown strings included.
     */
    public boolean isWaitAdapt(){
        return CyvavexBase.isWaitAdapt(appAdaptStatus);
    }

    public void setAppAdaptNote(String appAdaptNote) {
        this.appAdaptNote = appAdaptNote;
    }

    public void setAppAdaptStatus(String appAdaptStatus) {
        this.appAdaptStatus = appAdaptStatus;
    }

    public void setImportStat(String importStat) {
        this.importStat = importStat;
    }

    public void setNotSupportGuide(String notSupportGuide) {
        this.notSupportGuide = notSupportGuide;
    }

    public void setPcAdaptNote(String pcAdaptNote) {
        this.pcAdaptNote = pcAdaptNote;
    }

    public void setPcAdaptStatus(String pcAdaptStatus) {
        this.pcAdaptStatus = pcAdaptStatus;
    }

    public void setPcImportUrl(String pcImportUrl) {
        this.pcImportUrl = pcImportUrl;
    }
}
