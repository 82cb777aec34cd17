/*
 * Static helpers of mixed purpose. They cover jsoup lookups and string slicing used by the
 * timetable parsers, StringBuilder and concatenation shortcuts, Android View visibility state
 * codes and their names, network-type code and name tables, activity launching, and chart option
 * list building. The class has no field besides INSTANCE, and every method is static.
 */
package app.timetable;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;


import chart.option.CategoryAxisOption;
import chart.option.ChartLayoutOption;

import com.velnovik.parser.cyvavex.bean.ct.CiSchedule;
import com.velnovik.parser.cyvavex.bean.ct.CtInfo;
import com.kongzue.dialogx.util.TextInfo;


import java.util.List;


import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;
import org.xmlpull.v1.XmlPullParser;

import app.text.SplitUtil;


/**
 * Stateless helpers shared by the timetable parsers.
 */
public final class TimetableHelper {
    public static final TimetableHelper INSTANCE = new TimetableHelper();



    /**
     * Maps View constants to codes that stateName names: VISIBLE gives 2, GONE gives 3 and
     * INVISIBLE gives 4. Any other value throws IllegalArgumentException.
     */
    public static int stateFromVisibility(int visibility) {
        if (visibility != View.VISIBLE) {
            if (visibility != View.INVISIBLE) {
                if (visibility == View.GONE) {
                    return 3;
                }
                throw new IllegalArgumentException("Unknown visibility " + visibility);
            }
            return 4;
        }
        return 2;
    }

    /**
     * A view that is VISIBLE but has alpha 0 is reported as 4, the same code as INVISIBLE. Every
     * other case falls back to the visibility, so alpha 0 with GONE gives 3.
     */
    public static int stateFromView(View view) {
        if (view.getAlpha() != 0.0f || view.getVisibility() != View.VISIBLE) {
            return stateFromVisibility(view.getVisibility());
        }
        return 4;
    }


    public static void startActivityWithLongExtra(Context context, Class clazz, String name, long value) {
        Intent intent = new Intent(context, clazz);
        intent.putExtra(name, value);
        context.startActivity(intent);
    }

    /**
     * Null passes through; any non-null argument throws ClassCastException.
     */
    public static void requireNull(Object obj) {
        if (obj != null) {
            throw new ClassCastException();
        }
    }

    public static void appendFourStrings(StringBuilder sb, String str1, String str2, String str3, String str4) {
        sb.append(str1);
        sb.append(str2);
        sb.append(str3);
        sb.append(str4);
    }

    public static void setClassRoomFromElement(Element element, CiSchedule ciSchedule) {
        ciSchedule.setClassRoomName(element.text().trim());
    }

    /**
     * The trimmed attribute value goes through SplitUtil.collapse with separator. String.split
     * then treats splitSeparator as a regular expression, so characters such as | or . need
     * escaping.
     */
    public static String[] splitAttrText(Element element, String attributeName, String separator, String splitSeparator) {
        return SplitUtil.collapse(element.attr(attributeName).trim(), separator).split(splitSeparator);
    }

    public static void setWeekIndexFromElement(Element element, CiSchedule ciSchedule) {
        ciSchedule.setWeekIndexList(element.text().trim());
    }

    /**
     * Names the codes from stateFromVisibility, plus 1 as REMOVED. Any other code returns the
     * four-letter string "null".
     */
    public static String stateName(int state) {
        if (state == 1) {
            return "REMOVED";
        }
        if (state == 2) {
            return "VISIBLE";
        }
        if (state == 3) {
            return "GONE";
        }
        if (state == 4) {
            return "INVISIBLE";
        }
        return "null";
    }

    /**
     * Translates inputs 1 to 16 into a second numbering; for example, 7 gives 12, 9 gives 3 and 16
     * gives -1. Any other input reaches throw null, which raises NullPointerException.
     */
    public static int mapNetworkTypeCode(int networkType) {
        if (networkType == 1) {
            return 0;
        }
        if (networkType == 2) {
            return 1;
        }
        if (networkType == 3) {
            return 2;
        }
        if (networkType == 4) {
            return 4;
        }
        if (networkType == 5) {
            return 5;
        }
        if (networkType == 6) {
            return 6;
        }
        if (networkType == 7) {
            return 12;
        }
        if (networkType == 8) {
            return 8;
        }
        if (networkType == 9) {
            return 3;
        }
        if (networkType == 10) {
            return 13;
        }
        if (networkType == 11) {
            return 11;
        }
        if (networkType == 12) {
            return 9;
        }
        if (networkType == 13) {
            return 10;
        }
        if (networkType == 14) {
            return 15;
        }
        if (networkType == 15) {
            return 20;
        }
        if (networkType != 16) {
            throw null;
        }
        return -1;
    }

    /**
     * Several inputs share a name: 5, 6 and 7 all give telecom3G, and 8 and 9 both give unicom3G.
     * Input 16 gives "none", and values outside 1 to 16 raise NullPointerException.
     */
    public static String networkTypeName(int networkType) {
        if (networkType == 1) {
            return "WIFI";
        }
        if (networkType == 2) {
            return "unicom2G";
        }
        if (networkType == 3) {
            return "mobile2G";
        }
        if (networkType == 4) {
            return "telecom2G";
        }
        if (networkType == 5) {
            return "telecom3G";
        }
        if (networkType == 6) {
            return "telecom3G";
        }
        if (networkType == 7) {
            return "telecom3G";
        }
        if (networkType == 8) {
            return "unicom3G";
        }
        if (networkType == 9) {
            return "unicom3G";
        }
        if (networkType == 10) {
            return "LTE";
        }
        if (networkType == 11) {
            return "IDEN";
        }
        if (networkType == 12) {
            return "HSUPA";
        }
        if (networkType == 13) {
            return "HSPA";
        }
        if (networkType == 14) {
            return "HSPAP";
        }
        if (networkType == 15) {
            return "5G";
        }
        if (networkType != 16) {
            throw null;
        }
        return "none";
    }

    /**
     * Uses int arithmetic, so a large hash or factor wraps around silently instead of failing.
     */
    public static int combineHashWithInts(String str, int value1, int value2) {
        return (str.hashCode() + value1) * value2;
    }

    /**
     * Stores the weekday from characters [start, end). It then returns the index of the first
     * separator in the whole string, not only after end, or -1 if there is none.
     * StudentTimetableParser calls it with 0, 3 and 节.
     */
    public static int parseWeekdayAndIndexOf(String str, int start, int end, CiSchedule ciSchedule, String separator) {
        ciSchedule.setWeekdayIndex(str.substring(start, end));
        return str.indexOf(separator);
    }

    public static TextInfo boldText(boolean bold) {
        return new TextInfo().setBold(bold);
    }

    /**
     * Computes totalSections minus sectionCount times sectionIndex. With sectionCount 12,
     * sectionIndex 2 and totalSections 30, the result is 6.
     */
    public static Integer sectionIndexOffset(CtInfo ctInfo, int sectionIndex, int totalSections) {
        return totalSections - ctInfo.getSectionCount() * sectionIndex;
    }

    /**
     * Parses everything from start to the end of the string. Any non-digit character or sign
     * misplacement throws NumberFormatException.
     */
    public static Integer parseIntFrom(String str, int start) {
        return Integer.parseInt(str.substring(start));
    }

    /**
     * offsetFromEnd is meant to be negative: -1 returns the last item and -2 the one before it. An
     * offset of 0 or above is out of range.
     */
    public static <T> T listItemFromEnd(List<T> list, int offsetFromEnd) {
        return list.get(list.size() + offsetFromEnd);
    }

    public static String concatStringInt(String str, int value) {
        return str + value;
    }

    public static String concatStringUri(String str, Uri uri) {
        return str + uri;
    }

    public static String concatThreeStrings(String str1, String str2, String str3) {
        return str1 + str2 + str3;
    }

    /**
     * Appends into the caller's builder and returns its whole contents, so repeated calls keep
     * extending the same text.
     */
    public static String appendTwoToString(StringBuilder sb, String str1, String str2) {
        sb.append(str1);
        sb.append(str2);
        return sb.toString();
    }

    public static String appendThreeToString(StringBuilder sb, String str1, String str2, String str3) {
        sb.append(str1);
        sb.append(str2);
        sb.append(str3);
        return sb.toString();
    }

    /**
     * Prefixes the parser's current position description to str, which makes the result useful in
     * parse error messages.
     */
    public static String appendPositionDescription(XmlPullParser parser, StringBuilder sb, String str) {
        sb.append(parser.getPositionDescription());
        sb.append(str);
        return sb.toString();
    }

    public static StringBuilder newBuilderWithValues(String str1, int intValue1, String str2, int intValue2, String str3) {
        return new StringBuilder().append(str1).append(intValue1).append(str2).append(intValue2).append(str3);
    }

    public static StringBuilder newBuilderOfTwo(String str1, String str2) {
        return new StringBuilder().append(str1).append(str2);
    }

    public static StringBuilder newBuilderOfFive(String str1, String str2, String str3, String str4, String str5) {
        return new StringBuilder().append(str1).append(str2).append(str3).append(str4).append(str5);
    }

    /**
     * Takes only the first element matching parentSelector and selects children under it. With no
     * match, first() is null and the call throws, which is why the parsers check the same selector
     * in isPageValid.
     */
    public static Elements selectChildElements(Document document, String parentSelector, String childSelector) {
        return document.select(parentSelector).first().select(childSelector);
    }

    /**
     * The number of matches for sectionCountSelector becomes ctInfo's section count as a side
     * effect. The returned elements come from the class lookup.
     */
    public static Elements setSectionCountAndSelectByClass(Element element, String sectionCountSelector, CtInfo ctInfo, String className) {
        ctInfo.setSectionCount(element.select(sectionCountSelector).size());
        return element.getElementsByClass(className);
    }

    /**
     * Adds the finished option to the list and returns a fresh sized ChartLayoutOption, so the
     * caller can build the next entry in a chain.
     */
    public static ChartLayoutOption addAndCreateBuilder(List list, ChartLayoutOption option, String widthStr, String heightStr) {
        list.add(option);
        ChartLayoutOption builder = new ChartLayoutOption();
        builder.setSize(widthStr, heightStr);
        return builder;
    }

    /**
     * Follows the same pattern: the given option is added and a new empty CategoryAxisOption is
     * returned for the next entry.
     */
    public static CategoryAxisOption addAndCreateEntry(List list, CategoryAxisOption option) {
        list.add(option);
        return new CategoryAxisOption();
    }

    public static void startActivityOf(Context context, Class clazz) {
        context.startActivity(new Intent(context, clazz));
    }
}
