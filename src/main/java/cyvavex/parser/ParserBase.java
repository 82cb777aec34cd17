/*
 * Holds the page document, a grade table and a CollegeYearSemester helper as public fields.
 * validate always returns true, while prepare and parse have empty bodies.
 */
package cyvavex.parser;

import com.velnovik.parser.cyvavex.bean.grade.GradeTable;

import app.normalize.CollegeYearSemester;

import org.jsoup.nodes.Document;

public class ParserBase {


    /**板面数据*/
    public Document document = null;

    /**成绩数据*/
    public GradeTable gradeTable = null;

    public CollegeYearSemester helper = new CollegeYearSemester();
    /**
     * 板面识别
     */
    public boolean validate() {
        return true;
    }

    public void prepare() {

    }

    public void parse() {

    }
}
