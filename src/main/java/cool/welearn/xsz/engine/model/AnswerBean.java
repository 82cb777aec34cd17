/*
 * Holds an answer as a brief string plus a list of PointsBean entries; FaqItemBean stores one and
 * serializes it to JSON.
 */
package cool.welearn.xsz.engine.model;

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
