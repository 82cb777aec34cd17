/*
 * Records which extra details a cell displays: the classroom flag starts on and the teacher flag
 * starts off, and both are plain Serializable booleans.
 */
package cool.welearn.xsz.model.ct.set;

import java.io.Serializable;

public class CellContentBean implements Serializable {
    private boolean classroom = true;
    private boolean teacher = false;

    public boolean isClassroom() {
        return classroom;
    }


    public boolean isTeacher() {
        return teacher;
    }

    public void setClassroom(boolean classroom) {
        this.classroom = classroom;
    }

    public void setTeacher(boolean teacher) {
        this.teacher = teacher;
    }
}
