/*
 * Serializable record of a course entered locally: name, teacher, classroom, and a begin and end
 * index. All five values come in through the constructor and can later be changed by setters. The
 * string getters turn null into an empty string, while the two indices are returned unchanged.
 */
package cool.welearn.xsz.model.ci;

import java.io.Serializable;

public class LocalCiInfoModel implements Serializable {
    private int beginIndex;
    private String classRoom;
    private String courseName;
    private int endIndex;
    private String teacherName;

    /**
     * No checks run here: null strings are stored and later read back as empty, and nothing
     * requires beginIndex to be at most endIndex.
     */
    public LocalCiInfoModel(String courseName, String teacherName, int beginIndex, int endIndex, String classRoom) {
        this.courseName = courseName;
        this.teacherName = teacherName;
        this.beginIndex = beginIndex;
        this.endIndex = endIndex;
        this.classRoom = classRoom;
    }

    public int getBeginIndex() {
        return beginIndex;
    }

    public String getClassRoom() {
        return classRoom == null ? "" : classRoom;
    }

    public String getCourseName() {
        return courseName == null ? "" : courseName;
    }

    public int getEndIndex() {
        return endIndex;
    }

    public String getTeacherName() {
        return teacherName == null ? "" : teacherName;
    }

    public void setBeginIndex(int index) {
        beginIndex = index;
    }

    public void setClassRoom(String room) {
        classRoom = room;
    }

    public void setCourseName(String name) {
        courseName = name;
    }

    public void setEndIndex(int index) {
        endIndex = index;
    }

    public void setTeacherName(String name) {
        teacherName = name;
    }
}
