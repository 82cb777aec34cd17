/*
 * An FAQ answer: a brief text plus a list of PointsBean entries. The list is stored and returned
 * by reference, not copied.
 */
package cool.welearn.xsz.model.help;

import java.util.List;

public class AnswerBean {
    private String brief;
    private List<PointsBean> points;

    public String getBrief() {
        return brief;
    }

    public List<PointsBean> getPoints() {
        return points;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public void setPoints(List<PointsBean> points) {
        this.points = points;
    }
}
