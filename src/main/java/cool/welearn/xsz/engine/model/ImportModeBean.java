/*
 * Describes one import mode by a modeType string, a modeDesc text and a default flag.
 */
package cool.welearn.xsz.engine.model;

public class ImportModeBean {
    private boolean isDefault;
    private String modeDesc;
    private String modeType;


    public String getModeDesc() {
        return modeDesc;
    }

    public String getModeType() {
        return modeType;
    }

    /**
     * The boolean starts as false when never set, while getModeDesc and getModeType return their
     * fields as stored, null included, with no empty-string fallback.
     */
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
