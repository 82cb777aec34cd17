/*
 * Recognises a page containing an element with id timetable as a layout it does not parse. It
 * returns true with code 100004 and a message saying the format is unsupported; without that
 * element it returns false with code 100100.
 */
package schedule.timetable;

import app.parse.BaseParser;

import org.jsoup.nodes.Element;

import org.slf4j.LoggerFactory;

public class TimetableFormatChecker extends BaseParser {
  static {
    LoggerFactory.getLogger(TimetableFormatChecker.class);
  }

  @Override
  public boolean isPageValid() {
    Element table = document.getElementById("timetable");
    if (table!=null) {
      ctInfo.getParseResult().code = 100004;
      ctInfo.getParseResult().msg = "暂不支持此格式的课表解析！请登录教务管理系统找到「本学期课表」后直接导入";
      return true;

    } else {
      ctInfo.getParseResult().code = 100100;
      ctInfo.getParseResult().msg = "无课表数据。请登录教务管理系统找到「本学期课表」后，再导入！";
      return false;
    }
  }
}
