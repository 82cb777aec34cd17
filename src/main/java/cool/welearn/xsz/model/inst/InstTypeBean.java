/*
 * Plain holder pairing an institution name, type code and id; the constructor sets all three, and
 * the setters can change each one afterwards.
 */
package cool.welearn.xsz.model.inst;

public class InstTypeBean {

    private String instName;
    private String instType;
    private long instId;

    /**
     * The argument order is name, type, id; both strings have the same type, so swapping them
     * still compiles.
     */
    public InstTypeBean(String instName, String instType, long instId) {
        this.instName = instName;
        this.instType = instType;
        this.instId = instId;
    }

    public long getInstId() {
        return instId;
    }

    public void setInstId(long instId) {
        this.instId = instId;
    }

    public String getInstName() {
        return instName;
    }

    public void setInstName(String instName) {
        this.instName = instName;
    }

    public String getInstType() {
        return instType;
    }

    public void setInstType(String instType) {
        this.instType = instType;
    }
}
