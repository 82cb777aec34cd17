/*
 * Response adding one question to the inherited code and msg; getQuestion returns null until it is
 * set.
 */
package cool.welearn.xsz.model.paper;

import cool.welearn.xsz.model.net.BaseResponse;

public class QuestionResponse  extends BaseResponse {

    private QuestionBean question;


    public QuestionBean getQuestion() {
        return question;
    }

    public void setQuestion(QuestionBean question) {
        this.question = question;
    }
}
