/*
 * Serializable wrapper around a list of SectionTimeItemBean. When the field is null,
 * getSectionTimeList returns a new empty ArrayList, so items added to that list are not kept in
 * this object.
 */
package cool.welearn.xsz.engine.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SectionTimeListBean implements Serializable {
    private List<SectionTimeItemBean> sectionTimeList;

    public List<SectionTimeItemBean> getSectionTimeList() {
        return sectionTimeList == null ? new ArrayList<>() : sectionTimeList;
    }

    public void setSectionTimeList(List<SectionTimeItemBean> sectionTimeList) {
        this.sectionTimeList = sectionTimeList;
    }
}
