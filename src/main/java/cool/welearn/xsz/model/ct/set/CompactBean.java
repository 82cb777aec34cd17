/*
 * Controls how the weekend column and empty rows are laid out. Each is stored as a hide, standard
 * or compact tag from SetBase, set through the paired setX methods and tested with the isX checks.
 */
package cool.welearn.xsz.model.ct.set;

import java.io.Serializable;

public class CompactBean implements Serializable {
    /**
     * Both fields default to the standard tag and are compared with equals, so they must stay
     * non-null. A tag outside the three constants makes every isX check for that field return
     * false.
     */
    private String weekendColumn = SetBase.Compact_Standard;   //隐藏 standard 紧凑
    private String emptyRow = SetBase.Compact_Standard;        //隐藏 standard 紧凑

    /**
     * Exactly one of the three checks for a field is true when it holds a SetBase tag; callers
     * pick the layout from whichever one matches.
     */
    public boolean isEmptyRowCompact(){
        return this.emptyRow.equals(SetBase.Compact_Compact);
    }

    public boolean isEmptyRowHide(){
        return this.emptyRow.equals(SetBase.Compact_Hide);
    }

    public boolean isEmptyRowStandard() {
        return this.emptyRow.equals(SetBase.Compact_Standard);
    }

    public boolean isWeekendColumnCompact() {
        return this.weekendColumn.equals(SetBase.Compact_Compact);
    }

    public boolean isWeekendColumnHide() {
        return this.weekendColumn.equals(SetBase.Compact_Hide);
    }

    public boolean isWeekendColumnStandard() {
        return this.weekendColumn.equals(SetBase.Compact_Standard);
    }

    public void setEmptyRowCompact(){
        this.emptyRow = SetBase.Compact_Compact;
    }

    public void setEmptyRowHide(){
        this.emptyRow = SetBase.Compact_Hide;
    }

    public void setEmptyRowStandard(){
        this.emptyRow = SetBase.Compact_Standard;
    }

    public void setWeekendColumnCompact() {
        this.weekendColumn = SetBase.Compact_Compact;
    }

    public void setWeekendColumnHide() {
        this.weekendColumn = SetBase.Compact_Hide;
    }

    public void setWeekendColumnStandard() {
        this.weekendColumn = SetBase.Compact_Standard;
    }



}
