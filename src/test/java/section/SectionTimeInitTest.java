package section;

import android.content.Intent;

import com.google.gson.JsonArray;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

import cool.welearn.xsz.CtTestBase;
import cool.welearn.xsz.page.ct.section.SectionTimeInitActivity;
import io.reactivex.plugins.RxJavaPlugins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Setting a new table's section times when the institution has no preset times. */
public class SectionTimeInitTest extends CtTestBase {

    @Test
    public void withoutPresetsTheScreenStaysAndTheCountIsSetByHand() throws Exception {
        signIn("13800003390", 1);
        // the server holds no section-time presets for the user's institution
        JsonArray presets = server.seed.getAsJsonArray("instSectionTimeList");
        while (presets.size() > 0) {
            presets.remove(0);
        }
        ActivityController<SectionTimeInitActivity> screen = Robolectric.buildActivity(SectionTimeInitActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SectionTimeInitActivity.class));
        SectionTimeInitActivity init = screen.get();
        List<String> before = init.sectionLabels;

        // on a phone an error that reaches RxJava's plugin with no handler set ends the app
        List<Throwable> crashes = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            screen.setup();
            // the server's answer replaces the list of preset labels
            waitFor(() -> init.sectionLabels != before);
            assertEquals(new ArrayList<Throwable>(), crashes);
        } finally {
            RxJavaPlugins.setErrorHandler(null);
        }
        assertFalse(init.isFinishing());
        assertEquals(0, init.adapter.data.size());

        init.mHetMaxSection.getRowValueView().performClick();
        pick(3);
        assertEquals("共4节", init.mHetMaxSection.getRowValue());
        assertEquals(4, init.adapter.data.size());
    }
}
