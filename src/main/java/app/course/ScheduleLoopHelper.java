package app.course;

import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;
import com.velnovik.parser.cyvavex.bean.ct.CtInfo;
import com.velnovik.parser.cyvavex.bean.grade.GradeInfo;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

/**
 * Steps shared by the parsers' loops: the update part of a loop that builds one course per pass,
 * and the cell step of the grade tables.
 */
public class ScheduleLoopHelper {

    /**
     * Hands the course built in this pass to the table (courses of the same name are merged into
     * one) and returns the next loop index, {@code index + step}.
     */
    public static int mergeAndAdvance(CtInfo ctInfo, CourseInstance courseInstance, int index, int step) {
        ctInfo.getCourseInstanceJson().mergeCourseInstance(courseInstance);
        return index + step;
    }

    /**
     * Stores the text of {@code gradeCell} as the grade (score) and returns {@code cells.get(next)},
     * the cell the caller reads next.
     */
    public static Element fillGrade(Element gradeCell, GradeInfo gradeInfo, Elements cells, int next) {
        gradeInfo.setGrade(gradeCell.text().trim());
        return cells.get(next);
    }
}
