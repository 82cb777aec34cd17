/*
 * Recognises a timetable page still showing its loading element kbLoading; it parses nothing and
 * leaves a code and message in ctInfo for both outcomes.
 */
package app.timetable7;

import app.parse.BaseParser;
import org.slf4j.LoggerFactory;

import org.jsoup.nodes.Element;

/**
 * 课表仍在加载（kbLoading）的页面，提示到学期理论课表页再导入
 */
public class LoadingTablePageChecker extends BaseParser {
    static {
      LoggerFactory.getLogger(LoadingTablePageChecker.class);
    }
    /**
     * 先判断是否页面有效
     */
    @Override
    public boolean isPageValid() {
        Element kbTable = document.getElementById("kbLoading");
        if (kbTable != null) {
            ctInfo.getParseResult().code = 100103;
            ctInfo.getParseResult().msg = "此页面课表数据不全！请点击上方：学期理论课表，看到课表后，再导入";
            // Returns true yet records code 100103, which sets this page apart from the 100100
            // no-data branch.
            return true;
        } else {
            ctInfo.getParseResult().code = 100100;
            ctInfo.getParseResult().msg = "无课表数据，请：教务系统 -> 学期理论课表，看到课表后再导入";
            return false;
        }
    }
}
