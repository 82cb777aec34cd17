/*
 * Static helpers that copy text from jsoup cells into CourseInstance and CiSchedule objects, plus
 * lookups from small integers to names and result codes. Many cell helpers write one trimmed value
 * and return elements.get(nextIndex), so a row can be read in one nested call whose innermost call
 * reads the first cell. TimetableParser nests appendTextThenGet and setCourseNameFromText this
 * way. Most name lookups return the text "null" for values they do not list, while resultCode and
 * resultMessage throw.
 */
package app.dom;

import android.util.Log;
import android.view.View;

import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;



import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public final class ScheduleHelper {
  /**
   * Every method here is static, so INSTANCE holds no state of its own.
   */
  public static final ScheduleHelper INSTANCE = new ScheduleHelper();

  /**
   * Returns elements.get(nextIndex) so the next helper can take the following cell; this lets one
   * row be read as a single nested call.
   */
  public static Element appendOwnTextThenGet(final Element element, final StringBuilder sb, final String separator, final Elements elements, final int nextIndex) {
    // ownText takes only this element's direct text and leaves out text inside child elements,
    // unlike the text() used by the other cell helpers.
    sb.append(element.ownText().trim());
    sb.append(separator);
    return elements.get(nextIndex);
  }
  
  public static String[] splitOwnText(final Element element, final String regex) {
    // String.split drops trailing empty strings, and an element with no own text yields a
    // one-element array holding an empty string.
    return element.ownText().trim().split(regex);
  }
  
  /**
   * The substring ends at the first occurrence of key, so a missing key makes the end index -1 and
   * throws. A missing marker returns offset - 1.
   */
  public static int setWeekIndexListAndFind(final String text, final String key, final int beginIndex, final CiSchedule ciSchedule, final String marker, final int offset) {
    // Example: text "ab:3-9;x" with beginIndex 3 and key ";" stores "3-9". The substring also
    // throws if key first occurs before beginIndex.
    ciSchedule.setWeekIndexList(text.substring(beginIndex, text.indexOf(key)));
    return text.indexOf(marker) + offset;
  }
  
  /**
   * Returns a mutable one-element list, so the caller can add more elements to it.
   */
  public static ArrayList listOf(final Element element) {
    final ArrayList<Element> list = new ArrayList<Element>();
    list.add(element);
    return list;
  }
  
  public static void appendCourseName(final CourseInstance courseInstance, final StringBuilder sb, final String suffix) {
    // The stored name is whatever the builder already holds, then the old name, then suffix:
    // builder "A-", name "Math" and suffix "(2)" give "A-Math(2)".
    sb.append(courseInstance.getCourseName());
    sb.append(suffix);
    courseInstance.setCourseName(sb.toString());
  }
  
  public static Iterator setWeekdayAndIterateTag(final CiSchedule ciSchedule, final int weekdayIndex, final Document document, final String tagName) {
    // The weekday is set before the lookup, and the iterator visits every element with that tag in
    // document order.
    ciSchedule.setWeekdayIndex(weekdayIndex);
    return document.getElementsByTag(tagName).iterator();
  }
  
  
  public static void appendAll(final StringBuilder sb, final String first, final String second, final String third) {
    sb.append(first);
    sb.append(second);
    sb.append(third);
  }
  
  public static int indexInOwnText(final Element element, final String key) {
    return element.ownText().trim().indexOf(key);
  }
  
  public static int parseIntAttr(final Document document, final String id, final String attrName) {
    // Throws NullPointerException if no element has that id, and NumberFormatException if the
    // attribute is empty or not an integer.
    return Integer.parseInt(document.getElementById(id).attr(attrName));
  }
  
  public static void setClassRoomAndMerge(final String classRoomName, final CiSchedule ciSchedule, final CourseInstance courseInstance, final CiSchedule merged) {
    // If merged is the same object as ciSchedule, it already carries the trimmed room when it is
    // merged.
    ciSchedule.setClassRoomName(classRoomName.trim());
    courseInstance.mergeCourseSchedule(merged);
  }
  
  public static Iterator selectInFirst(final Document document, final String cssQuery, final String cssQuery2) {
    // first() returns null when cssQuery matches nothing, and the second select then throws
    // NullPointerException.
    return document.select(cssQuery).first().select(cssQuery2).iterator();
  }
  
  public static Element setCourseIdFromText(final Element element, final CourseInstance courseInstance, final Elements elements, final int nextIndex) {
    courseInstance.setCourseId(element.text().trim());
    return elements.get(nextIndex);
  }
  
  public static void logDebug(final String message, final int value, final String tag) {
    // The message and the value are joined with no separator, so ("count=", 3) logs "count=3".
    Log.d(tag, message + value);
  }
  
  public static void logWarning(final int capacity, final String message, final int value, final String tag) {
    // capacity only presizes the builder; the logged text is message followed by value.
    Log.w(tag, new StringBuilder(capacity).append(message).append(value).toString());
  }
  
  public static Element setWeekIndexListFromText(final Element element, final CiSchedule ciSchedule, final Elements elements, final int nextIndex) {
    ciSchedule.setWeekIndexList(element.text().trim());
    return elements.get(nextIndex);
  }
  
  
  public static Element setCourseNameFromText(final Element element, final CourseInstance courseInstance, final Elements elements, final int nextIndex) {
    courseInstance.setCourseName(element.text().trim());
    return elements.get(nextIndex);
  }
  
  public static Element appendTextThenGet(final Element element, final StringBuilder sb, final String separator, final Elements elements, final int nextIndex) {
    sb.append(element.text().trim());
    sb.append(separator);
    return elements.get(nextIndex);
  }
  
  public static String buildString(final int capacity, final String first, final String second, final String third) {
    // capacity only presizes the builder and does not limit the result.
    return new StringBuilder(capacity).append(first).append(second).append(third).toString();
  }
  
  public static String concatLong(final String prefix, final long value) {
    return prefix + value;
  }
  
  public static StringBuilder newBuilder(final int capacity, final String first, final String second, final String third, final String fourth) {
    return new StringBuilder(capacity).append(first).append(second).append(third).append(fourth);
  }
  
  public static void setDayAndSections(final Integer weekdayIndex, final CiSchedule ciSchedule, final Integer beginSectionIndex, final Integer endSectionIndex) {
    // intValue() throws NullPointerException when weekdayIndex is null.
    ciSchedule.setWeekdayIndex(weekdayIndex.intValue());
    ciSchedule.setBeginSectionIndex(beginSectionIndex);
    ciSchedule.setEndSectionIndex(endSectionIndex);
  }
  
  public static String backoffPolicyName(final int n) {
    // Values other than 1 and 2 give the four-letter string "null", not a null reference.
    if (n == 1) {
      return "EXPONENTIAL";
    }
    if (n == 2) {
      return "LINEAR";
    }
    return "null";
  }
  
  public static String anchorTypeName(final int n) {
    // Values 1 to 8 have names, and anything else gives the string "null".
    if (n == 1) {
      return "UNKNOWN";
    }
    if (n == 2) {
      return "HORIZONTAL_DIMENSION";
    }
    if (n == 3) {
      return "VERTICAL_DIMENSION";
    }
    if (n == 4) {
      return "LEFT";
    }
    if (n == 5) {
      return "RIGHT";
    }
    if (n == 6) {
      return "TOP";
    }
    if (n == 7) {
      return "BOTTOM";
    }
    if (n == 8) {
      return "BASELINE";
    }
    return "null";
  }
  
  public static String stageName(final int n) {
    // Values 1 to 6 have names, and anything else gives the string "null".
    if (n == 1) {
      return "INITIALIZE";
    }
    if (n == 2) {
      return "RESOURCE_CACHE";
    }
    if (n == 3) {
      return "DATA_CACHE";
    }
    if (n == 4) {
      return "SOURCE";
    }
    if (n == 5) {
      return "ENCODE";
    }
    if (n == 6) {
      return "FINISHED";
    }
    return "null";
  }
  
  // maps a result code to its status number; unknown codes give 2
  public static int fromResultCode(final int code) {
    if (code == 4001) {
      return 5;
    }
    if (code == 5000) {
      return 6;
    }
    if (code == 8000) {
      return 7;
    }
    if (code == 9000) {
      return 1;
    }
    if (code == 6001) {
      return 3;
    }
    if (code == 6002) {
      return 4;
    }
    return 2;
  }
  
  /**
   * This inverts fromResultCode for 1 to 7: 4000 is not listed there, so it falls to the default
   * 2, which maps back to 4000 here.
   */
  public static int resultCode(final int n) {
    if (n == 1) {
      return 9000;
    }
    if (n == 2) {
      return 4000;
    }
    if (n == 3) {
      return 6001;
    }
    if (n == 4) {
      return 6002;
    }
    if (n == 5) {
      return 4001;
    }
    if (n == 6) {
      return 5000;
    }
    if (n == 7) {
      return 8000;
    }
    // throw null raises NullPointerException for any n outside 1 to 7.
    throw null;
  }
  
  public static Element setCreditFromText(final Element element, final CourseInstance courseInstance, final Elements elements, final int nextIndex) {
    courseInstance.setCredit(element.text().trim());
    return elements.get(nextIndex);
  }
  
  public static String resultMessage(final int n) {
    // Returns a fixed message for each status from 1 to 7 and throws NullPointerException for any
    // other value.
    if (n == 1) {
      return "处理成功";
    }
    if (n == 2) {
      return "系统繁忙，请稍后再试";
    }
    if (n == 3) {
      return "用户取消";
    }
    if (n == 4) {
      return "网络连接异常";
    }
    if (n == 5) {
      return "参数错误";
    }
    if (n == 6) {
      return "重复请求";
    }
    if (n == 7) {
      return "支付结果确认中";
    }
    throw null;
  }
  
  public static String[] splitHtml(final Element element, final String regex) {
    // html() keeps the child markup, so the regex can split on tags that ownText would drop.
    return element.html().trim().split(regex);
  }
  
}
