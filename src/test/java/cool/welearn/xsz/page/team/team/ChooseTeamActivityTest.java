package cool.welearn.xsz.page.team.team;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;

import app.storage.IntentObjectStore;
import cool.welearn.xsz.AppTestBase;
import cool.welearn.xsz.model.team.TeamInfoBean;
import cool.welearn.xsz.page.tab.main.MainActivity;
import cool.welearn.xsz.page.team.TeamFixture;
import team.TeamCache;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Pick one of my teams (for the punch widget), known to the phone from the sign-in. */
public class ChooseTeamActivityTest extends AppTestBase {

    @Test
    public void rightAfterSigningInListsOnlyMyTeamsAndReturnsThePickedOne() throws Exception {
        signIn("13800006001", 1);
        TeamFixture.team(server, 7101, "考研互助", 99, 2);
        TeamFixture.team(server, 7102, "别人的队", 98, 1);
        TeamFixture.team(server, 7103, "晨读打卡", 99, 2);
        TeamFixture.member(server, 7101, usrId, "我");
        TeamFixture.member(server, 7102, 98, "他");
        TeamFixture.member(server, 7103, usrId, "我");
        // on a fresh phone: the app builds its team store (teams, then their members) when the user signs in
        assertEquals(MainActivity.class.getName(), nextStarted(signInOnLoginScreen("13800006001")).getComponent().getClassName());
        waitFor(() -> TeamCache.memberMaps.size() == 2);

        ChooseTeamActivity choose = start(ChooseTeamActivity.class, new Intent());
        assertEquals(2, choose.adapter.data.size());
        choose.onItemClick(choose.adapter, null, 1);
        assertEquals(Activity.RESULT_OK, shadowOf(choose).getResultCode());
        TeamInfoBean team = (TeamInfoBean) IntentObjectStore.getObject(shadowOf(choose).getResultIntent(), "Key_TeamBean");
        assertEquals(7103, team.getTeamId());
        assertEquals("晨读打卡", team.getTeamName());
    }
}
