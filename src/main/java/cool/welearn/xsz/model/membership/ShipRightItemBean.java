/*
 * One membership right: a function named by funcId, funcName and funcGroup, with separate settings
 * for free users and for members, each made of a switch, a usage count and display text. Every
 * field is a boxed type or a String, so any of them can be null when absent. No logic here links
 * the free values to the member values.
 */
package cool.welearn.xsz.model.membership;

public class ShipRightItemBean {
    private String memberFuncDisplay;
    /**
     * The free and member settings mirror each other as freeFuncSwitch, freeFuncTimes and
     * freeFuncDisplay against memberFuncSwitch, memberFuncTimes and memberFuncDisplay; adding a
     * setting to one tier means adding it to the other.
     */
    private Integer freeFuncTimes;
    private Boolean memberFuncSwitch;
    private Integer memberFuncTimes;
    private Integer funcId;
    private String funcName;
    private String freeFuncDisplay;
    private String funcGroup;
    private Boolean freeFuncSwitch;

    public String getFreeFuncDisplay() {
        return freeFuncDisplay;
    }

    public Boolean getFreeFuncSwitch() {
        // Returns the boxed value as is; unboxing it into a boolean while it is null throws
        // NullPointerException, so test for null first.
        return freeFuncSwitch;
    }

    public Integer getFreeFuncTimes() {
        return freeFuncTimes;
    }

    public String getFuncGroup() {
        return funcGroup;
    }

    public Integer getFuncId() {
        return funcId;
    }

    public String getFuncName() {
        return funcName;
    }

    public String getMemberFuncDisplay() {
        return memberFuncDisplay;
    }

    public Boolean getMemberFuncSwitch() {
        return memberFuncSwitch;
    }

    public Integer getMemberFuncTimes() {
        return memberFuncTimes;
    }

    public void setFreeFuncDisplay(String freeFuncDisplay) {
        this.freeFuncDisplay = freeFuncDisplay;
    }

    public void setFreeFuncSwitch(Boolean freeFuncSwitch) {
        this.freeFuncSwitch = freeFuncSwitch;
    }

    public void setFreeFuncTimes(Integer freeFuncTimes) {
        this.freeFuncTimes = freeFuncTimes;
    }

    public void setFuncGroup(String funcGroup) {
        this.funcGroup = funcGroup;
    }

    public void setFuncId(Integer funcId) {
        this.funcId = funcId;
    }

    public void setFuncName(String funcName) {
        this.funcName = funcName;
    }

    public void setMemberFuncDisplay(String memberFuncDisplay) {
        this.memberFuncDisplay = memberFuncDisplay;
    }

    public void setMemberFuncSwitch(Boolean memberFuncSwitch) {
        this.memberFuncSwitch = memberFuncSwitch;
    }

    public void setMemberFuncTimes(Integer memberFuncTimes) {
        this.memberFuncTimes = memberFuncTimes;
    }
}
