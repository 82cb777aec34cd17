/*
 * Response that carries the list of rights items in rightsList beside the BaseResponse fields; the
 * list reference is stored and returned unchanged.
 */
package cool.welearn.xsz.model.membership;

import cool.welearn.xsz.model.net.BaseResponse;

import java.util.List;

public class ShipRightsResponse extends BaseResponse {
    private List<ShipRightItemBean> rightsList;

    public List<ShipRightItemBean> getRightsList() {
        return rightsList;
    }

    public void setRightsList(List<ShipRightItemBean> rightsList) {
        this.rightsList = rightsList;
    }
}
