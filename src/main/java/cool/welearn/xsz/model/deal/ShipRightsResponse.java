/*
 * Wraps the list of membership rights, with one ShipRightItemBean for each function. The list
 * reference is stored and returned as given and is null until set.
 */
package cool.welearn.xsz.model.deal;

import cool.welearn.xsz.model.net.BaseResponse;

import java.util.List;

/**
 * 获取权益
 */
public class ShipRightsResponse extends BaseResponse {
    private List<ShipRightItemBean> rightsList;

    public List<ShipRightItemBean> getRightsList() {
        return rightsList;
    }

    public void setRightsList(List<ShipRightItemBean> rightsList) {
        this.rightsList = rightsList;
    }
}
