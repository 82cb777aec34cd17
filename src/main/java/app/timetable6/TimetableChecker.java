/*
 * Looks for an element with id timetable. If it is present, the page is accepted but the result
 * says this format is not supported yet; otherwise the page is rejected with the no-timetable
 * result.
 */
package app.timetable6;

import app.parse.BaseParser;
import org.slf4j.LoggerFactory;

import org.jsoup.nodes.Element;

/**
 * 尝试校验网页是否为有效课表
 */
public class TimetableChecker extends BaseParser {
    static {
        LoggerFactory.getLogger(TimetableChecker.class);
    }

    @Override
    public boolean isPageValid() {
        Element tableElem = document.getElementById("timetable");
        if (tableElem != null) {  //含有课表
            ctInfo.getParseResult().code = 100004;
            ctInfo.getParseResult().msg = "暂不支持此格式的课表解析！请登录教务管理系统找到「本学期课表」后直接导入";
            return true;
        }
        ctInfo.getParseResult().code = 100100;
        ctInfo.getParseResult().msg = "无课表数据。请登录教务管理系统找到「本学期课表」后，再导入！";
        return false;
    }
}
