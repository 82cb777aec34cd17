/*
 * Count of questions of one type. PaperElementListResponse.statQuestion fills it with the type's
 * display hint rather than its raw key.
 */
package cool.welearn.xsz.model.paper;

import app.timetable.ParseUtils;

public class QuestionStatBean {

    private int questionCount;
    private String questionType;

    public int getQuestionCount() {
        return questionCount;
    }

    /**
     * Joins "共", the count and "道", so a count of 3 yields "共3道".
     */
    public String getQuestionCountHint() {
        return ParseUtils.newBuilderFrom("共").append(String.valueOf(questionCount)).append("道").toString();
    }

    public String getQuestionType() {
        return questionType;
    }

    public void setQuestionCount(int questionCount) {
        this.questionCount = questionCount;
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }
}
