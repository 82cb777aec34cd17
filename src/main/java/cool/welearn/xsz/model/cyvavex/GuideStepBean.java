/*
 * Groups a brief label with an ordered list of GuidePointBean entries; getPoints returns the
 * stored list as is, which stays null until setPoints is called.
 */
package cool.welearn.xsz.model.cyvavex;

import java.util.List;

public class GuideStepBean {
    private String brief;
    private List<GuidePointBean> points;

    public String getBrief() {
        return brief;
    }

    public List<GuidePointBean> getPoints() {
        return points;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public void setPoints(List<GuidePointBean> points) {
        this.points = points;
    }
}
