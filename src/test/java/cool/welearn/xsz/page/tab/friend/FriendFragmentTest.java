/*
 * Seeds the fake server with two friends of the signed-in user and one friend of another user. It
 * then opens the main screen on the friend tab and reads the tab's adapter once its friend list
 * has loaded. The friendTab helper finds the fragment, and the friend helper builds each row.
 */
package cool.welearn.xsz.page.tab.friend;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.List;

import cool.welearn.xsz.AppTestBase;
import cool.welearn.xsz.R;
import cool.welearn.xsz.model.friend.UsrFriendBean;
import cool.welearn.xsz.page.tab.main.MainActivity;

import static org.junit.Assert.assertEquals;

/** The friend tab shows my friends in their order, then the invite cell. */
public class FriendFragmentTest extends AppTestBase {

    @Test
    public void friendTabListsMyFriendsInOrderThenTheInviteCell() throws Exception {
        signIn("13800006101", 1);
        // Friend orders are given as 2 and then 1, so the checks below show that the tab sorts by
        // friendOrder rather than by insertion.
        friend(usrId, 501, "小林", 2);
        friend(usrId, 502, "阿青", 1);
        // Owner 777 is not the signed-in user, so this row must be left out and friendCount stays
        // 2.
        friend(777, 503, "别人的密友", 1);

        MainActivity main = start(MainActivity.class, new Intent());
        ((BottomNavigationView) main.findViewById(R.id.tab_bar)).setSelectedItemId(R.id.main_fragment_friend);
        FriendFragment[] tab = new FriendFragment[1];
        // The one-element array lets the lambda keep the fragment it found.
        waitFor(() -> (tab[0] = friendTab(main)) != null && tab[0].friends != null);
        List<?> cells = tab[0].friendAdapter.getData();
        assertEquals(2, tab[0].friendCount);
        // There are three cells for two friends: the last cell, with friendId 0, is the invite
        // cell.
        assertEquals(3, cells.size());
        assertEquals("阿青", ((UsrFriendBean) cells.get(0)).getFriendNickName());
        assertEquals("小林", ((UsrFriendBean) cells.get(1)).getFriendNickName());
        assertEquals(0, ((UsrFriendBean) cells.get(2)).getFriendId());
    }

    /**
     * Returns the first FriendFragment among the nav host's children, or null while the tab is not
     * attached, which the wait treats as not ready.
     */
    static FriendFragment friendTab(MainActivity main) {
        Fragment host = main.getSupportFragmentManager().findFragmentById(R.id.main_activity_nav_fragment_host);
        for (Fragment f : host.getChildFragmentManager().getFragments()) {
            if (f instanceof FriendFragment) {
                return (FriendFragment) f;
            }
        }
        return null;
    }

    void friend(long owner, long friendId, String nickName, int order) {
        JsonObject f = new JsonObject();
        f.addProperty("usrId", owner);
        f.addProperty("friendId", friendId);
        f.addProperty("friendNickName", nickName);
        f.addProperty("friendOrder", order);
        // Rows are keyed owner*1000+friendId, so friend 501 gets usrId*1000+501. Keys stay
        // distinct only while friend ids are below 1000.
        server.table("friend").put(owner * 1000 + friendId, f);
    }
}
