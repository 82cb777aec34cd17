/*
 * Drives the paper list screens under Robolectric against the test server from AppTestBase. The
 * more-papers list shows the server's papers, and tapping a row starts the cover with that paper's
 * id. After a collect request sent straight to the server, the collection list holds just that
 * paper. The row helper advances the main looper until the list has laid out the wanted position.
 */
package cool.welearn.xsz.page.paper.list;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;

import java.time.Duration;

import app.account.AccountManager;
import cool.welearn.xsz.AppTestBase;
import cool.welearn.xsz.R;
import cool.welearn.xsz.page.paper.view.PaperCoverActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** More papers and the user's collected papers; a tap opens the cover. */
public class PaperListTest extends AppTestBase {

    @Test
    public void morePapersListsTheSelectionAndCollectionOnlyTheUsersPapers() throws Exception {
        signIn("13800007301", 1);
        PaperMoreActivity more = start(PaperMoreActivity.class, new Intent());
        // The second row is expected to be the paper with id 2, as the extra checked after the tap
        // shows.
        View second = row(more.mRvPaperList, 1);
        assertEquals("英语四级阅读", ((TextView) second.findViewById(R.id.paperName)).getText().toString());
        second.performClick();
        Intent cover = nextStarted(more);
        assertEquals(PaperCoverActivity.class.getName(), cover.getComponent().getClassName());
        assertEquals(2, cover.getLongExtra("paperId", 0));

        // Collecting goes through the server route with the signed-in session key, so the
        // collection screen opened next has exactly one entry to load.
        post("paper/collectPaper", "{\"paperId\":2}", AccountManager.getInstance().sessionKey);
        PaperCollectionActivity collection = start(PaperCollectionActivity.class, new Intent());
        // Waits for both the count and a non-null item at 0, so the row is read only once the
        // adapter actually holds the paper.
        waitFor(() -> collection.adapter.getItemCount() == 1 && collection.adapter.getItem(0) != null);
        View only = row(collection.mRvPaperList, 0);
        assertEquals("英语四级阅读", ((TextView) only.findViewById(R.id.paperName)).getText().toString());
    }

    /**
     * Retries, advancing the main looper 20 ms each time, until the RecyclerView has a child at
     * position whose layout holds a paperName view, then returns that child. It reads the child by
     * index, which matches the adapter position only while the list is unscrolled.
     */
    private View row(RecyclerView list, int position) throws Exception {
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return list.getChildCount() > position && list.getChildAt(position).findViewById(R.id.paperName) != null;
        });
        return list.getChildAt(position);
    }
}
