/*
 * One FAQ entry with ids, a category, a question, a sample and a structured answer.
 */
package cool.welearn.xsz.model.help;

import app.util.JsonUtils;

public class FaqItemBean {
    private long faqId;
    private long instId;
    private String cat;
    private String question;
    private String sample;
    private AnswerBean answer;

    /**
     * Returns the answer serialized to a JSON string through JsonUtils.toJson, not the AnswerBean
     * itself, so this getter and setAnswer differ in type. Callers that need the points must parse
     * the string back.
     */
    public String getAnswer() {
        return JsonUtils.toJson(answer);
    }

    public String getCat() {
        return cat;
    }

    public long getFaqId() {
        return faqId;
    }

    public long getInstId() {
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

    public void setFaqId(long faqId) {
        this.faqId = faqId;
    }

    public void setInstId(long instId) {
        this.instId = instId;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setSample(String sample) {
        this.sample = sample;
    }
}
