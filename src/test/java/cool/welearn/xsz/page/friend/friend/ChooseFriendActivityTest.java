/*
 * Checks that the friend picker lists the user's friends from the fake server and, on a tap,
 * finishes with RESULT_OK and hands back the picked friend through IntentObjectStore under
 * Key_UsrFriendBean.
 */
package cool.welearn.xsz.page.friend.friend;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;

import org.junit.Test;

import app.storage.IntentObjectStore;
import cool.welearn.xsz.AppTestBase;
import cool.welearn.xsz.model.friend.UsrFriendBean;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Pick one of my friends (for the single-post widget). */
public class ChooseFriendActivityTest extends AppTestBase {

    @Test
    public void returnsThePickedFriend() throws Exception {
        signIn("13800006301", 1);
        JsonObject f = new JsonObject();
        f.addProperty("usrId", usrId);
        f.addProperty("friendId", 601);
        f.addProperty("friendNickName", "同桌");
        f.addProperty("friendOrder", 1);
        // The friend row goes directly into the fake server's friend table under key 1, owned by
        // the signed-in usrId.
        server.table("friend").put(1L, f);

        ChooseFriendActivity choose = start(ChooseFriendActivity.class, new Intent());
        waitFor(() -> choose.friends != null);
        assertEquals(1, choose.friendAdapter.getData().size());
        // onItemClick is called directly with a null view; position 0 picks the only friend.
        choose.onItemClick(choose.friendAdapter, null, 0);
        assertEquals(Activity.RESULT_OK, shadowOf(choose).getResultCode());
        UsrFriendBean picked = (UsrFriendBean) IntentObjectStore.getObject(shadowOf(choose).getResultIntent(), "Key_UsrFriendBean");
        assertEquals(601, picked.getFriendId());
        assertEquals("同桌", picked.getFriendNickName());
    }
}
