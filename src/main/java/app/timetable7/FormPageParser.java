/*
 * Accepts a page only when it has an element with id Form1, and in both cases writes a code and
 * message into ctInfo's parse result: 100100 when it is missing, 100103 when it is found.
 */
package app.timetable7;

import org.jsoup.nodes.Element;

import app.parse.BaseParser;
import org.slf4j.LoggerFactory;

public class FormPageParser extends BaseParser {
    static {
        LoggerFactory.getLogger(FormPageParser.class);
    }
    @Override
    public boolean isPageValid() {
        Element element = document.getElementById("Form1");
        if (null == element) {
            ctInfo.getParseResult().code = 100100;
            ctInfo.getParseResult().msg = "无课表数据！登录教务系统后点击「学期理论课表」，看到课表后，再导入";
            return false;
        }
        ctInfo.getParseResult().code = 100103;
        ctInfo.getParseResult().msg = "此页面课表数据不全！请点击右上角「学期理论课表」，看到课表后，再导入";
        return true;
    }
}
