/*
 * Serializable record of one element placed in a paper, identified by element id, paper id and
 * position id, with a type, a subtype and a description. elementType decides how the element is
 * read. getElementTypeHint and isQuestion compare it against the PaperBase element type constants,
 * and for questions the subtype supplies the question type.
 */
package cool.welearn.xsz.model.paper;

import java.io.Serializable;

public class PaperElementBean implements Serializable {

    private String createTime;
    private String elementDesc;
    private long elementId;
    private String elementSubType;
    private String elementType;
    private String lastModifyTime;
    private long paperId;
    private long positionId;

    public String getCreateTime() {
        return createTime;
    }

    public String getElementDesc() {
        return elementDesc;
    }

    public long getElementId() {
        return elementId;
    }

    public String getElementSubType() {
        return elementSubType;
    }

    public String getElementType() {
        return elementType;
    }

    /**
     * A chapter introduction takes its hint from the element type. A question takes its hint from
     * its subtype via getQuestionTypeHint, which is empty when the subtype is unknown. Any other
     * type falls back to a fixed text. A null elementType throws NullPointerException.
     */
    public String getElementTypeHint() {
        if (elementType.equals(PaperBase.PaperElementType_ChapterIntroduction)) {
            return PaperBase.getPaperElementTypeHint(elementType);
        } else if (elementType.equals(PaperBase.PaperElementType_Question)) {
            return PaperBase.getQuestionTypeHint(elementSubType);
        } else {
            return "其他";
        }
    }

    public String getLastModifyTime() {
        return lastModifyTime;
    }

    public long getPaperId() {
        return paperId;
    }

    public long getPositionId() {
        return positionId;
    }

    /**
     * Also throws NullPointerException when elementType is null.
     */
    public boolean isQuestion(){
        return elementType.equals(PaperBase.PaperElementType_Question);
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setElementDesc(String elementDesc) {
        this.elementDesc = elementDesc;
    }

    public void setElementId(long elementId) {
        this.elementId = elementId;
    }

    public void setElementSubType(String elementSubType) {
        this.elementSubType = elementSubType;
    }

    public void setElementType(String elementType) {
        this.elementType = elementType;
    }

    public void setLastModifyTime(String lastModifyTime) {
        this.lastModifyTime = lastModifyTime;
    }

    public void setPaperId(long paperId) {
        this.paperId = paperId;
    }

    public void setPositionId(long positionId) {
        this.positionId = positionId;
    }
}
