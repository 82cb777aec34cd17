/*
 * Holds the string codes used for notification settings and maps them to Chinese display hints.
 * The frequency and course codes each sit in an array whose positions line up with one or more
 * hint arrays. The three static lookups find a code's index and return the hint at that same
 * index, so the order and length of paired arrays must stay in step.
 */
package cool.welearn.xsz.model.config;

public class NotifyConfigBase {
    //业务类型
    public static final String BizType_NotifyCourse="NotifyCourse";
    public static final String BizType_NotifyPunch="NotifyPunch";
    public static final String BizType_NotifyRemind="NotifyRemind";
    //app通知状态
    public static final String AppNotifyStatus_Enable="Enable";
    public static final String AppNotifyStatus_Disable="Disable";
    //微信通知状态
    public static final String WechatNotifyStatus_Enable="Enable";
    public static final String WechatNotifyStatus_Disable="Disable";
    //通知频率
    public static final String NotifyFrequency_NoNotify="NoNotify";
    public static final String NotifyFrequency_OncePerDay="OncePerDay";
    public static final String NotifyFrequency_OncePerItem="OncePerItem";
    /**
     * Indexes 0 to 2 here pair with the same indexes in both frequency hint arrays; for example
     * OncePerItem at index 2 maps to the third entry of each.
     */
    public static final String[] NotifyFrequencyList={
            NotifyFrequency_NoNotify,
            NotifyFrequency_OncePerDay,
            NotifyFrequency_OncePerItem
    };
    public static final String[] NotifyFrequencyHintList_Course={
            "不发通知",
            "每日一次",
            "每门课程一次"
    };
    public static final String[] NotifyFrequencyHintList_Remind={
            "不发通知",
            "每日一次",
            "每项提醒一次"
    };
    //通知课程
    public static final String NotifyCourse_TheDay="TheDay";
    public static final String NotifyCourse_NextDay="NextDay";
    public static final String[] NotifyCourseList={
            NotifyCourse_TheDay,
            NotifyCourse_NextDay
    };
    public static final String[] NotifyCourseHintList={
            "当日课程",
            "次日课程"
    };

    /**
     * Returns an empty string when the code matches no entry; a null argument throws
     * NullPointerException because equals is called on it.
     */
    public static String getNotifyCourseHint(String notifyCourse) {
        for (int i = 0; i < NotifyCourseList.length; i++) {
            if (notifyCourse.equals(NotifyCourseList[i]))
                return NotifyCourseHintList[i];
        }
        return "";
    }

    public static String getNotifyFrequencyHint_Course(String notifyFrequency) {
        for (int i = 0; i < NotifyFrequencyList.length; i++) {
            if (notifyFrequency.equals(NotifyFrequencyList[i]))
                return NotifyFrequencyHintList_Course[i];
        }
        return "";
    }

    public static String getNotifyFrequencyHint_Remind(String notifyFrequency) {
        for (int i = 0; i < NotifyFrequencyList.length; i++) {
            if (notifyFrequency.equals(NotifyFrequencyList[i]))
                return NotifyFrequencyHintList_Remind[i];
        }
        return "";
    }
}
