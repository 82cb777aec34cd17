/*
 * Holds one academic year, as start and end year strings, and a semester name. These are filled
 * either by the constructor or by parsing page text. In a debug build, chosen by the `build-type`
 * property in `AppConfig`, the constructor fixes 2021–2022 第一学期; otherwise it derives them from
 * today's month. The parsers split text into parts and pass them through the year setters, which
 * expand two-digit years, and `setSemester`, which maps aliases through
 * `SemesterAliases.normalize`. `equals` and `hashCode` use all three fields.
 */
package app.normalize;

import app.config.AppConfig;
import app.text.SplitUtil;
import app.timetable.ParseUtils;

import java.time.LocalDate;

/**
 * 表示大学的学年和学期实体类
 */
public class CollegeYearSemester {

    /* 大学学年起-2019、2020*/
    public String collegeYearBegin;
    /* 大学学年止-2019、2020*/
    public String collegeYearEnd;
    /* 大学学期-第一学期*/
    public String semester;

    public CollegeYearSemester() {
        // Requires the `build-type` property. If it is absent, `getProperty` gives null and the
        // `equals` below throws `NullPointerException`.
        final String buildType = AppConfig.instance.properties.getProperty("build-type");
        if (buildType.equals("debug")) {
            this.collegeYearBegin = "2021";
            this.collegeYearEnd = "2022";
            this.semester = "第一学期";
        } else {
            /*
            自动识别时间并赋予相应的学期和学年
             */
            LocalDate localDate = LocalDate.now(); //获取当前时间
            int month = localDate.getMonthValue(); //获取当前月份
            int year = localDate.getYear();
            int lastYear = year - 1;
            int nextYear = year + 1;

            // Cleared first. Months 1 to 12 each match exactly one branch below, so all three
            // fields are always set.
            collegeYearBegin = "";
            collegeYearEnd = "";
            semester = "";

            // For example, October 2023 gives 2023, 2024, 第一学期.
            if (month >= 9 && month <= 12 ) { //当前时间为9-12月份，识别为第一学期
                collegeYearBegin = String.valueOf(year);
                collegeYearEnd = String.valueOf(nextYear);
                semester = "第一学期";
            } else if (month >= 1 && month < 2) { // 当前时间为1月，识别为上学年第一学期
                collegeYearBegin = String.valueOf(lastYear);
                collegeYearEnd = String.valueOf(year);
                semester = "第一学期";
            }

            // A plain `if`, not `else if`, is harmless because its range 2–8 overlaps neither
            // branch above. For example, May 2024 gives 2023, 2024, 第二学期.
            if (month >= 2 && month <= 8 ) { //当前时间为2-8月份，识别为第二学期
                collegeYearBegin = String.valueOf(lastYear);
                collegeYearEnd = String.valueOf(year);
                semester = "第二学期";
            }

        }
    }

    /**
     * For example, "19-20" gives 2019 and 2020. With no dash the whole trimmed text becomes the
     * end year, so "2019" sets both begin and end to 2019.
     */
    public void setYearRange(String yearRange) {
        // 2019-2020学年
        final String[] split = yearRange.split("-");
        setCollegeYearBegin(split[0].trim());
        if (split.length >= 2) {
            setCollegeYearEnd(split[1].trim());
        } else {
            setCollegeYearEnd(yearRange.trim());
        }

    }

    /**
     * Null or empty input keeps the current value. A two-character value counts as a short year,
     * so "19" becomes "2019"; any other length is stored unchanged.
     */
    public void setCollegeYearBegin(String collegeYearBegin) {
        if (collegeYearBegin != null && collegeYearBegin.length() > 0) {
            if (collegeYearBegin.length() == 2) {
                this.collegeYearBegin = ParseUtils.concat("20", collegeYearBegin);
            } else {
                this.collegeYearBegin = collegeYearBegin;
            }
        }
    }

    /**
     * Same rule as `setCollegeYearBegin`, applied to the end year.
     */
    public void setCollegeYearEnd(String collegeYearEnd) {
        if (collegeYearEnd != null && collegeYearEnd.length() > 0) {
            if (collegeYearEnd.length() == 2) {
                this.collegeYearEnd = ParseUtils.concat("20", collegeYearEnd);
            } else {
                this.collegeYearEnd = collegeYearEnd;
            }
        }
    }

    /**
     * 格式化,设置大学的学年和学期
     */
    public void parseSemesterText(String semesterTagText) {
        // Rewrites every separator to '-' before splitting. A 年 after position 0 becomes 学年 when
        // 学年 is absent. Then 学年, with or without a trailing space, becomes '-', and after
        // `SplitUtil.collapse` the spaces and '~' become '-'.
        String text = semesterTagText;
        if (text.indexOf("学年") < 0 && text.indexOf("年") > 0) {
            text = text.replace("年", "学年");
        }
        text = text.replace("学年 ", "-").replace("学年", "-");
        text = SplitUtil.collapse(text, " ").replace(" ", "-").replace("~", "-");
        // For example, "2019-2020-第一学期" splits into "2019", "2020" and "第一学期".
        String[] splits = text.split("-");

        // At least three parts are required; fewer throws `ArrayIndexOutOfBoundsException`.
        setCollegeYearBegin(splits[0].trim());
        setCollegeYearEnd(splits[1].trim());
        setSemester(SemesterAliases.normalize(splits[2].trim()));
    }

    /**
     * 设置大学学期
     */
    public void setSemester(String semester) {
        // Null or empty keeps the current semester; anything else is stored in its normalised
        // form.
        if (semester != null && semester.length() > 0) {
            this.semester = SemesterAliases.normalize(semester);
        }
    }

    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof CollegeYearSemester)) return false;
        final CollegeYearSemester other = (CollegeYearSemester)o;
        // `canEqual` lets a subclass refuse equality with a plain instance, which keeps `equals`
        // symmetric.
        if (!other.canEqual((Object)this)) return false;
        final Object this$collegeYearBegin = this.collegeYearBegin;
        final Object other$collegeYearBegin = other.collegeYearBegin;
        if (this$collegeYearBegin == null ? other$collegeYearBegin != null : !this$collegeYearBegin.equals(other$collegeYearBegin)) return false;
        final Object this$collegeYearEnd = this.collegeYearEnd;
        final Object other$collegeYearEnd = other.collegeYearEnd;
        if (this$collegeYearEnd == null ? other$collegeYearEnd != null : !this$collegeYearEnd.equals(other$collegeYearEnd)) return false;
        final Object this$semester = this.semester;
        final Object other$semester = other.semester;
        if (this$semester == null ? other$semester != null : !this$semester.equals(other$semester)) return false;
        return true;
    }

    protected boolean canEqual(final Object other) {
        return other instanceof CollegeYearSemester;
    }

    public int hashCode() {
        // 59 is the multiplier and 43 stands in for a null field, matching the three fields
        // `equals` compares.
        final int PRIME = 59;
        int result = 1;
        final Object $collegeYearBegin = this.collegeYearBegin;
        result = result * PRIME + ($collegeYearBegin == null ? 43 : $collegeYearBegin.hashCode());
        final Object $collegeYearEnd = this.collegeYearEnd;
        result = result * PRIME + ($collegeYearEnd == null ? 43 : $collegeYearEnd.hashCode());
        final Object $semester = this.semester;
        result = result * PRIME + ($semester == null ? 43 : $semester.hashCode());
        return result;
    }

    public String toString() {
        return new StringBuilder().append("CollegeYearSemester(collegeYearBegin=").append(this.collegeYearBegin).append(", collegeYearEnd=").append(this.collegeYearEnd).append(", semester=").append(this.semester).append(")").toString();
    }
}
