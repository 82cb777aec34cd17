/*
 * Carries one URL entry: a link, a display name and an access method, as plain fields with getters
 * and setters. getUrlHint reads the same urlName field as getUrlName, so the two always return the
 * same value.
 */
package cool.welearn.xsz.model.cyvavex;

public class CyvavexUrlBean{
    private String accessMethod;
    private String urlLink;
    private String urlName;


    public String getAccessMethod() {
        return this.accessMethod;
    }

    public String getUrlHint(){
        return this.urlName;
    }

    public String getUrlLink() {
        return this.urlLink;
    }

    public String getUrlName() {
        return this.urlName;
    }


    public void setAccessMethod(String accessMethod) {
        this.accessMethod = accessMethod;
    }

    public void setUrlLink(String urlLink) {
        this.urlLink = urlLink;
    }

    public void setUrlName(String urlName) {
        this.urlName = urlName;
    }
}
