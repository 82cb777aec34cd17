/*
 * Response carrying the FAQ as a list of FaqItemBean entries; the list is handed back by reference
 * and reads null when unset.
 */
package cool.welearn.xsz.model.help;

import cool.welearn.xsz.model.net.BaseResponse;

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
