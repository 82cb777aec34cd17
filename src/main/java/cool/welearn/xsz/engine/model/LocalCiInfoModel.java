/*
 * Holds one entry of courseName, teacherName, classRoom and a beginIndex and endIndex pair,
 * created through its five-argument constructor. It is Serializable, and its fields stay mutable
 * through setters.
 */
package cool.welearn.xsz.engine.model;

import java.io.Serializable;

public class LocalCiInfoModel implements Serializable {
    private String courseName;
    private String teacherName;
    private int beginIndex;
    private int endIndex;
    private String classRoom;


    /**
     * Stores the values as given and does not compare beginIndex with endIndex. A caller that
     * relies on ordered indices, such as 3 then 4, must supply them in that order.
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

    /**
     * String getters map null to an empty string. The int indices cannot be null and hold whatever
     * the constructor or setters last stored.
     */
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

    public void setBeginIndex(int beginIndex) {
        this.beginIndex = beginIndex;
    }

    public void setClassRoom(String classRoom) {
        this.classRoom = classRoom;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public void setEndIndex(int endIndex) {
        this.endIndex = endIndex;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }
}
