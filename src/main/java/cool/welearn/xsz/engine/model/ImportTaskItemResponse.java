/*
 * Extends BaseResponse with one ImportTaskItemBean; getImportTask returns null when nothing was
 * set.
 */
package cool.welearn.xsz.engine.model;

public class ImportTaskItemResponse extends BaseResponse {
    private ImportTaskItemBean importTask;

    public ImportTaskItemBean getImportTask() {
        return importTask;
    }

    public void setImportTask(ImportTaskItemBean importTask) {
        this.importTask = importTask;
    }
}
