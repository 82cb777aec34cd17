/*
 * Recognises the Ant Design single-week timetable view. The page must have a link button in a card
 * header whose trimmed text is exactly 回到当前周, and a table inside a spin container. If either is
 * missing, the page is rejected with code 100100 and a hint on where to open the full timetable.
 * When both are present the page is accepted, but the result is left at code 100103 with a message
 * that only one week is shown.
 */
package app.parser.antdesign;

import app.parse.BaseParser;
import org.slf4j.LoggerFactory;

import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class AntCurrentWeekParser extends BaseParser {
    static {
        LoggerFactory.getLogger(AntCurrentWeekParser.class);
    }

    @Override
    public boolean isPageValid() {
        Element btn = null;
        Elements elements = document.select("div > div.ant-card-head > div > div.ant-card-extra > button.ant-btn.ant-btn-link");
        for (Element element : elements) {
            if (element.text().trim().equals("回到当前周")) {
                btn = element;
                break;
            }
        }
        if (btn == null) {
            ctInfo.getParseResult().code = 100100;
            ctInfo.getParseResult().msg = "无课表数据！您可以：教务系统 -> 我的课表 -> 更多，课表展示完整后再导入。";
            return false;
        }
        Element scheduleTable = document.select("div.ant-spin-nested-loading > div.ant-spin-container table").first();
        if (scheduleTable == null) {
            ctInfo.getParseResult().code = 100100;
            ctInfo.getParseResult().msg = "无课表数据！您可以：教务系统 -> 我的课表 -> 更多，课表展示完整后再导入。";
            return false;
        }
        ctInfo.getParseResult().code = 100103;
        ctInfo.getParseResult().msg = "此页面只有一周的数据，轻触右上角「更多」显示完整课表后，再导入";
        return true;
    }
}
