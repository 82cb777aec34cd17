/*
 * Serializable holder for one chapter introduction record: the chapter it belongs to, its creator,
 * an introduction id with matching text, and creation and last-modify times kept as plain strings.
 * It has only getters and setters with no checks or derived values. Each field holds whatever was
 * last set, and the string fields stay null until then.
 */
package cool.welearn.xsz.model.paper;

import java.io.Serializable;

public class ChapterIntroductionBean implements Serializable {

    private long chapterId;
    private String createTime;
    private long creatorId;
    /**
     * This id and the text below are set separately, and nothing here keeps them in step.
     */
    private long introductionMdId;
    private String introductionMdText;
    private String lastModifyTime;


    public long getChapterId() {
        return chapterId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public long getCreatorId() {
        return creatorId;
    }

    public long getIntroductionMdId() {
        return introductionMdId;
    }

    public String getIntroductionMdText() {
        return introductionMdText;
    }

    public String getLastModifyTime() {
        return lastModifyTime;
    }

    public void setChapterId(long chapterId) {
        this.chapterId = chapterId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreatorId(long creatorId) {
        this.creatorId = creatorId;
    }

    public void setIntroductionMdId(long introductionMdId) {
        this.introductionMdId = introductionMdId;
    }

    public void setIntroductionMdText(String introductionMdText) {
        this.introductionMdText = introductionMdText;
    }

    public void setLastModifyTime(String lastModifyTime) {
        this.lastModifyTime = lastModifyTime;
    }
}
