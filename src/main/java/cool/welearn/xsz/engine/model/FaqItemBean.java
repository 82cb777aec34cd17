/*
 * FAQ entry with a category, ids, question and sample text, plus a structured AnswerBean. The
 * answer goes in as an object but comes out of getAnswer as JSON text produced by JsonUtils, so
 * callers who need the brief or the points must parse it again.
 */
package cool.welearn.xsz.engine.model;

import app.util.JsonUtils;

public class FaqItemBean {
    private String cat;
    private String faqId;
    private String instId;
    private AnswerBean answer;
    private String question;
    private String sample;

    public String getAnswer() {
        // Serializes on each call; with no answer set, the result is whatever JsonUtils returns
        // for null.
        return JsonUtils.toJson(answer);
    }

    public String getCat() {
        return cat;
    }

    public String getFaqId() {
        return faqId;
    }

    public String getInstId() {
        return instId;
    }

    public String getQuestion() {
        return question;
    }

    public String getSample() {
        return sample;
    }

    public void setAnswer(AnswerBean answer) {
        this.answer = answer;
    }

    public void setCat(String cat) {
        this.cat = cat;
    }

    public void setFaqId(String faqId) {
        this.faqId = faqId;
    }

    public void setInstId(String instId) {
        this.instId = instId;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setSample(String sample) {
        this.sample = sample;
    }
}
