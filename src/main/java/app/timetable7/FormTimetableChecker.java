/*
 * Decides whether a page with an element of id Form1 counts as valid, writing a result code and a
 * prompt for the user into the shared parse result in either case.
 */
package app.timetable7;

import app.parse.BaseParser;
import org.slf4j.LoggerFactory;

public class FormTimetableChecker extends BaseParser {
    static {
        LoggerFactory.getLogger(FormTimetableChecker.class);
    }

    @Override
    public boolean isPageValid() {
        if (this.document.getElementById("Form1") != null) {
            this.ctInfo.getParseResult().code = 100103;
            this.ctInfo.getParseResult().msg = "此页面课表数据不全！请点击右上角「学期理论课表」，看到课表后，再导入";
            return true;
        }
        this.ctInfo.getParseResult().code = 100100;
        this.ctInfo.getParseResult().msg = "无课表数据！登录教务系统后点击「学期理论课表」，看到课表后，再导入";
        return false;
    }
}
