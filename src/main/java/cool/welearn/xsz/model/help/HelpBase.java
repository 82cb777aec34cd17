/*
 * Holds help-category keys as public string constants. Each value is identical to its constant's
 * name, so the key text and the identifier never differ.
 */
package cool.welearn.xsz.model.help;

public class HelpBase {
    // 通用
    public static final String BASE= "BASE";
    // 课表问题
    public static final String COURSE_TABLE= "COURSE_TABLE";
    // 成绩问题
    public static final String SCORE= "SCORE";
    // 提醒问题
    public static final String REMIND= "REMIND";
    // 会员问题
    public static final String MEMBERSHIP ="MEMBERSHIP";
    // 其他问题
    public static final String OTHER ="OTHER";
}
