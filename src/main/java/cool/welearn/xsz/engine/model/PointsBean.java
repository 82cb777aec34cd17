/*
 * Holds three strings and has no setters. getLead and getText map null to an empty string, while
 * getImg can return null.
 */
package cool.welearn.xsz.engine.model;

public class PointsBean {
    private String img;
    private String lead;
    private String text;

    public String getImg() {
        return img;
    }

    public String getLead() {
        return lead == null ? "" : lead;
    }

    public String getText() {
        return text == null ? "" : text;
    }
}
