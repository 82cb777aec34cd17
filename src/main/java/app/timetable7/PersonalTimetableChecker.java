/*
 * Accepts the 我的课表 page that shows the same `table.el-table__body` but incomplete data, flagging
 * it with code 100103 and a redirect message. Otherwise it sets code 100100 and returns false.
 */
package app.timetable7;

import app.parse.BaseParser;
import org.slf4j.LoggerFactory;

/**
 * 个人课表（我的选课）
 */
public class PersonalTimetableChecker extends BaseParser {

    static {
        LoggerFactory.getLogger(PersonalTimetableChecker.class);
    }

    @Override
    public boolean isPageValid() {
        if (document.select("table.el-table__body").first()!=null && document.selectFirst("span:containsOwn(我的课表)")!=null) {
            ctInfo.getParseResult().code = 100103;
            ctInfo.getParseResult().msg = "此页面课表数据不全！请点击右侧：我的选课 -> 个人课表，看到课表后，再导入";
            return true;
        }

        ctInfo.getParseResult().code = 100100;
        ctInfo.getParseResult().msg = "无课表数据，请：登录教务系 -> 我的选课 -> 个人课表，看到课表后再导入";
        return false;
    }

}
