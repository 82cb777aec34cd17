/*
 * Accepts the page when a Form1 or tablecs element is present, or, failing both, a kbLoading
 * element. Otherwise it records code 100100 with a no-data message and rejects the page.
 */
package app.timetable.parse;

import app.parse.BaseParser;
import org.slf4j.LoggerFactory;

import org.jsoup.nodes.Element;

/**
 * Its logger is created when the class is first loaded.
 */
public class TimetableFormChecker extends BaseParser {

    static {
        LoggerFactory.getLogger(TimetableFormChecker.class);
    }

    @Override
    public boolean isPageValid() {
        // 检查课表表格是否存在
        Element timetableTable = document.getElementById("Form1");
        if (timetableTable == null) {
            timetableTable = document.getElementById("tablecs"); // 兼容另一种课表页面
        }

        if (timetableTable == null) {
            // 如果两种课表表格都未找到，再检查是否有加载状态元素
            Element loadingIndicator = document.getElementById("kbLoading");
            if (loadingIndicator == null) {
                ctInfo.getParseResult().code = 100100;
                ctInfo.getParseResult().msg = "无课表数据！登录教务系统后点击「学期理论课表」，看到课表后，再导入"; // 提示信息
                return false;
            }
        }
        // Every accepted page is still marked with code 100103 and a message saying its timetable
        // data is incomplete.
        ctInfo.getParseResult().code = 100103;
        ctInfo.getParseResult().msg = "此页面课表数据不全！请点击右侧「学期理论课表」，看到课表后，再导入";
        return true;
    }
}
