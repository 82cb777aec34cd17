/*
 * Extends BaseResponse with the numeric id of a single import task; the id stays 0 until it is
 * set.
 */
package cool.welearn.xsz.model.cyvavex;

import cool.welearn.xsz.model.net.BaseResponse;

public class ImportTaskIdResponse extends BaseResponse {
    private long importTaskId;

    public long getImportTaskId() {
        return importTaskId;
    }

    public void setImportTaskId(long importTaskId) {
        this.importTaskId = importTaskId;
    }
}
