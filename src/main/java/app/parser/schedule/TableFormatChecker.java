/*
 * Detects the grid view #courseTable and reports the page valid, yet stores code 100100 and asks
 * for the list view. Without that table, it reports invalid and points to the list page.
 */
package app.parser.schedule;

import app.parse.BaseParser;
import org.slf4j.LoggerFactory;

/**
 * 检测网格形式的课表页面，并提示改用列表形式查看
 */
public class TableFormatChecker extends BaseParser {
    static {
        LoggerFactory.getLogger(TableFormatChecker.class);
    }

    @Override
    public boolean isPageValid() {
        if (document.selectFirst("#courseTable") != null) {
            ctInfo.getParseResult().code = 100100;
            ctInfo.getParseResult().msg = "当前格式的课表数据不准确！请点击顶部「按列表形式查看课表」，课表展示完整后再导入！";
            return true;
        }
        ctInfo.getParseResult().code = 100100;
        ctInfo.getParseResult().msg = "无课表数据。请：教务系统 -> 个人教务 -> 授课信息 -> 历年学期课表 -> 按列表形式查看课表，再导入！";
        return false;
    }
}
