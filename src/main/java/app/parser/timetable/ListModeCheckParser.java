/*
 * Detects the grid view by the presence of kcb_container. In that case it reports the page as
 * valid but sets code 100104 and a message asking the user to switch to list mode. Any other page
 * gets code 100100 with navigation guidance and is rejected.
 */
package app.parser.timetable;

import app.normalize.ParseResult;
import app.parse.BaseParser;

import org.slf4j.LoggerFactory;

/**
 * 检查课表页面，提示切换到「列表模式」后再导入
 */
public class ListModeCheckParser extends BaseParser  {
    static { LoggerFactory.getLogger(ListModeCheckParser.class); }
    @Override
    public boolean isPageValid() {
        if (document.getElementById("kcb_container") != null) {
            ParseResult parseResult = ctInfo.getParseResult();
            parseResult.code= 100104;
            parseResult.msg="当前页面课表数据不全，轻触顶部「列表模式」，看到课表后再导入";
            // Returns true although it sets a prompt, so this page still counts as valid while the
            // message asks for list mode.
            return true;
        }
        ctInfo.getParseResult().code=100100;
        ctInfo.getParseResult().msg =
                "无课表数据！请依次：教务办事服务大厅 -> 我的本研课表 -> 我的课表 -> 列表模式，看到课表后再导入";
        return false;
    }
}
