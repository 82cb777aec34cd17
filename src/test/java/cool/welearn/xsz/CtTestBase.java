package cool.welearn.xsz;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.contrarywind.view.WheelView;
import com.google.gson.JsonObject;

import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import app.account.AccountManager;
import app.coursetable.ct.CtManager;
import picker.PickerDialogs;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the course-table job tests start from: a signed-in user with tables and courses put on the server from
 * outside, and the in-use table brought into the app as it is after sign-in.
 */
public abstract class CtTestBase extends AppTestBase {

    /** Two sections a day: 08:00-08:45 and 08:55-09:40. */
    protected static final String SECTIONS = "{\"sectionTimeList\":[{\"sectionIndex\":1,\"beginTime\":\"08:00\","
            + "\"endTime\":\"08:45\"},{\"sectionIndex\":2,\"beginTime\":\"08:55\",\"endTime\":\"09:40\"}]}";

    protected String key() {
        return AccountManager.getInstance().sessionKey;
    }

    /** Monday 00:00 of this week, in seconds: with it as the term's begin, this week is week 0. */
    protected static long thisMonday() {
        return PickerDialogs.todayStartSeconds() - PickerDialogs.getWeekday() * 86400L;
    }

    /** A new table of the user (the server makes it the one in use). */
    protected long createCt(String name) throws Exception {
        JsonObject answer = post("courseTable/createCt", "{\"ctName\":\"" + name + "\",\"collegeYearBegin\":\"2026\","
                + "\"collegeYearEnd\":\"2027\",\"semester\":\"第一学期\",\"beginDate\":\""
                + PickerDialogs.formatDate(thisMonday()) + "\",\"beginTs\":" + thisMonday() + ",\"weekCount\":20,"
                + "\"sectionCount\":2,\"sectionJson\":" + SECTIONS + "}", key());
        return answer.getAsJsonObject("ctInfo").get("ctId").getAsLong();
    }

    /** Adds a course on a weekday (0 = Monday), sections 0-1, in the given zero-based weeks; returns its id. */
    protected String addCourse(long ctId, String name, int weekday, String weeks) throws Exception {
        JsonObject answer = post("courseTable/addCiToCt", "{\"ctId\":" + ctId + ",\"courseName\":\"" + name
                + "\",\"scheduleList\":[{\"weekdayIndex\":" + weekday + ",\"beginSectionIndex\":0,"
                + "\"endSectionIndex\":1,\"classRoomName\":\"A101\",\"teacherName\":\"王老师\",\"weekIndexList\":["
                + weeks + "]}]}", key());
        com.google.gson.JsonArray list = answer.getAsJsonObject("ctInfo").getAsJsonObject("courseInstanceJson")
                .getAsJsonArray("courseInstanceList");
        return list.get(list.size() - 1).getAsJsonObject().get("courseId").getAsString();
    }

    /** The app's cache of the in-use table, loaded as after sign-in. */
    protected void loadInUseCt(long ctId) throws Exception {
        CtManager.getInstance().loadInUseCt(null);
        waitFor(() -> CtManager.getInstance().ctInfo.getCtId() == ctId);
    }

    /** The stored table on the server. */
    protected JsonObject storedCt(long ctId) {
        return server.table("ct").get(ctId);
    }

    /** Turns the wheels of the picker on screen to the given indexes and confirms. */
    protected static void pick(int... indexes) {
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<WheelView> wheels = new ArrayList<>();
        collect(root, wheels);
        for (int i = 0; i < indexes.length; i++) {
            wheels.get(i).setCurrentItem(indexes[i]);
        }
        root.findViewWithTag("submit").performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static void collect(View view, List<WheelView> wheels) {
        if (view instanceof WheelView) {
            wheels.add((WheelView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), wheels);
            }
        }
    }
}
