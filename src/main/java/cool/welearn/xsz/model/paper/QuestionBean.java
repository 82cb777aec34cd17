/*
 * Serializable record of one question: its type, its creator, and three id-and-text pairs for the
 * question, its answer and its explanation, plus creation and last-modify times as strings. It has
 * only plain getters and setters with no checks or derived values. Each field holds whatever was
 * last set, and the string fields stay null until then.
 */
package cool.welearn.xsz.model.paper;

import java.io.Serializable;

public class QuestionBean implements Serializable {

    /**
     * Each id here is stored apart from its text, and nothing keeps an id and its text consistent.
     */
    private long answerMdId;
    private String answerMdText;
    private String createTime;
    private long creatorId;
    private long explanationMdId;
    private String explanationMdText;
    private String lastModifyTime;
    private long questionId;
    private long questionMdId;
    private String questionMdText;
    /**
     * Question type string. PaperBase.getQuestionTypeHint turns the values listed in
     * PaperBase.QuestionTypeList into display text and returns an empty string for any other
     * value.
     */
    private String type;

    public long getAnswerMdId() {
        return answerMdId;
    }

    public String getAnswerMdText() {
        return answerMdText;
    }

    public String getCreateTime() {
        return createTime;
    }

    public long getCreatorId() {
        return creatorId;
    }

    public long getExplanationMdId() {
        return explanationMdId;
    }

    public String getExplanationMdText() {
        return explanationMdText;
    }

    public String getLastModifyTime() {
        return lastModifyTime;
    }

    public long getQuestionId() {
        return questionId;
    }

    public long getQuestionMdId() {
        return questionMdId;
    }

    public String getQuestionMdText() {
        return questionMdText;
    }

    public String getType() {
        return type;
    }

    public void setAnswerMdId(long answerMdId) {
        this.answerMdId = answerMdId;
    }

    public void setAnswerMdText(String answerMdText) {
        this.answerMdText = answerMdText;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setCreatorId(long creatorId) {
        this.creatorId = creatorId;
    }

    public void setExplanationMdId(long explanationMdId) {
        this.explanationMdId = explanationMdId;
    }

    public void setExplanationMdText(String explanationMdText) {
        this.explanationMdText = explanationMdText;
    }

    public void setLastModifyTime(String lastModifyTime) {
        this.lastModifyTime = lastModifyTime;
    }

    public void setQuestionId(long questionId) {
        this.questionId = questionId;
    }

    public void setQuestionMdId(long questionMdId) {
        this.questionMdId = questionMdId;
    }

    public void setQuestionMdText(String questionMdText) {
        this.questionMdText = questionMdText;
    }

    public void setType(String type) {
        this.type = type;
    }
}
