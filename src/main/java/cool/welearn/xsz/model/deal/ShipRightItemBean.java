/*
 * Describes one function in the membership rights list and how it differs between free users and
 * members. Each side has an on/off switch, a usage count and a display text. Every field is boxed
 * or a String, so any value can be absent and read back as null. Instances sit in the rights list
 * of ShipRightsResponse, and the class does no checks.
 */
package cool.welearn.xsz.model.deal;

public class ShipRightItemBean {
    private String funcGroup;
    /**
     * A boxed Integer, so unboxing it into an int throws NullPointerException when the value is
     * absent.
     */
    private Integer freeFuncTimes;
    /**
     * A boxed Boolean with three states: true, false and null. Using a null value in an if
     * statement unboxes it and throws NullPointerException.
     */
    private Boolean freeFuncSwitch;
    private String memberFuncDisplay;
    private Boolean memberFuncSwitch;
    /**
     * Follows the same null rule as freeFuncTimes, here for the member side.
     */
    private Integer memberFuncTimes;
    private String freeFuncDisplay;
    /**
     * A boxed Integer, so compare ids with equals and not ==. On Integer objects outside the
     * cached range of -128 to 127, == compares references.
     */
    private Integer funcId;
    private String funcName;

    public String getFreeFuncDisplay() {
        return freeFuncDisplay;
    }

    public Boolean getFreeFuncSwitch() {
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
