/*
 * Mutable pair of a client name and a service name. It has only the two-argument constructor, and
 * the setters can replace either value later.
 */
package cool.welearn.xsz.engine.model;

public class CSConfigModel {
    private String clientName;

    private String serviceName;

    public CSConfigModel(String clientName, String serviceName) {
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
