/*
 * Turns free-form semester labels into a canonical Chinese semester name using a public static
 * table filled once at class load: bare digits, "第N学期" and "N学期" map to 第一/二/三学期, season words map
 * to 春季/夏季/秋季学期, and 上/下 map to the first and second semester.
 */
package app.normalize;

import java.util.HashMap;
import java.util.Map;

public class SemesterAliases {
    public static Map<String, String> aliases = new HashMap<>();
    static {
        aliases.put("1", "第一学期");
        aliases.put("2", "第二学期");
        aliases.put("3", "第三学期");
        aliases.put("第1学期", "第一学期");
        aliases.put("第2学期", "第二学期");
        aliases.put("第3学期", "第三学期");
        aliases.put("1学期", "第一学期");
        aliases.put("2学期", "第二学期");
        aliases.put("3学期", "第三学期");
        aliases.put("春", "春季学期");
        aliases.put("夏", "夏季学期");
        aliases.put("秋", "秋季学期");
        aliases.put("春季", "春季学期");
        aliases.put("夏季", "夏季学期");
        aliases.put("秋季", "秋季学期");
        aliases.put("春学季", "春季学期");
        aliases.put("夏学季", "夏季学期");
        aliases.put("秋学季", "秋季学期");
        aliases.put("春学期", "春季学期");
        aliases.put("夏学期", "夏季学期");
        aliases.put("秋学期", "秋季学期");

        // “上”、“下”分别对应“第一学期”、“第二学期”
        aliases.put("上", "第一学期");
        aliases.put("下", "第二学期");
    }

    public static String normalize(String name) {
        // 去掉“小”字后查表，查不到则原样返回
        name = name.replaceAll("小", "");
        // Only the lookup key is trimmed; a miss returns the 小-stripped but untrimmed text, so
        // "小学期" becomes "学期", and a null name throws.
        return aliases.getOrDefault(name.trim(), name);
    }

}
