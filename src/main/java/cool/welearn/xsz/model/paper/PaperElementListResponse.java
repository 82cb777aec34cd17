/*
 * Response holding the elements of a paper, with statQuestion to count the question elements per
 * question type for display.
 */
package cool.welearn.xsz.model.paper;

import cool.welearn.xsz.model.net.BaseResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class PaperElementListResponse extends BaseResponse {

    /**
     * Starts as an empty list, so statQuestion on a fresh response returns an empty result instead
     * of failing.
     */
    private List<PaperElementBean> elementList = new ArrayList<>();

    public List<PaperElementBean> getElementList() {
        return elementList;
    }

    public void setPaperList(List<PaperElementBean> elementList) {
        this.elementList = elementList;
    }

    public List<QuestionStatBean> statQuestion() {
        List<QuestionStatBean> questionStatList = new ArrayList<>();
        // The TreeMap sorts keys by subtype string, so results come out in that order rather than
        // QuestionTypeList order; for example, Choice_Multi comes before FillBlank.
        Map<String, Integer> tmpQuestionStatMap = new TreeMap<>();
        for (PaperElementBean ele : elementList) {
            if(!ele.isQuestion()){
                continue;
            }
            String key = ele.getElementSubType();
            if (tmpQuestionStatMap.containsKey(key)) {
                tmpQuestionStatMap.put(key, tmpQuestionStatMap.get(key) + 1);
            } else {
                tmpQuestionStatMap.put(key, 1);
            }
        }
        for (String key : tmpQuestionStatMap.keySet()) {
            QuestionStatBean bean = new QuestionStatBean();
            bean.setQuestionType(PaperBase.getQuestionTypeHint(key));
            bean.setQuestionCount(tmpQuestionStatMap.get(key));
            questionStatList.add(bean);
        }
        return questionStatList;
    }
}
