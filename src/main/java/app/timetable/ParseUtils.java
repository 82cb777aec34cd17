/*
 * Holds stateless static helpers used by the parsers and UI code. They build strings from fixed
 * pieces, set fields on CiSchedule and CourseInstance from jsoup elements or ints, prepare
 * RecyclerView adapters, and create chart options. None of them keeps state between calls.
 */
package app.timetable;


import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.velnovik.parser.cyvavex.bean.ct.CiRemark;
import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CourseInstance;
import com.velnovik.parser.cyvavex.bean.ct.CtInfo;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.nodes.Element;

import app.schedule.ui.ListItemAdapter;
import app.schedule.ui.MiscItemAdapter;
import chart.option.ChartLayoutOption;
import chart.option.ValueAxisOption;

public final class ParseUtils {
    /**
     * Appends the three parts in order, so ("a", ',', "b") adds "a,b".
     */
    public static void appendWithSeparator(StringBuilder sb, String s, char c, String s2) {
        sb.append(s);
        sb.append(c);
        sb.append(s2);
    }

    public static void setTeacherFromElement(Element tdEle, CiSchedule schedule) {
        schedule.setTeacherName(tdEle.text().trim());
    }

    public static void setSectionRange(CiSchedule schedule, int beginSection, int endSection, int weekdayIndex) {
        schedule.setBeginSectionIndex(beginSection);
        schedule.setEndSectionIndex(endSection);
        schedule.setWeekdayIndex(weekdayIndex);
    }

    public static String statusName(int i) {
        // Maps 1, 2 and 3 to names; any other value returns the four-letter text "null", not a
        // null reference.
        return i == 1 ? "NONE" : i == 2 ? "ADDING" : i == 3 ? "REMOVING" : "null";
    }

    /**
     * Returns index + step, which does not depend on the list or on value.
     */
    public static int addIntegerToList(int value, ArrayList<Integer> list, int index, int step) {
        list.add(Integer.valueOf(value));
        return index + step;
    }

    /**
     * Like the method above, the return value is only index + step; the trimmed text is appended
     * to the list.
     */
    public static int addTrimmedToList(String text, ArrayList<String> list, int index, int step) {
        list.add(text.trim());
        return index + step;
    }

    /**
     * Returns the course's remark, so a caller can chain a remark setter, as CourseScheduleParser
     * does with setOtherInfo.
     */
    public static CiRemark setTeacherAndGetRemark(Element tdElem, CourseInstance courseInstance) {
        courseInstance.setTeacherName(tdElem.text().trim());
        return courseInstance.getRemark();
    }


    /**
     * Only sets the fixed-size flag on the view; the new adapter is returned to the caller and is
     * not attached here.
     */
    public static MiscItemAdapter createFixedSizeListAdapter(RecyclerView rvView, boolean hasFixedSize, int off) {
        rvView.setHasFixedSize(hasFixedSize);
        return new MiscItemAdapter(off);
    }

    public static ListItemAdapter createFixedSizeGridAdapter(RecyclerView rvView, boolean hasFixedSize, int spanCount) {
        rvView.setHasFixedSize(hasFixedSize);
        return new ListItemAdapter(spanCount);
    }


    /**
     * Uses integer division, so cell 13 with 6 sections gives 2. A section count of 0 throws
     * ArithmeticException.
     */
    public static Integer divideBySectionCount(CtInfo ctInfo, int cellIndex) {
        return cellIndex / ctInfo.getSectionCount();
    }

    public static Integer adjustIndex(Integer index, int offset, int multiplier) {
        // Example: index 5, offset 2, multiplier 3 gives 4. A null index fails when it is unboxed.
        return index + offset - multiplier;
    }

    /**
     * A missing or non-numeric attribute makes Integer.parseInt throw NumberFormatException.
     */
    public static Integer parseIntAttr(Element element, String attribute) {
        String attrValue = element.attr(attribute);
        return Integer.parseInt(attrValue);
    }

    /**
     * Example: (3, "x", 9) gives "3x9".
     */
    public static String joinIntStrInt(int dayOfWeek, String weekdayName, int hourOfDay) {
        return new StringBuilder().append(dayOfWeek).append(weekdayName).append(hourOfDay).toString();
    }

    /**
     * The capacity only sizes the builder. Example: (16, "#", 42L, "ms") gives "#42ms".
     */
    public static String joinIntLongStr(int capacity, String separator, long value, String suffix) {
        return new StringBuilder(capacity).append(separator).append(value).append(suffix).toString();
    }


    public static String concatWithFragment(String str, Fragment fragment, String str2) {
        // The fragment is joined through its toString().
        return str + fragment + str2;
    }

    public static String concat(String str1, String str2) {
        return str1 + str2;
    }

    public static String concatFour(String str1, String str2, String str3, String str4) {
        return str1 + str2 + str3 + str4;
    }

    public static String replaceBothAndTrim(String str, String targetStr, String replacementStr, String targetStr2, String replacementStr2) {
        // The second replacement works on the result of the first, and trimming happens last.
        return str.replace(targetStr, replacementStr).replace(targetStr2, replacementStr2).trim();
    }

    /**
     * Changes the caller's builder and returns its whole content, not just the appended part.
     */
    public static String appendIntAndGetString(StringBuilder sb, int i, String str) {
        sb.append(i);
        sb.append(str);
        return sb.toString();
    }

    public static StringBuilder newBuilderFrom(String prefix) {
        return new StringBuilder().append(prefix);
    }

    public static StringBuilder newBuilderWithIntSuffix(String prefix, int index, String suffix) {
        return new StringBuilder().append(prefix).append(index).append(suffix);
    }

    public static StringBuilder newBuilderWithSuffix(String prefix, String suffix) {
        // Unlike newBuilderFrom, a null prefix here throws from the StringBuilder constructor
        // instead of being appended as "null".
        return new StringBuilder(prefix).append(suffix);
    }

    public static StringBuilder newBuilderOfThree(String str1, String str2, String str3) {
        return new StringBuilder().append(str1).append(str2).append(str3);
    }

    public static ChartLayoutOption createTimeRange(String str, String str2, int month, int year) {
        ChartLayoutOption layoutOption = new ChartLayoutOption();
        layoutOption.setSize(str, str2);

        layoutOption.setPosition(month, year);

        return layoutOption;
    }

    /**
     * Returns a fresh option, not the item just added, so callers can continue filling a new one.
     */
    public static ValueAxisOption addAndCreate(List<ValueAxisOption> list, ValueAxisOption item) {
        list.add(item);
        return new ValueAxisOption();
    }

    /**
     * Same effect as setSectionRange, but the weekday comes first in the argument order.
     */
    public static void setWeekdaySection(CiSchedule schedule, int weekdayIndex, int beginSection, int endSection) {
        schedule.setWeekdayIndex(weekdayIndex);
        schedule.setBeginSectionIndex(beginSection);
        schedule.setEndSectionIndex(endSection);
    }

}
