package cool.welearn.xsz.page.tab.discover;

import android.content.Intent;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import cool.welearn.xsz.AppTestBase;
import cool.welearn.xsz.R;
import cool.welearn.xsz.page.tab.main.MainActivity;

import static org.junit.Assert.assertEquals;

/**
 * Public course tables are a page of the WeChat mini program. Without WeChat on the device (as here) the
 * app checks the user's WeChat binding on the server, finds it unbound, and asks WeChat to bind, which tells the
 * user to install WeChat first.
 */
public class DiscoverFragmentTest extends AppTestBase {

    @Test
    public void publicTablesNeedWeChat() throws Exception {
        signIn("13800003201", 1);
        MainActivity main = start(MainActivity.class, new Intent());
        main.tabBar.setSelectedItemId(R.id.main_fragment_discover);
        waitFor(() -> main.findViewById(R.id.alrPublicCt) != null);

        click(main, R.id.alrPublicCt);
        waitFor(() -> "请先安装微信".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, ShadowToast.shownToastCount());
    }
}
