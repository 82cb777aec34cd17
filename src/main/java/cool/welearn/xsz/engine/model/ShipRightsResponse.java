/*
 * Wraps a list of ShipRightItemBean. Unlike the other list responses here, getRightsList returns
 * null when the field was never set.
 */
package cool.welearn.xsz.engine.model;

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
