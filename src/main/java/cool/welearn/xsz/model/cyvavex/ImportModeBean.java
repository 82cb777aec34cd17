/*
 * Describes one import mode by a type string, a description text and a flag marking it as the
 * default.
 */
package cool.welearn.xsz.model.cyvavex;

public class ImportModeBean {

    private String modeType;
    private String modeDesc;
    private boolean isDefault;

    public String getModeDesc() {
        return modeDesc;
    }

    public String getModeType() {
        return modeType;
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }

    public void setModeDesc(String modeDesc) {
        this.modeDesc = modeDesc;
    }

    public void setModeType(String modeType) {
        this.modeType = modeType;
    }
}
