/*
 * Wraps a list of import tasks in a BaseResponse.
 */
package cool.welearn.xsz.model.cyvavex;

import cool.welearn.xsz.model.net.BaseResponse;

import java.util.ArrayList;
import java.util.List;

public class ImportTaskResponse extends BaseResponse {
    private List<ImportTaskItemBean> importTaskList;

    public List<ImportTaskItemBean> getImportTaskList() {
        // Replaces a null list with a new empty ArrayList stored in the field, so later calls
        // return that same list and any items added to it are kept.
        if(importTaskList==null){
            importTaskList=new ArrayList<>();
        }
        return importTaskList;
    }

    public void setImportTaskList(List<ImportTaskItemBean> importTaskList) {
        this.importTaskList = importTaskList;
    }

}
