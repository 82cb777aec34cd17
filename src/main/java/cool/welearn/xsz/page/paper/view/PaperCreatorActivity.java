/*
 * Shows a paper creator's public profile and lets the user open the paper's content. init reads
 * the paper and creator ids from the launching Intent, builds a Markwon instance and shows a
 * loading state. It then asks PublicProfileManager for the creator's public profile, passing a
 * PaperCreatorCallback that holds this activity. The checkPaperContent tap reuses the paperId
 * stored by init, so init must run before any click.
 */
package cool.welearn.xsz.page.paper.view;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.chrisbanes.photoview.PhotoView;

import cool.welearn.xsz.R;
import cool.welearn.xsz.baseui.BaseActivity;
import cool.welearn.xsz.model.usr.UsrPublicBean;

import app.account.PublicProfileManager;
import app.glide.ImageLoaderFactory;
import app.paper.PaperCreatorCallback;
import io.noties.markwon.Markwon;

public class PaperCreatorActivity extends BaseActivity {

    @BindView(R.id.creatorLogo)
    public PhotoView mCreatorLogo;
    @BindView(R.id.creatorName)
    public TextView mCreatorName;
    @BindView(R.id.selfIntro)
    public TextView mSelfIntro;
    @BindView(R.id.serviceIntro)
    public TextView mServiceIntro;

    public Markwon markwon;

    public UsrPublicBean creator;

    public long paperId;
    public long creatorId;


    /**
     * Only the checkPaperContent view does anything here; any other id reaching this handler is
     * ignored.
     */
    @OnClick
    public void onClickView(View view) {

        if (view.getId() == R.id.checkPaperContent) {

            Intent intent = new Intent(this, PaperContentActivity.class);

            intent.putExtra("paperId", paperId);

            startActivity(intent);
        }
    }

    @Override
    public void init() {

        // Both ids fall back to 0 when the launching Intent lacks the extra, and that 0 is then
        // sent on to the profile load and to PaperContentActivity.
        paperId = getIntent().getLongExtra("paperId", 0);
        creatorId = getIntent().getLongExtra("creatorId", 0);

        markwon = ImageLoaderFactory.createLoader(this);

        // The loading state is shown before the asynchronous profile request starts. The callback
        // receives this activity, so it can reach its public fields and views.
        showLoading();

        PublicProfileManager.getInstance().loadUsrPublic(creatorId, new PaperCreatorCallback(this));
    }


    @Override

    public void onResume() {

        super.onResume();

    }


    @Override
    public int getLayoutId() {
        return R.layout.paper_creator_activity;
    }
}
