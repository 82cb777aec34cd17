/*
 * Tests the two friend-post widgets against the test server. userWithFriend signs in and writes a
 * friend row for FRIEND straight into the server table, and friendPosts writes text posts by that
 * friend. A widget is then placed and the test waits for its views. The group widget shows the
 * latest post, opens the post list on a tap, and shows a placeholder until a refresh finds a post.
 * The single-post widget shows a post once its settings screen has stored a friend chosen for its
 * id.
 */
package cool.welearn.xsz.widget.friend;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import app.storage.IntentObjectStore;
import app.storage.LocalPreferences;
import codec.ByteCodec;
import cool.welearn.xsz.R;
import cool.welearn.xsz.model.friend.UsrFriendBean;
import cool.welearn.xsz.page.friend.friend.ChooseFriendActivity;
import cool.welearn.xsz.page.friend.post.PostListActivity;
import cool.welearn.xsz.widget.WidgetTestBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The widgets that show a friend's latest post. */
public class PostWidgetTest extends WidgetTestBase {

    /**
     * The friend's user id. It is used both in the friend row and as the author of every post.
     */
    static final long FRIEND = 5001;

    /** The signed-in user has one friend (friendships and posts come from the mini-program, so they are set here). */
    void userWithFriend() throws Exception {
        signIn("13800005555", 1);
        JsonObject friend = new JsonObject();
        friend.addProperty("usrId", usrId);
        friend.addProperty("friendId", FRIEND);
        friend.addProperty("friendNickName", "小明");
        friend.addProperty("friendHeadIcon", "");
        friend.addProperty("friendOrder", 1);
        // 9001 is only the key of the server row; FRIEND is the friend's id inside it.
        server.table("friend").put(9001L, friend);
    }

    void friendPosts(long postId, String text) {
        JsonObject post = new JsonObject();
        post.addProperty("postId", postId);
        post.addProperty("usrId", FRIEND);
        post.addProperty("contentType", "Text");
        post.addProperty("contentText", text);
        // The seconds digit comes from postId % 10, so 7001 gives "10:00:01" and 7002 gives
        // "10:00:02".
        post.addProperty("createTime", "2026-12-16 10:00:0" + postId % 10);
        server.table("post").put(postId, post);
    }

    @Test
    public void groupWidgetShowsTheLatestPostOfAFriendAndOpensIt() throws Exception {
        userWithFriend();
        friendPosts(7001, "今天天气真好");

        // Each test passes a different number to place, here 21, in the other tests 22, 31 and 32.
        int id = place(GroupPostWidget.class, 21);
        waitFor(() -> text(id, R.id.postText).equals("今天天气真好"));
        assertEquals("小明", text(id, R.id.authorNickName));
        assertEquals(View.VISIBLE, visibility(id, R.id.postText));
        assertEquals(View.INVISIBLE, visibility(id, R.id.placeHolder));

        tap(id, R.id.postText);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PostListActivity.class.getName(), next.getComponent().getClassName());
        // The tap passes the shown post's id, 7001, to the post list.
        assertEquals(7001L, next.getLongExtra("postId", 0));
    }

    @Test
    public void groupWidgetWithoutPostsShowsThePlaceholderUntilRefreshed() throws Exception {
        userWithFriend();
        int id = place(GroupPostWidget.class, 22);
        // No post exists yet, so the first draw shows the placeholder.
        waitFor(() -> visibility(id, R.id.placeHolder) == View.VISIBLE);

        friendPosts(7002, "新动态");
        // The post is written after the first draw, so only the refresh can bring it onto the
        // widget.
        tap(id, R.id.refreshButton);
        waitFor(() -> text(id, R.id.postText).equals("新动态"));
        assertEquals(View.INVISIBLE, visibility(id, R.id.placeHolder));
    }

    @Test
    public void singlePostWidgetShowsTheFriendChosenOnItsSettings() throws Exception {
        userWithFriend();
        friendPosts(7003, "只给你看");
        int id = place(SinglePostWidget.class, 31);

        // the launcher opens the widget's settings; the user picks the friend and saves
        SinglePostConfigActivity config = start(SinglePostConfigActivity.class,
                new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id));
        click(config, R.id.chooseFriendLayout);
        // The friend chooser is started for a result, and the test answers it itself through
        // receiveResult.
        Intent choose = shadowOf(config).getNextStartedActivityForResult().intent;
        assertEquals(ChooseFriendActivity.class.getName(), choose.getComponent().getClassName());
        UsrFriendBean picked = new UsrFriendBean();
        picked.setFriendId(FRIEND);
        picked.setFriendNickName("小明");
        Intent result = new Intent();
        // The chosen friend travels under Key_UsrFriendBean, the key the settings screen reads
        // back from the result.
        IntentObjectStore.putObject(result, "Key_UsrFriendBean", picked);
        shadowOf(config).receiveResult(choose, Activity.RESULT_OK, result);
        // The chosen nickname is shown on the settings screen before anything is saved.
        assertEquals("小明", ((TextView) config.findViewById(R.id.nickName)).getText().toString());
        click(config, R.id.btnSubmit);

        // The saved friend id is stored under a key derived from the widget id.
        assertEquals(FRIEND, LocalPreferences.getInstance().getLong(ByteCodec.toKey(id)));
        assertEquals(Activity.RESULT_OK, shadowOf(config).getResultCode());
        assertTrue(config.isFinishing());
        // After the save, the widget draws the chosen friend's post.
        waitFor(() -> text(id, R.id.postText).equals("只给你看"));
        assertEquals("小明", text(id, R.id.authorNickName));
    }

    @Test
    public void singlePostSettingsRefuseToSaveWithoutAFriend() throws Exception {
        userWithFriend();
        int id = place(SinglePostWidget.class, 32);
        SinglePostConfigActivity config = start(SinglePostConfigActivity.class,
                new Intent().putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id));
        click(config, R.id.btnSubmit);

        // Nothing is stored for this widget, so getLong returns 0, and the settings screen stays
        // open.
        assertEquals(0, LocalPreferences.getInstance().getLong(ByteCodec.toKey(id)));
        assertTrue(!config.isFinishing());
    }
}
