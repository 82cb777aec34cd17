/*
 * Decides whether the page holds an element with id "Form1" and, in both outcomes, writes a result
 * code and a user-facing message into the shared parse result.
 */
package app.timetable7;

import org.jsoup.nodes.Element;

import app.parse.BaseParser;
import org.slf4j.LoggerFactory;

/**
 * 检查页面是否是课表页面
 */
public class CourseTableFormChecker extends BaseParser {
    static {
        LoggerFactory.getLogger(CourseTableFormChecker.class);
    }

    @Override
    public boolean isPageValid() {
        Element ele = document.getElementById("Form1");
        // Finding the form still returns true, but code 100103 marks the data as incomplete.
        if (ele != null) {
            ctInfo.getParseResult().code = 100103;
            ctInfo.getParseResult().msg = "此页面课表数据不全！请点击右侧「学期理论课表」，看到课表后，再导入";
            return true;
        }
        ctInfo.getParseResult().code = 100100;
        ctInfo.getParseResult().msg = "无课表数据！登录教务系统后点击「学期理论课表」，看到课表后，再导入";
        return false;
    }
}
