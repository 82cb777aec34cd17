/*
 * One point of an FAQ answer: an image, a lead and a text. lead and text read "" when null, while
 * img is returned as is and may be null.
 */
package cool.welearn.xsz.model.help;

public class PointsBean {
    private String img;
    private String lead;
    private String text;

    public String getImg() {
        return img;
    }

    public String getLead() {
        if (lead == null) {
            return "";
        }
        return lead;
    }

    public String getText() {
        if (text == null) {
            return "";
        }
        return text;
    }
}
