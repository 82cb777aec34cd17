/*
 * Holds, for two features named ct and grade, an adaptation status for each of PC, Android and
 * iOS, plus a default web-view mode, and turns them into yes/no answers and a display hint. The
 * couldImport checks and the per-status hint text come from CyvavexBase, so this class only
 * chooses which field to pass. Every status field starts as "WaitVerify" and the mode as "PC", so
 * an instance with no setters called still gives defined answers.
 */
package cool.welearn.xsz.model.cyvavex;

import app.timetable.ParseUtils;

public class CyvavexConfigBean {
    private String ctAdaptStatus_PC = "WaitVerify";
    private String ctAdaptStatus_Android = "WaitVerify";
    private String ctAdaptStatus_iOS = "WaitVerify";
    /**
     * Defaults to false and is read only through isCtOnManyPage; this class has no setter for it.
     */
    private boolean ctOnManyPage = false;
    private String gradeAdaptStatus_PC = "WaitVerify";

    private String gradeAdaptStatus_Android = "WaitVerify";
    private String gradeAdaptStatus_iOS = "WaitVerify";

    /**
     * openWebAsMobile and openWebAsPC compare this value with exact, case-sensitive string
     * equality, so any value other than "Mobile" or "PC" makes both return false.
     */
    private String webviewModeDefault = "PC";

    /**
     * All six couldImport methods pass the raw status string to CyvavexBase.couldImport. Which
     * statuses allow import is decided there, not in this class.
     */
    public boolean couldImportCt_Android(){
        return CyvavexBase.couldImport(ctAdaptStatus_Android);
    }

    public boolean couldImportCt_PC(){
        return CyvavexBase.couldImport(ctAdaptStatus_PC);
    }

    public boolean couldImportCt_iOS(){
        return CyvavexBase.couldImport(ctAdaptStatus_iOS);
    }

    public boolean couldImportGrade_Android(){
        return CyvavexBase.couldImport(gradeAdaptStatus_Android);
    }

    public boolean couldImportGrade_PC(){
        return CyvavexBase.couldImport(gradeAdaptStatus_PC);
    }

    public boolean couldImportGrade_iOS(){
        return CyvavexBase.couldImport(gradeAdaptStatus_iOS);
    }

    public String getCtAdaptStatus_Android() {
        return ctAdaptStatus_Android;
    }

    public String getCtAdaptStatus_PC() {
        return ctAdaptStatus_PC;
    }

    public String getCtAdaptStatus_iOS() {
        return ctAdaptStatus_iOS;
    }

    /**
     * Lists PC, Android and iOS in that fixed order, joined with full-width semicolons. Each
     * platform's text comes from CyvavexBase.getAdaptStatusHint.
     */
    public String getGradeAdaptStatusHint() {
        // The three labels are fixed text and only the status hints vary, so the result keeps the
        // same layout whatever the statuses are.
        return ParseUtils.newBuilderFrom("电脑：")
                .append(CyvavexBase.getAdaptStatusHint(gradeAdaptStatus_PC))
                .append("；安卓系统：")
                .append(CyvavexBase.getAdaptStatusHint(gradeAdaptStatus_Android))
                .append("；苹果系统：")
                .append(CyvavexBase.getAdaptStatusHint(gradeAdaptStatus_iOS))
                .toString();
    }

    public String getGradeAdaptStatus_Android() {
        return gradeAdaptStatus_Android;
    }

    public String getGradeAdaptStatus_PC() {
        return gradeAdaptStatus_PC;
    }

    public String getGradeAdaptStatus_iOS() {
        return gradeAdaptStatus_iOS;
    }

    public String getWebviewModeDefault() {
        return webviewModeDefault;
    }

    public boolean isCtOnManyPage() {
        return ctOnManyPage;
    }

    public boolean openWebAsMobile(){
        // Exact match only: "mobile" in lower case gives false here.
        return webviewModeDefault.equals("Mobile");
    }

    public boolean openWebAsPC(){
        // With the field's default "PC", a freshly built instance returns true here.
        return webviewModeDefault.equals("PC");
    }

    public void setCtAdaptStatus_Android(String ctAdaptStatus_Android) {
        this.ctAdaptStatus_Android = ctAdaptStatus_Android;
    }

    public void setCtAdaptStatus_PC(String ctAdaptStatus_PC) {
        this.ctAdaptStatus_PC = ctAdaptStatus_PC;
    }

    public void setCtAdaptStatus_iOS(String ctAdaptStatus_iOS) {
        this.ctAdaptStatus_iOS = ctAdaptStatus_iOS;
    }

    public void setGradeAdaptStatus_Android(String gradeAdaptStatus_Android) {
        this.gradeAdaptStatus_Android = gradeAdaptStatus_Android;
    }

    public void setGradeAdaptStatus_PC(String gradeAdaptStatus_PC) {
        this.gradeAdaptStatus_PC = gradeAdaptStatus_PC;
    }

    public void setGradeAdaptStatus_iOS(String gradeAdaptStatus_iOS) {
        this.gradeAdaptStatus_iOS = gradeAdaptStatus_iOS;
    }

    /**
     * Any string is accepted without a check against "PC" or "Mobile", and the two openWeb checks
     * follow whatever is stored.
     */
    public void setWebviewModeDefault(String webviewModeDefault) {
        this.webviewModeDefault = webviewModeDefault;
    }
}
