/*
 * Wraps a single ImportTaskItemBean in a BaseResponse; getImportTask returns null when no task has
 * been set.
 */
package cool.welearn.xsz.model.cyvavex;

import cool.welearn.xsz.model.net.BaseResponse;

public class ImportTaskItemResponse extends BaseResponse {
    private ImportTaskItemBean importTask;
    public ImportTaskItemBean getImportTask() {
        return importTask;
    }

    public void setImportTask(ImportTaskItemBean importTask) {
        this.importTask = importTask;
    }

}
