/*
 * Response model that adds a ctInfo string to the shared code and msg fields.
 */
package cool.welearn.xsz.engine.model;

public class AddCiResponse extends BaseResponse {
    private String ctInfo;

    public String getCtInfo() {
        return ctInfo;
    }

    public void setCtInfo(String ctInfo) {
        this.ctInfo = ctInfo;
    }
}
