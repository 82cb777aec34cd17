/*
 * Bundles four groups of display settings — background, section column, compaction and cell — into
 * one Serializable object. Each group is created with its defaults, so the getters start out
 * non-null. A transient id is kept beside them. After the object is rebuilt from storage, that id
 * must be set again through buildTransientAttr before anything relies on it.
 */
package cool.welearn.xsz.model.ct.set;

import java.io.Serializable;

public class CtSetBean implements Serializable {
    private BackgroundBean background = new BackgroundBean();
    private SectionColumnBean sectionColumn = new SectionColumnBean();
    private CompactBean compact = new CompactBean();
    private CellBean cell = new CellBean();

    //不存储仅使用的变量
    private transient long ctId = 0;

    /**
     * ctId is transient, so it comes back as 0 after deserialization. This call restores it and
     * passes the same id on to the background group, the only nested group that receives it here.
     */
    public void buildTransientAttr(long ctId){
        this.ctId = ctId;
        this.background.buildTransientAttr(ctId);
    }

    public BackgroundBean getBackground() {
        return background;
    }

    public CellBean getCell() {
        return cell;
    }

    public CompactBean getCompact() {
        return compact;
    }

    public SectionColumnBean getSectionColumn() {
        return sectionColumn;
    }

    public void setBackground(BackgroundBean background) {
        this.background = background;
    }

    public void setCell(CellBean cell) {
        this.cell = cell;
    }

    public void setCompact(CompactBean compact) {
        this.compact = compact;
    }

    public void setSectionColumn(SectionColumnBean sectionColumn) {
        this.sectionColumn = sectionColumn;
    }


}
