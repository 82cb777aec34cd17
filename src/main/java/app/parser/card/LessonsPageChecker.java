/*
 * Performs the same check keyed on an element with id lessons: when found, the page is recognized
 * but reported as unsupported with code 100004; when absent, it records code 100100 and returns
 * false.
 */
package app.parser.card;

import app.parse.BaseParser;
import org.slf4j.LoggerFactory;

public class LessonsPageChecker extends BaseParser {
    static {
        LoggerFactory.getLogger(LessonsPageChecker.class);
    }

    @Override
    public boolean isPageValid() {
        // 查找 lessons 元素
        if(document.getElementById("lessons") != null) {
            ctInfo.getParseResult().code = 100004;
            ctInfo.getParseResult().msg = "暂不支持此格式课表的解析！请返回「我的课表」直接导入";
            return true;
        }

        ctInfo.getParseResult().code = 100100;
        ctInfo.getParseResult().msg = "无课表数据。请依次：教务系统 -> 我的课表，课表展示完整后再导入！";
        return false;
    }
}
