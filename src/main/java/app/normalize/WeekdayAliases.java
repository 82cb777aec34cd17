/*
 * Converts weekday spellings into a 0-based index where 0 is Monday and 6 is Sunday, and holds the
 * reverse table from index to display name; both maps are public, mutable and filled once in the
 * static block.
 */
package app.normalize;

import java.util.HashMap;
import java.util.Map;

/**
 * 星期别名表，默认为中文名称
 */
public class WeekdayAliases {
    /**
     * Exactly seven entries with keys 0 through 6, so any index that toDayIndex returns has a name
     * here.
     */
    public static Map<Integer, String> dayNames = new HashMap<>();
    /**
     * Many spellings share one index: 星期, 礼拜 or 周 followed by a Chinese numeral or digit, bare
     * numerals, and English abbreviations. Digits are 1-based, so "1" gives 0 and "7" gives 6; 七,
     * 天 and 日 all mean Sunday.
     */
    public static Map<String, Integer> dayAliases = new HashMap<>();

    static {
        dayNames.put(0, "星期一");
        dayNames.put(1, "星期二");
        dayNames.put(2, "星期三");
        dayNames.put(3, "星期四");
        dayNames.put(4, "星期五");
        dayNames.put(5, "星期六");
        dayNames.put(6, "星期日");
        dayAliases.put("星期一", 0);
        dayAliases.put("星期二", 1);
        dayAliases.put("星期三", 2);
        dayAliases.put("星期四", 3);
        dayAliases.put("星期五", 4);
        dayAliases.put("星期六", 5);
        dayAliases.put("星期七", 6);
        dayAliases.put("星期天", 6);
        dayAliases.put("星期日", 6);
        dayAliases.put("星期1", 0);
        dayAliases.put("星期2", 1);
        dayAliases.put("星期3", 2);
        dayAliases.put("星期4", 3);
        dayAliases.put("星期5", 4);
        dayAliases.put("星期6", 5);
        dayAliases.put("星期7", 6);
        dayAliases.put("礼拜一", 0);
        dayAliases.put("礼拜二", 1);
        dayAliases.put("礼拜三", 2);
        dayAliases.put("礼拜四", 3);
        dayAliases.put("礼拜五", 4);
        dayAliases.put("礼拜六", 5);
        dayAliases.put("礼拜七", 6);
        dayAliases.put("礼拜天", 6);
        dayAliases.put("礼拜日", 6);
        dayAliases.put("礼拜1", 0);
        dayAliases.put("礼拜2", 1);
        dayAliases.put("礼拜3", 2);
        dayAliases.put("礼拜4", 3);
        dayAliases.put("礼拜5", 4);
        dayAliases.put("礼拜6", 5);
        dayAliases.put("礼拜7", 6);
        dayAliases.put("周一", 0);
        dayAliases.put("周二", 1);
        dayAliases.put("周三", 2);
        dayAliases.put("周四", 3);
        dayAliases.put("周五", 4);
        dayAliases.put("周六", 5);
        dayAliases.put("周七", 6);
        dayAliases.put("周日", 6);
        dayAliases.put("周1", 0);
        dayAliases.put("周2", 1);
        dayAliases.put("周3", 2);
        dayAliases.put("周4", 3);
        dayAliases.put("周5", 4);
        dayAliases.put("周6", 5);
        dayAliases.put("周7", 6);
        dayAliases.put("周天", 6);
        dayAliases.put("一", 0);
        dayAliases.put("二", 1);
        dayAliases.put("三", 2);
        dayAliases.put("四", 3);
        dayAliases.put("五", 4);
        dayAliases.put("六", 5);
        dayAliases.put("七", 6);
        dayAliases.put("日", 6);
        dayAliases.put("1", 0);
        dayAliases.put("2", 1);
        dayAliases.put("3", 2);
        dayAliases.put("4", 3);
        dayAliases.put("5", 4);
        dayAliases.put("6", 5);
        dayAliases.put("7", 6);
        // English keys are matched exactly and case-sensitively: "Thur" and "thu" are present, but
        // "Thu" or "TUE" are not.
        dayAliases.put("Mon", 0);
        dayAliases.put("Tue", 1);
        dayAliases.put("Wed", 2);
        dayAliases.put("Thur", 3);
        dayAliases.put("Fri", 4);
        dayAliases.put("Sat", 5);
        dayAliases.put("Sun", 6);
        dayAliases.put("mon", 0);
        dayAliases.put("tue", 1);
        dayAliases.put("wed", 2);
        dayAliases.put("thu", 3);
        dayAliases.put("fri", 4);
        dayAliases.put("sat", 5);
        dayAliases.put("sun", 6);
    }

    public static int toDayIndex(String day){
        // Any key not in the table, including one with surrounding spaces such as " 周三", falls
        // back to 0, which cannot be told apart from Monday; null also yields 0 because HashMap
        // accepts a null key.
        return dayAliases.getOrDefault(day, 0);
    }
}
