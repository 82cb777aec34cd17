/*
 * Constants and helpers for punch records: the location mode values, and a result string in which
 * each position is a 0/1 flag. The result string becomes either a brief two-way label or a
 * comma-joined list of hint labels.
 */
package cool.welearn.xsz.model.punch;

import java.util.ArrayList;

public class PunchBase {
    public static final String LocationMode_NeedLoc = "NeedLoc";
    public static final String LocationMode_NoNeedLoc = "NoNeedLoc";

    /**
     * Indexed by the PunchResultMaskIndex constants below, so the two orders must stay aligned.
     */
    public static final String[] PunchResultHintList = {"迟到", "早退", "缺卡", "打卡设备非法"};

    public static final int PunchResultMaskIndex_PunchLate = 0;
    public static final int PunchResultMaskIndex_PunchEarly = 1;
    public static final int PunchResultMaskIndex_MissPunch = 2;
    public static final int PunchResultMaskIndex_InvalidDevice = 3;

    /**
     * Parses the whole string as a decimal long, so any '1' makes it positive: "0100000" gives
     * 100000 and the abnormal label. Non-digits throw NumberFormatException.
     */
    public static String getBriefPunchResultHint(String punchResult) {
        long r = Long.parseLong(punchResult);
        if (r > 0) {
            return "异常";
        } else {
            return "正常";
        }
    }

    /**
     * Reads only the first four characters and throws StringIndexOutOfBoundsException on a shorter
     * string; "1010000" yields the late and missing-punch hints joined by a comma.
     */
    public static String getPunchResultHint(String punchResult) {
        ArrayList<String> resultList = new ArrayList<>();
        if (punchResult.charAt(PunchResultMaskIndex_PunchLate) == '1') {
            resultList.add(PunchResultHintList[PunchResultMaskIndex_PunchLate]);
        }
        if (punchResult.charAt(PunchResultMaskIndex_PunchEarly) == '1') {
            resultList.add(PunchResultHintList[PunchResultMaskIndex_PunchEarly]);
        }
        if (punchResult.charAt(PunchResultMaskIndex_MissPunch) == '1') {
            resultList.add(PunchResultHintList[PunchResultMaskIndex_MissPunch]);
        }
        if (punchResult.charAt(PunchResultMaskIndex_InvalidDevice) == '1') {
            resultList.add(PunchResultHintList[PunchResultMaskIndex_InvalidDevice]);
        }
        if (resultList.size() > 0) {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < resultList.size(); i++) {
                sb.append(resultList.get(i));
                if (i != resultList.size() - 1) {
                    sb.append(",");
                }
            }
            return sb.toString();
        }
        // "0000100" lands here as normal, yet getBriefPunchResultHint calls it abnormal because it
        // reads every digit.
        return "正常";
    }
}
