/*
 * Response holding FAQ entries; getFaqList returns null, not an empty list, when the payload has
 * none.
 */
package cool.welearn.xsz.engine.model;

import java.util.List;

public class FaqListResponse extends BaseResponse {
    private List<FaqItemBean> faqList;

    public List<FaqItemBean> getFaqList() {
        return faqList;
    }

    public void setFaqList(List<FaqItemBean> faqList) {
        this.faqList = faqList;
    }
}
