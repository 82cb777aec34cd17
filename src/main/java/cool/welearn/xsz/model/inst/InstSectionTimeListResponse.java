/*
 * Wraps a list of section time beans in a BaseResponse.
 */
package cool.welearn.xsz.model.inst;

import cool.welearn.xsz.model.net.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class InstSectionTimeListResponse extends BaseResponse {

    private List<InstSectionTimeBean> instSectionTimeList;

    public List<InstSectionTimeBean> getInstSectionTimeList() {
        // A null list is replaced once by an empty ArrayList kept in the field, so callers can
        // iterate without a null check and later calls get the same instance.
        if(instSectionTimeList==null){
            instSectionTimeList=new ArrayList<>();
        }
        return instSectionTimeList;
    }

    public void setInstSectionTimeList(List<InstSectionTimeBean> instSectionTimeList) {
        this.instSectionTimeList = instSectionTimeList;
    }

}
