/*
 * Response adding a list of papers to the inherited code and msg.
 */
package cool.welearn.xsz.model.paper;

import cool.welearn.xsz.model.net.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class PaperListResponse extends BaseResponse {

    private List<PaperInfoBean> paperList;

    public List<PaperInfoBean> getPaperList() {
        // Replaces a missing list with an empty one and keeps it, so this getter never returns
        // null.
        if(paperList==null){
            paperList=new ArrayList<>();
        }
        return paperList;
    }

    public void setPaperList(List<PaperInfoBean> paperList) {
        this.paperList = paperList;
    }
}
