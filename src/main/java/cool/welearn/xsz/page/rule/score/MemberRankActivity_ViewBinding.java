/*
 * Connects MemberRankActivity to its inflated layout: the constructor looks up the score list view
 * and the ranking header, and unbind releases both. Clicks on the header go through a
 * DebouncingOnClickListener to the activity's onClick, which is why onClick only handles
 * leadScoreRankLayout.
 */
package cool.welearn.xsz.page.rule.score;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.welearn.xsz.R;

public class MemberRankActivity_ViewBinding implements Unbinder {
    public MemberRankActivity target;

    public View leadScoreRankLayoutView;

    public MemberRankActivity_ViewBinding(final MemberRankActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with an error naming the field when the id is missing from the
        // layout, and castView fails when the view is not a RecyclerView.
        target.mRvMemberScoreListView = Utils.castView(Utils.findRequiredView(source, R.id.memberScoreList, "field 'mRvMemberScoreListView'"), R.id.memberScoreList, "field 'mRvMemberScoreListView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.leadScoreRankLayout, "method 'onClick'");
        // The header view is kept here only so unbind can remove its listener.
        leadScoreRankLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        MemberRankActivity target = this.target;
        // A second unbind throws, because target is cleared on the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRvMemberScoreListView = null;

        leadScoreRankLayoutView.setOnClickListener(null);
        leadScoreRankLayoutView = null;
    }
}
