package app.text;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Reads the numbers out of section, week and term labels such as "第1-2节", "第三大节" or
 * "2019-2020学年第一学期". Arabic digit runs and Chinese numerals (一 to 九十九) are both read.
 */
public class SectionNumberParser {

    private static final String CHINESE_DIGITS = "零一二三四五六七八九";

    /** Chinese section numerals and the digits they stand for. */
    public static final HashMap<String, String> numberMap = new HashMap<>();

    /**
     * The keys of numberMap in the order they must be replaced: two-character numerals before
     * the single characters they contain, so "十二" becomes "12" and not "1" + "2".
     */
    public static final List<String> keys = Arrays.asList(
            "十二", "十一", "十", "九", "八", "七", "六", "五", "四", "三", "二", "一");

    /** Replacement text of each key in keys. */
    public static final HashMap<String, String> replacements = numberMap;

    static {
        numberMap.put("十二", "12");
        numberMap.put("十一", "11");
        numberMap.put("十", "10");
        for (int i = 1; i <= 9; i++) {
            numberMap.put(String.valueOf(CHINESE_DIGITS.charAt(i)), String.valueOf(i));
        }
    }

    /**
     * Every number in the text, in the order it appears; an empty list for null or text without
     * numbers. "1-2节" gives [1, 2], "第三节" gives [3].
     */
    public static List<Integer> parseNumbers(String text) {
        List<Integer> numbers = new ArrayList<>();
        if (text == null) {
            return numbers;
        }
        int i = 0;
        int len = text.length();
        while (i < len) {
            char c = text.charAt(i);
            if (c >= '0' && c <= '9') {
                int start = i;
                while (i < len && text.charAt(i) >= '0' && text.charAt(i) <= '9') {
                    i++;
                }
                // Very long digit runs (ids, dates) are cut to what an int holds.
                String digits = text.substring(start, Math.min(i, start + 9));
                numbers.add(Integer.parseInt(digits));
            } else if (isChineseNumeral(c)) {
                int start = i;
                while (i < len && isChineseNumeral(text.charAt(i))) {
                    i++;
                }
                numbers.add(chineseToInt(text.substring(start, i)));
            } else {
                i++;
            }
        }
        return numbers;
    }

    /**
     * The first number of the text written with Arabic digits, e.g. "3大" gives "3" and "第三节"
     * gives "3"; an empty string when the text has none.
     */
    public static String toDigits(String text) {
        List<Integer> numbers = parseNumbers(text);
        return numbers.isEmpty() ? "" : String.valueOf(numbers.get(0));
    }

    private static boolean isChineseNumeral(char c) {
        return c == '十' || c == '两' || CHINESE_DIGITS.indexOf(c) >= 0;
    }

    /** "三" = 3, "十" = 10, "十二" = 12, "二十" = 20, "二十三" = 23, "两" = 2. */
    private static int chineseToInt(String s) {
        s = s.replace('两', '二');
        int ten = s.indexOf('十');
        if (ten < 0) {
            int value = 0;
            for (int k = 0; k < s.length(); k++) {
                value = value * 10 + CHINESE_DIGITS.indexOf(s.charAt(k));
            }
            return value;
        }
        int tens = ten == 0 ? 1 : CHINESE_DIGITS.indexOf(s.charAt(ten - 1));
        int units = ten == s.length() - 1 ? 0 : CHINESE_DIGITS.indexOf(s.charAt(ten + 1));
        return tens * 10 + units;
    }
}
