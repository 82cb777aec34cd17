/*
 * Extends BaseResponse with an importTaskId; its getter returns an empty string instead of null
 * when no id was set.
 */
package cool.welearn.xsz.engine.model;

public class ImportTaskIdResponse extends BaseResponse {
    private String importTaskId;

    public String getImportTaskId() {
        return importTaskId == null ? "" : importTaskId;
    }

    public void setImportTaskId(String importTaskId) {
        this.importTaskId = importTaskId;
    }
}
