/*
 * Extends BaseResponse with a list of ImportTaskItemBean records. getImportTaskList substitutes a
 * new empty ArrayList for a null field, so changes made to that substitute are not stored back.
 */
package cool.welearn.xsz.engine.model;

import java.util.ArrayList;
import java.util.List;

public class ImportTaskResponse extends BaseResponse {
    private List<ImportTaskItemBean> importTaskList;

    public List<ImportTaskItemBean> getImportTaskList() {
        return importTaskList == null ? new ArrayList<>() : importTaskList;
    }

    public void setImportTaskList(List<ImportTaskItemBean> importTaskList) {
        this.importTaskList = importTaskList;
    }
}
