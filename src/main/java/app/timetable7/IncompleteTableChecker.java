/*
 * Accepts a page that has a Form1 element but marks it with code 100103 and a message that its
 * timetable data is incomplete; any other page is rejected with code 100100.
 */
package app.timetable7;

import app.parse.BaseParser;
import org.slf4j.LoggerFactory;

public class IncompleteTableChecker extends BaseParser {
  static {
    LoggerFactory.getLogger(IncompleteTableChecker.class);
  }

  @Override
  public boolean isPageValid() {
    if (document.getElementById("Form1") != null) {
      ctInfo.getParseResult().code = 100103;
      ctInfo.getParseResult().msg = "此页面课表数据不全！请点击右上角「学期理论课表」，看到课表后，再导入";
      return true;
    }
    ctInfo.getParseResult().code = 100100;
    ctInfo.getParseResult().msg = "无课表数据！登录教务系统后点击「学期理论课表」，看到课表后，再导入";
    return false;
  }
}
