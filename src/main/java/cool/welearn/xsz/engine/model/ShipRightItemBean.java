/*
 * Describes one function entry with a free variant and a member variant of the same three
 * settings: a display string, an on/off switch and a usage count. Every getter returns its field
 * as stored. All fields that are not strings are boxed types, so any of them can be null.
 */
package cool.welearn.xsz.engine.model;

public class ShipRightItemBean {
    private String freeFuncDisplay;
    /**
     * Boolean rather than boolean, so using it directly in an if condition unboxes it and throws
     * NullPointerException when it is null. Boolean.TRUE.equals avoids that.
     */
    private Boolean freeFuncSwitch;
    /**
     * Boxed count that may be null, so unboxing it without a check throws NullPointerException.
     */
    private Integer freeFuncTimes;
    private String funcGroup;
    /**
     * Boxed Integer, so compare two ids with equals. Using == compares references, and for values
     * outside the cached range -128 to 127 it can report false for equal ids.
     */
    private Integer funcId;
    private String funcName;
    private String memberFuncDisplay;
    private Boolean memberFuncSwitch;
    private Integer memberFuncTimes;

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
