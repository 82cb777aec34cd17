/*
 * Static helpers for reading timetable cells and building strings. The cell setters write one
 * trimmed text value into a CourseInstance or CiSchedule and return elements.get(index) so calls
 * can be nested along a row. Index and substring helpers compute positions relative to a list's or
 * string's length. Small integer lookups map action and step numbers to fixed strings.
 */
package app.dom;

import chart.option.ChartDataOption;

import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;

import java.util.ArrayList;
import java.util.HashMap;



import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public final class ScheduleTextUtils {


  public static Element getFromEnd(Elements elements, int index) {
    // index is added to the size, so it is meant to be negative: with 5 elements, -1 gives the
    // last one and -2 gives get(3).
    return elements.get(elements.size() + index);
  }

  public static void setCourseAttribute(Element element, CourseInstance instance) {
    instance.setCourseAttribute(element.text().trim());
  }

  public static Element setTeacherNameFromText(Element element, CourseInstance instance, Elements elements, int index) {
    instance.setTeacherName(element.text().trim());
    return elements.get(index);
  }

  public static String actionName(int action) {
    if (action == 1) {
      return "RUN_AS_NON_EXPEDITED_WORK_REQUEST";
    } else if (action == 2) {
      return "DROP_WORK_REQUEST";
    } else {
      // Unlisted actions give the string "null" rather than a null reference.
      return "null";
    }
  }

  public static String workStepName(int step) {
    if (step == 1) {
      return "INITIALIZE";
    } else if (step == 2) {
      return "SWITCH_TO_SOURCE_SERVICE";
    } else if (step == 3) {
      return "DECODE_DATA";
    } else {
      return "null";
    }
  }

  public static String urlForAction(int action) {
    if (action == 1) {
      return "none";
    } else if (action == 2) {
      return "js://wappay";
    } else if (action == 3) {
      return "js://update";
    } else if (action == 4) {
      return "loc:openweb";
    } else if (action == 5) {
      return "loc:setResult";
    } else if (action == 6) {
      return "loc:exit";
    } else {
      // Actions outside 1 to 6 throw NullPointerException.
      throw null;
    }
  }

  public static Element setCourseAttributeFromText(Element element, CourseInstance instance, Elements elements, int index) {
    instance.setCourseAttribute(element.text().trim());
    return elements.get(index);
  }

  public static Element setCreditFromOwnText(Element element, CourseInstance instance, Elements elements, int index) {
    instance.setCredit(element.ownText().trim());
    return elements.get(index);
  }

  public static Element setTeacherNameOnSchedule(Element element, CiSchedule schedule, Elements elements, int index) {
    schedule.setTeacherName(element.text().trim());
    return elements.get(index);
  }

  public static Element setCourseIdFromBuilder(Element element, StringBuilder sb, CourseInstance instance, Elements elements, int index) {
    // The id is the builder's existing contents followed by this cell's text; TimetableParser
    // fills the builder with column 0 and "." first, so "CS101" and "03" give "CS101.03".
    sb.append(element.text().trim());
    instance.setCourseId(sb.toString());
    return elements.get(index);
  }

  public static float scaleValue(float value, float base, float scale, float offset) {
    // Example: value 7, base 2, scale 3 and offset 1 give (7 - 2) * 3 + 1 = 16.
    return (value - base) * scale + offset;
  }

  public static int lengthPlus(String text, int base) {
    // String.valueOf turns a null text into "null", so null counts as length 4.
    return String.valueOf(text).length() + base;
  }

  public static int addOuterHtml(Element element, ArrayList list, int value, int increment) {
    // outerHtml includes the element's own tag. The returned value + increment lets the caller
    // keep a running counter.
    list.add(element.outerHtml().trim());
    return value + increment;
  }

  public static <T> T setCourseNameAndGet(String courseName, CourseInstance instance, ArrayList<T> list, int index) {
    instance.setCourseName(courseName.trim());
    return list.get(index);
  }

  public static Element getFromEndMinus(Elements elements, int offset) {
    // An offset of 1 gives the last element, and 0 throws because it is one past the end.
    return elements.get(elements.size() - offset);
  }

  public static String substringTrimEnd(String source, int trimEnd, int beginIndex) {
    // Example: "abcdef" with trimEnd 2 and beginIndex 1 gives substring(1, 4) = "bcd".
    return source.substring(beginIndex, source.length() - trimEnd);
  }

  public static String concatThree(String start, int middle, String end) {
    return start + middle + end;
  }

  public static Element getByAttributeValue(Document document, String id, String attrName, String attrValue, int index) {
    return document.getElementById(id).getElementsByAttributeValue(attrName, attrValue).get(index);
  }

  public static String substringBetween(String source, int trimFront, String from, int startIndex) {
    // The end index comes from source's length but the characters come from from: source length 10
    // with trimFront 3 and from "0123456789AB" at startIndex 2 gives "23456".
    return from.substring(startIndex, source.length() - trimFront);
  }

  public static String concatObject(String prefix, Object value) {
    return prefix + value;
  }

  public static String appendTextAndGet(Element element, StringBuilder sb) {
    sb.append(element.text().trim());
    return sb.toString();
  }

  public static String appendOwnTextAndGet(Element element, StringBuilder sb) {
    sb.append(element.ownText().trim());
    return sb.toString();
  }

  public static String appendTextAndGetAll(Element element, StringBuilder sb, String prefix, String suffix) {
    sb.append(element.text().trim());
    sb.append(prefix);
    sb.append(suffix);
    return sb.toString();
  }

  public static StringBuilder buildStringWithLong(int capacity, String prefix, long value, String suffix) {
    return new StringBuilder(capacity).append(prefix).append(value).append(suffix);
  }

  public static ArrayList flushToList(ChartDataOption option, String key, ArrayList list) {
    // The list is handed to option as it is, and a new empty list is returned so the caller can
    // start the next series without clearing the old one.
    option.addStringSeries(key, list);
    return new ArrayList();
  }


  public static void putFourEntries(int value, HashMap map, String key1, int value2, String key2, int value3, String key3, int value4, String key4) {
    // The ints are boxed as Integer values, and a key repeated later in the call overwrites the
    // earlier value.
    map.put(key1, value);
    map.put(key2, value2);
    map.put(key3, value3);
    map.put(key4, value4);
  }

  public static void setTeacherNameReplaced(String source, int startIndex, String find, String replacement, CiSchedule schedule) {
    // find is a regular expression, and any $ in replacement is read as a group reference.
    schedule.setTeacherName(source.substring(startIndex).replaceAll(find, replacement));
  }

  public static void setBeginEndSectionFromText(String source, String delimiter, int startIndex, CiSchedule schedule) {
    // The section text runs from startIndex up to the first delimiter, and a missing delimiter
    // makes the end index -1, which throws.
    schedule.setBeginEndSectionIndex(source.substring(startIndex, source.indexOf(delimiter)));
  }

  public static void setCourseNameFromText(Element element, CourseInstance instance) {
    instance.setCourseName(element.text().trim());
  }

  public static void copyTeacherName(Element element, CourseInstance instance, CiSchedule schedule) {
    instance.setTeacherName(element.text().trim());
    // The schedule gets the value read back from the instance, so both objects hold whatever the
    // instance's setter stored.
    schedule.setTeacherName(instance.getTeacherName());
  }

  public static Element setCourseNameFromOwnText(Element element, CourseInstance instance, Elements elements, int index) {
    instance.setCourseName(element.ownText().trim());
    return elements.get(index);
  }
}
