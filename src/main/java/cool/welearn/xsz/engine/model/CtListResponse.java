/*
 * Response listing course tables; getCtList returns a new empty list when none was set, without
 * storing it.
 */
package cool.welearn.xsz.engine.model;

import java.util.ArrayList;
import java.util.List;

public class CtListResponse extends BaseResponse {

    private List<CtInfoBean> ctList;

    public List<CtInfoBean> getCtList() {
        return ctList == null ? new ArrayList<>() : ctList;
    }

    public void setCtList(List<CtInfoBean> ctList) {
        this.ctList = ctList;
    }
}
