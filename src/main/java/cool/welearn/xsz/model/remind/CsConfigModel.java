/*
 * Pairs a client name with a service name. The constructor sets both, and the setters let either
 * one be replaced later, so the object is mutable.
 */
package cool.welearn.xsz.model.remind;

public class CsConfigModel {

    private String clientName;
    private String serviceName;

    public CsConfigModel(String clientName, String serviceName) {
        this.clientName = clientName;
        this.serviceName = serviceName;
    }

    public String getClientName() {
        return clientName;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setClientName(String clientName) {
        this.clientName = clientName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }
}
