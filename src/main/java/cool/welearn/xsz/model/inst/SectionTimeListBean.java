/*
 * Keeps an ordered list of section times and derives the overall begin time from its first item
 * and the end time from an item chosen by TimetableHelper.listItemFromEnd.
 */
package cool.welearn.xsz.model.inst;

import app.timetable.TimetableHelper;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SectionTimeListBean implements Serializable {
    private List<SectionTimeItemBean> sectionTimeList;

    public SectionTimeListBean(){
        sectionTimeList=new ArrayList<>();
    }

    public String getBeginTime() {
        // Calling getSectionTimeList first replaces a null list with an empty one, so the direct
        // field access below cannot meet null; an empty list gives an empty string.
        if(getSectionTimeList().size()<=0){
            return "";
        }
        return sectionTimeList.get(0).getBeginTime();
    }

    public String getEndTime() {
        if(getSectionTimeList().size()<=0){
            return "";
        }
        // The item used is the one TimetableHelper.listItemFromEnd returns for offset -1, and its
        // getEndTime turns a null end time into an empty string.
        return TimetableHelper
                .listItemFromEnd(sectionTimeList,-1)
                .getEndTime();
    }

    public List<SectionTimeItemBean> getSectionTimeList() {
        if(sectionTimeList==null){
            sectionTimeList=new ArrayList<>();
        }
        return sectionTimeList;
    }

    public void setSectionTimeList(List<SectionTimeItemBean> sectionTimeList) {
        this.sectionTimeList = sectionTimeList;
    }
}
