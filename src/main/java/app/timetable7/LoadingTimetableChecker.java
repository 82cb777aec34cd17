/*
 * Treats a page holding the element with id kbLoading as valid, and in both outcomes overwrites
 * the shared parse result's code and the message shown to the user.
 */
package app.timetable7;

import app.parse.BaseParser;
import org.slf4j.LoggerFactory;

public class LoadingTimetableChecker extends BaseParser {
    static {
        LoggerFactory.getLogger(LoadingTimetableChecker.class);
    }

    @Override
    public boolean isPageValid() {
        if (this.document.getElementById("kbLoading") != null) {
            this.ctInfo.getParseResult().code = 100103;
            this.ctInfo.getParseResult().msg = "此页面课表数据不全！请点击右方：学期理论课表，看到课表后，再导入";
            return true;
        }
        this.ctInfo.getParseResult().code = 100100;
        this.ctInfo.getParseResult().msg = "无课表数据，请：教务系统 -> 学期理论课表，看到课表后再导入";
        return false;
    }
}
