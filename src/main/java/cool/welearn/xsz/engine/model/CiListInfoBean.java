/*
 * Wraps the list of course instances that CtInfoBean parses from its course-instance JSON; the
 * getter hands back a new empty list when none is set.
 */
package cool.welearn.xsz.engine.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CiListInfoBean implements Serializable {
    private List<CiInfoBean> courseInstanceList;

    public List<CiInfoBean> getCourseInstanceList() {
        return courseInstanceList == null ? new ArrayList<>() : courseInstanceList;
    }

    public void setCourseInstanceList(List<CiInfoBean> courseInstanceList) {
        this.courseInstanceList = courseInstanceList;
    }
}
