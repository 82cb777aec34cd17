/*
 * Defines the codes for reminder status, type, repeat mode and repeat unit. Each code array has a
 * parallel array of Chinese hints, where entry i of the hint array labels entry i of the code
 * array. Lookups scan linearly and call equals on the argument, so every lookup needs a non-null
 * argument or throws NullPointerException. The code-to-hint and hint-to-code methods return an
 * empty string when nothing matches, while the index methods return 0. The file also holds the
 * numeric option lists for repeat intervals and home pre-show days.
 */
package cool.welearn.xsz.model.remind;

public class RemindBase {

    public static final String RemindStatus_Delete = "DELETE";
    public static final String RemindStatus_Done = "DONE";
    public static final String RemindStatus_Todo = "TODO";

    /**
     * The order here must match RemindStatusHintList. Reordering one array without the other
     * mislabels statuses.
     */
    public static final String[] RemindStatusList = {RemindStatus_Todo, RemindStatus_Done, RemindStatus_Delete,};

    public static final String[] RemindStatusHintList = {"待完成", "已完成", "已删除",};

    public static String getRemindStatusHint(String val) {
        for (int i = 0; i < RemindStatusList.length; i++) {
            if (val.equals(RemindStatusList[i])) {
                return RemindStatusHintList[i];
            }
        }
        return "";
    }

    public static final String RemindType_BirthDay = "BIRTH_DAY";
    public static final String RemindType_Biz = "BIZ";
    public static final String RemindType_Exam = "EXAM";
    public static final String RemindType_MemoDay = "MEMO_DAY";
    public static final String RemindType_Other = "OTHER";

    public static final String[] RemindTypeList = {
            RemindType_Biz,
            RemindType_BirthDay,
            RemindType_Exam,
            RemindType_MemoDay,
            RemindType_Other,
    };

    /**
     * This array is index-aligned with RemindTypeList: Biz at 0, BirthDay at 1, Exam at 2, MemoDay
     * at 3 and Other at 4.
     */
    public static final String[] RemindTypeHintList = {"事务", "生日", "考试", "纪念日", "其他",};

    /**
     * Maps a displayed hint back to its code. For example, "生日" is found at index 1 and returns
     * BIRTH_DAY.
     */
    public static String getRemindType(String val) {
        for (int i = 0; i < RemindTypeHintList.length; i++) {
            if (val.equals(RemindTypeHintList[i])) {
                return RemindTypeList[i];
            }
        }
        return "";
    }

    public static String getRemindTypeHint(String val) {
        for (int i = 0; i < RemindTypeList.length; i++) {
            if (val.equals(RemindTypeList[i])) {
                return RemindTypeHintList[i];
            }
        }
        return "";
    }

    public static int getRemindTypeIndex(String val) {
        for (int i = 0; i < RemindTypeList.length; i++) {
            if (val.equals(RemindTypeList[i])) {
                return i;
            }
        }
        // No match returns 0, the same index as Biz, so an unknown type lands on the first entry.
        return 0;
    }

    public static final String RepeatMode_NoRepeat = "NO_REPEAT";
    public static final String RepeatMode_Repeat = "REPEAT";

    public static final String[] RepeatModeList = {RepeatMode_NoRepeat, RepeatMode_Repeat};

    public static final String[] RepeatModeHintList = {"不重复", "重复"};

    public static String getRepeatMode(String val) {
        for (int i = 0; i < RepeatModeHintList.length; i++) {
            if (val.equals(RepeatModeHintList[i])) {
                return RepeatModeList[i];
            }
        }
        return "";
    }

    public static String getRepeatModeHint(String val) {
        for (int i = 0; i < RepeatModeList.length; i++) {
            if (val.equals(RepeatModeList[i])) {
                return RepeatModeHintList[i];
            }
        }
        return "";
    }

    public static int getRepeatModeIndex(String val) {
        for (int i = 0; i < RepeatModeList.length; i++) {
            if (val.equals(RepeatModeList[i])) {
                return i;
            }
        }
        // Unknown modes also fall back to 0, which is the index of NoRepeat.
        return 0;
    }

    public static final String RepeatUnit_Day = "DAY";
    public static final String RepeatUnit_Month = "MONTH";
    public static final String RepeatUnit_Week = "WEEK";
    public static final String RepeatUnit_Year = "YEAR";

    public static final String[] RepeatUnitList = {
            RepeatUnit_Day, RepeatUnit_Week, RepeatUnit_Month, RepeatUnit_Year
    };

    public static final String[] RepeatUnitHintList = {"天", "周", "月", "年",};

    public static String getRepeatUnit(String val) {
        for (int i = 0; i < RepeatUnitHintList.length; i++) {
            if (val.equals(RepeatUnitHintList[i])) {
                return RepeatUnitList[i];
            }
        }
        return "";
    }

    public static String getRepeatUnitHint(String val) {
        for (int i = 0; i < RepeatUnitList.length; i++) {
            if (val.equals(RepeatUnitList[i])) {
                return RepeatUnitHintList[i];
            }
        }
        return "";
    }

    /**
     * For example, "MONTH" sits third in RepeatUnitList and returns 2. An unknown unit returns 0,
     * the index of Day.
     */
    public static int getRepeatUnitIndex(String val) {
        for (int i = 0; i < RepeatUnitList.length; i++) {
            if (val.equals(RepeatUnitList[i])) {
                return i;
            }
        }
        return 0;
    }

    public static final Integer MaxRepeatIntervalCount = 30;
    /**
     * Holds the choices 1 to 30 in order, so the value at index i is i + 1, ending with
     * MaxRepeatIntervalCount.
     */
    public static final Integer[] RepeatIntervalList = {
            1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23,
            24, 25, 26, 27, 28, 29, MaxRepeatIntervalCount,
    };

    public static final Integer MaxHomePreShowDayCount = 32;
    /**
     * Runs from 1 to 32. The thirtieth entry reuses MaxRepeatIntervalCount, whose value of 30
     * keeps the sequence unbroken, and the last entry is MaxHomePreShowDayCount.
     */
    public static final Integer[] HomePreShowDayList = {
            1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, 18, 19, 20, 21, 22, 23,
            24, 25, 26, 27, 28, 29, MaxRepeatIntervalCount, 31, MaxHomePreShowDayCount
    };


}
