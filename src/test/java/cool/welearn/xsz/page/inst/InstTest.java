/*
 * Tests the institution flow. SetInstActivity starts ChooseInstActivity for a result,
 * ChooseInstActivity offers a nearby list from a simulated location plus a keyword search, and
 * CreateInstActivity hands a new school back to SetInstActivity as a new intent. Results are fed
 * in with receiveResult and result(), and started screens are read through nextScreen(), which
 * passes over the permission request. RecyclerViews are measured and laid out by hand at 480×800
 * so that view holders exist for the rows the tests tap or read.
 */
package cool.welearn.xsz.page.inst;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.account.AccountManager;
import app.dialog.AlertDialog;
import app.playback.UiEventHandler;
import cool.welearn.xsz.AppTestBase;
import cool.welearn.xsz.R;
import cool.welearn.xsz.model.inst.InstItemBean;
import cool.welearn.xsz.model.usr.UsrBase;
import cool.welearn.xsz.page.tab.main.MainActivity;
import listener.YearPickListener;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Choose the institution after the first login, find one (nearby / by keyword), create a missing one. */
public class InstTest extends AppTestBase {

    /**
     * Same extras that ChooseInstActivity returns: a long instId and the instName.
     */
    private static Intent result(long instId, String instName) {
        return new Intent().putExtra("instId", instId).putExtra("instName", instName);
    }

    /** The next activity the screen started that is a screen of the app (the permission request is not). */
    private Intent nextScreen(Activity activity) throws InterruptedException {
        Intent next = nextStarted(activity);
        // An intent with no component (the permission request) is skipped once only, so a second
        // such intent would be returned as it is.
        return next.getComponent() != null ? next : nextStarted(activity);
    }

    private void tapRow(RecyclerView list, int position) {
        // Runs pending main-looper work such as adapter updates before the layout pass.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        // The position has to fall among the rows laid out in the 800-pixel height, or no holder
        // is found and the click throws.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void newUserPicksSchoolAndStudentTypeAndLandsOnHome() throws Exception {
        signIn("13800005001", 0);
        SetInstActivity set = start(SetInstActivity.class, new Intent());

        click(set, R.id.instName);
        Intent choose = nextScreen(set);
        assertEquals(ChooseInstActivity.class.getName(), choose.getComponent().getClassName());
        // By default the choice screen is asked for colleges.
        assertEquals("COLLEGE", choose.getStringExtra("instType"));
        // Feeds back a RESULT_OK as the choice screen would, picking the school with id 2.
        shadowOf(set).receiveResult(choose, Activity.RESULT_OK, result(2, "清华大学"));
        assertEquals("清华大学", set.mTvInstName.getText().toString());
        // Picks the master's student type by calling the picker's select callback with that type's
        // index in StudentTypeList.
        new UiEventHandler(set, 22).onOptionsSelect(java.util.Arrays.asList(UsrBase.StudentTypeList).indexOf(UsrBase.StudentType_Master), 0, 0, null);

        click(set, R.id.btnSubmit);

        // Submitting goes straight to MainActivity, and the profile now carries the picked school
        // id and student type.
        assertEquals(MainActivity.class.getName(), nextStarted(set).getComponent().getClassName());
        assertEquals(2, AccountManager.getInstance().usrProfile.getInstId());
        assertEquals(UsrBase.StudentType_Master, AccountManager.getInstance().usrProfile.getStudentType());
        assertTrue(AccountManager.getInstance().isLoggedIn());
    }

    @Test
    public void submittingWithoutASchoolIsRefused() throws Exception {
        signIn("13800005002", 0);
        SetInstActivity set = start(SetInstActivity.class, new Intent());
        click(set, R.id.btnSubmit);
        assertEquals("尚未选择学校", ShadowToast.getTextOfLatestToast());
        // Sleeps and then drains the main looper, so any delayed screen start would already be
        // queued before the null check.
        Thread.sleep(300);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertNull(shadowOf(set).getNextStartedActivity());
    }

    @Test
    public void nearbyListStartsWithTheClosestSchoolAndAPinyinSearchPicksOne() throws Exception {
        signIn("13800005003", 0);
        // Grants coarse location and leaves only the network provider enabled, so the simulated
        // fix at 121.5 E, 31.3 N is the location used.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location shanghai = new Location(LocationManager.NETWORK_PROVIDER);
        shanghai.setLongitude(121.5);
        shanghai.setLatitude(31.3);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        shadowOf(manager).simulateLocation(shanghai);

        ChooseInstActivity choose = start(ChooseInstActivity.class, new Intent().putExtra("instType", "COLLEGE"));
        waitFor(() -> !choose.nearbyAdapter.getData().isEmpty());
        // The nearest college comes first, and four colleges are expected for this location.
        assertEquals("复旦大学", ((InstItemBean) choose.nearbyAdapter.getData().get(0)).getInstName());
        assertEquals(4, choose.nearbyAdapter.getData().size());

        // A pinyin keyword is expected to find the school with id 2.
        choose.mEtKeyword.setText("qinghua");
        waitFor(() -> choose.searchInstList != null && !choose.searchInstList.isEmpty());
        // While search results are shown, the nearby list is hidden.
        assertEquals(View.GONE, choose.mRvNearbyInstList.getVisibility());
        tapRow(choose.mRvSearchInstList, 0);

        // Tapping a search row returns RESULT_OK with that school's id and finishes the screen.
        assertEquals(Activity.RESULT_OK, shadowOf(choose).getResultCode());
        assertEquals(2, shadowOf(choose).getResultIntent().getLongExtra("instId", 0));
        assertTrue(choose.isFinishing());
    }

    @Test
    public void aSearchThatFindsNothingOffersToCreateTheSchool() throws Exception {
        signIn("13800005004", 0);
        ChooseInstActivity choose = start(ChooseInstActivity.class, new Intent().putExtra("instType", "COLLEGE"));
        // A one-character keyword shows the clear control yet leaves the search list hidden.
        choose.mEtKeyword.setText("北");
        assertEquals(View.VISIBLE, choose.mClearKeyword.getVisibility());
        assertEquals(View.GONE, choose.mRvSearchInstList.getVisibility());

        // A name with no match reveals the create-school layout, whose button opens
        // CreateInstActivity.
        choose.mEtKeyword.setText("火星大学");
        waitFor(() -> choose.mLayoutCreateInst.getVisibility() == View.VISIBLE);
        click(choose, R.id.btnCreateInst);
        assertEquals(CreateInstActivity.class.getName(), nextScreen(choose).getComponent().getClassName());
    }

    @Test
    public void aCreatedSchoolGoesBackToTheSchoolChoiceAndCanBeFound() throws Exception {
        signIn("13800005005", 0);
        // Built with a controller so that the created school can later be delivered to this same
        // activity through newIntent.
        ActivityController<SetInstActivity> set = Robolectric.buildActivity(SetInstActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SetInstActivity.class)).setup();
        CreateInstActivity create = start(CreateInstActivity.class, new Intent());
        create.mHetSchoolName.setRowValue("火星大学");
        click(create, R.id.btnSubmit);
        // Submitting with a name but no school type is refused with a dialog.
        assertEquals("请选择学校类型", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_subtitle)).getText().toString());

        // Answers the school-type prompt by selecting option 0 through the picker's callback.
        new YearPickListener(create, 14).onOptionsSelect(0, 0, 0, null);
        create.mHetSchoolAdress.setRowValue("火星一号路");
        // The phone number is given with spaces around it, and submitting is still expected to
        // succeed.
        create.mHetPhoneNum.setRowValue(" 13800005005 ");
        click(create, R.id.btnSubmit);

        Intent back = nextScreen(create);
        assertEquals(SetInstActivity.class.getName(), back.getComponent().getClassName());
        assertEquals("火星大学", back.getStringExtra("instName"));
        // The returned id must be above 7 and the create screen must finish.
        assertTrue(back.getLongExtra("instId", 0) > 7);
        assertTrue(create.isFinishing());
        // Hands the result to the existing SetInstActivity, whose submit then uses the created
        // school.
        set.newIntent(back);
        click(set.get(), R.id.btnSubmit);
        assertEquals(MainActivity.class.getName(), nextScreen(set.get()).getComponent().getClassName());
        assertEquals("火星大学", AccountManager.getInstance().usrProfile.getInstName());
        // A keyword search on the server finds the new school at the top.
        com.google.gson.JsonObject found = post("inst/getInstListBySearch",
                "{\"keyword\":\"火星\",\"area\":\"InstName\",\"instType\":\"\",\"offset\":0,\"limit\":30}",
                AccountManager.getInstance().sessionKey);
        assertEquals("火星大学", found.getAsJsonArray("instList").get(0).getAsJsonObject().get("instName").getAsString());
    }

    /** The network drops while the next page of nearby schools loads: the list's end offers it again, and a tap loads it. */
    @Test
    public void aNextPageOfNearbySchoolsThatFailedLoadsOnATapOnTheListsEnd() throws Exception {
        signIn("13800005006", 0);
        // more colleges than the 30 of one page
        for (long id = 9001; id <= 9032; id++) {
            // Clones institution 1 so the 32 copies (ids 9001 to 9032) share its other fields;
            // with them the nearby list fills more than one page.
            com.google.gson.JsonObject inst = server.table("inst").get(1L).deepCopy();
            inst.addProperty("instId", id);
            inst.addProperty("instName", "学院" + id);
            server.table("inst").put(id, inst);
        }
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        ChooseInstActivity choose = start(ChooseInstActivity.class, new Intent().putExtra("instType", "COLLEGE"));
        // The first page holds 30 schools.
        waitFor(() -> choose.nearbyAdapter.getData().size() == 30);

        // Keeps the port so the server can come back at the same address the app calls.
        int port = java.net.URI.create(server.baseUrl()).getPort();
        // Stopping the server makes the next-page request fail.
        server.stop();
        // scrolled to the end, the list asks for the next page
        RecyclerView list = choose.mRvNearbyInstList;
        // Scrolling to the last row makes the list ask for the next page.
        list.scrollToPosition(choose.nearbyAdapter.getItemCount() - 1);
        // Waits for both the end row and the error dialog, so the failure has been fully handled
        // before the row's text is read.
        waitFor(() -> listEnd(list) != null && ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertEquals("加载失败，点击重试", listEnd(list).getText().toString());
        // The failed page added nothing.
        assertEquals(30, choose.nearbyAdapter.getData().size());

        // Restarts on the saved port; tapping the end row then retries the same page.
        server.start(port);
        listEnd(list).performClick();
        waitFor(() -> {
            // Lays out on each poll so the rows added by the retried page get bound, until 36
            // schools are listed.
            layOut(list);
            return choose.nearbyAdapter.getData().size() == 36;
        });
    }

    private static void layOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
    }

    /** The row at the end of a list scrolled to its end, after a layout pass. */
    private static TextView listEnd(RecyclerView list) {
        // The last adapter position may not be laid out yet; null then lets the caller's waitFor
        // try again.
        layOut(list);
        RecyclerView.ViewHolder end = list.findViewHolderForAdapterPosition(list.getAdapter().getItemCount() - 1);
        return end == null ? null : (TextView) end.itemView;
    }
}
