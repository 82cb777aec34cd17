/*
 * Wraps an institution's semester list in a BaseResponse and can flatten it to plain semester
 * names.
 */
package cool.welearn.xsz.model.inst;

import cool.welearn.xsz.model.net.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class SemesterResponse extends BaseResponse {

    private List<SemesterItemBean> semesterList;

    public List<SemesterItemBean> getSemesterList() {
        if(semesterList==null){
            semesterList=new ArrayList<>();
        }
        return semesterList;
    }

    /**
     * Builds a new list on each call in the same order as getSemesterList; entries with a null
     * semester become empty strings, and an unset list gives an empty result.
     */
    public List<String> getSemesterStringList() {
        ArrayList<String> stringList=new ArrayList<>();
        for(SemesterItemBean itemBean:getSemesterList()){
            stringList.add(itemBean.getSemester());
        }
        return stringList;
    }

    public void setSemesterList(List<SemesterItemBean> semesterList) {
        this.semesterList = semesterList;
    }
}
