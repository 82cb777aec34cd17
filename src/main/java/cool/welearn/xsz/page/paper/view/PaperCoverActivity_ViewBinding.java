/*
 * Connects PaperCoverActivity's title bar, text views and statistics RecyclerView to their views
 * in the source layout. It also routes taps on the nextPage view to the activity's onClickView
 * through ThrottledClickListener. unbind clears those fields and detaches the nextPage listener.
 */
package cool.welearn.xsz.page.paper.view;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import cool.welearn.xsz.R;
import cool.welearn.xsz.component.TitleBar.TitleBar;

import click.ThrottledClickListener;
import butterknife.internal.Utils;

public class PaperCoverActivity_ViewBinding implements Unbinder {
    public PaperCoverActivity target;

    public View nextPageView;

    public PaperCoverActivity_ViewBinding(final PaperCoverActivity target, View source) {
        this.target = target;

        View view;
        // Each of these lines fails if the id is missing or the view is not the expected class, so
        // the layout must contain all seven.
        target.mTitleBar = Utils.castView(Utils.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'"), R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
        target.mPaperName = Utils.castView(Utils.findRequiredView(source, R.id.paperName, "field 'mPaperName'"), R.id.paperName, "field 'mPaperName'", TextView.class);
        target.mExamTime = Utils.castView(Utils.findRequiredView(source, R.id.examTime, "field 'mExamTime'"), R.id.examTime, "field 'mExamTime'", TextView.class);
        target.mCreatorName = Utils.castView(Utils.findRequiredView(source, R.id.creatorName, "field 'mCreatorName'"), R.id.creatorName, "field 'mCreatorName'", TextView.class);
        target.mPriceValue = Utils.castView(Utils.findRequiredView(source, R.id.priceValue, "field 'mPriceValue'"), R.id.priceValue, "field 'mPriceValue'", TextView.class);
        target.mRvQuestionStat = Utils.castView(Utils.findRequiredView(source, R.id.questionStat, "field 'mRvQuestionStat'"), R.id.questionStat, "field 'mRvQuestionStat'", RecyclerView.class);
        target.mPaperDesc = Utils.castView(Utils.findRequiredView(source, R.id.paperDesc, "field 'mPaperDesc'"), R.id.paperDesc, "field 'mPaperDesc'", TextView.class);
        // nextPage has no matching activity field. It is bound only for its click handler, so the
        // binding keeps the reference itself.
        view = Utils.findRequiredView(source, R.id.nextPage, "method 'onClickView'");
        nextPageView = view;
        // Taps pass through ThrottledClickListener before reaching onClickView, which acts only
        // when the view's id is nextPage.
        view.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                target.onClickView(v);
            }
        });
    }

    @Override
    public void unbind() {
        PaperCoverActivity target = this.target;
        // target is copied to a local before being nulled so its fields can still be cleared. A
        // second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleBar = null;
        target.mPaperName = null;
        target.mExamTime = null;
        target.mCreatorName = null;
        target.mPriceValue = null;
        target.mRvQuestionStat = null;
        target.mPaperDesc = null;

        // Removing the listener drops the anonymous class's reference to target before the view
        // reference is released.
        nextPageView.setOnClickListener(null);
        nextPageView = null;
    }
}
