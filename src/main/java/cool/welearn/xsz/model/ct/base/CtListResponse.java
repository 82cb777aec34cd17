/*
 * Response carrying a list of CtInfoBean alongside the BaseResponse fields.
 */
package cool.welearn.xsz.model.ct.base;

import cool.welearn.xsz.model.net.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class CtListResponse extends BaseResponse {

    private List<CtInfoBean> ctList;

    public List<CtInfoBean> getCtList() {
        // A null list is replaced by an empty ArrayList that is kept in the field, so the getter
        // never returns null and additions to the list persist.
        if (ctList == null) {
            ctList = new ArrayList<>();
        }
        return ctList;
    }

    public void setCtList(List<CtInfoBean> ctList) {
        this.ctList = ctList;
    }
}
