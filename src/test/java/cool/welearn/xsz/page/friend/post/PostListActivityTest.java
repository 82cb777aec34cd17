package cool.welearn.xsz.page.friend.post;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import cool.welearn.xsz.AppTestBase;
import cool.welearn.xsz.page.tab.main.MainActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The post list lives in the WeChat mini program. From the widget the screen opens it at the tapped
 * post (here WeChat is not installed, so the user is told to install it) and goes home on return.
 */
public class PostListActivityTest extends AppTestBase {

    @Test
    public void widgetLaunchOpensThePostInWeChatAndReturnsHome() throws Exception {
        signIn("13800006201", 1);
        Intent intent = new Intent("WidgetAction_Friend_Group_TapContent").putExtra("postId", 88L);
        intent.setClassName("cool.welearn.xsz", PostListActivity.class.getName());
        ActivityController<PostListActivity> controller = Robolectric.buildActivity(PostListActivity.class, intent).setup();
        PostListActivity page = controller.get();
        assertEquals("Widget", page.launchSource);
        assertEquals(88L, page.postId);
        assertEquals("请先安装微信", ShadowToast.getTextOfLatestToast());

        controller.pause().stop().restart();
        assertEquals(MainActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        assertTrue(page.isFinishing());
    }

    @Test
    public void inAppLaunchStaysOnReturn() throws Exception {
        ActivityController<PostListActivity> controller = Robolectric.buildActivity(PostListActivity.class, new Intent()).setup();
        assertEquals("InApp", controller.get().launchSource);
        controller.pause().stop().restart();
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
    }
}
