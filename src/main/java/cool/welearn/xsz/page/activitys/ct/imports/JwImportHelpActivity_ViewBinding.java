/*
 * Wires JwImportHelpActivity's view fields to the inflated layout and routes clicks on the title
 * bar and tip image into onViewClicked. unbind reverses both steps.
 */
package cool.welearn.xsz.page.activitys.ct.imports;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.welearn.xsz.R;
import cool.welearn.xsz.component.TitleBar.TitleBar;

public class JwImportHelpActivity_ViewBinding implements Unbinder {
    /**
     * Non-null only while bound; unbind clears it and uses that to detect a second call.
     */
    public JwImportHelpActivity target;

    public View titleBarView;
    public View imgTipView;

    public JwImportHelpActivity_ViewBinding(final JwImportHelpActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails binding if the id is missing from the layout, and castView fails
        // if the view is not of the expected class.
        target.mRecyclerView = Utils.castView(Utils.findRequiredView(source, R.id.rvNormalQuestion, "field 'mRecyclerView'"), R.id.rvNormalQuestion, "field 'mRecyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.titleBar, "field 'mTitleBar' and method 'onViewClicked'");
        target.mTitleBar = Utils.castView(view, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
        // The clickable views are kept in fields so unbind can detach their listeners.
        titleBarView = view;
        // The debouncing listener ignores a click that arrives while an earlier one is still being
        // handled, so a double tap opens the preview once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.mTextTip = Utils.castView(Utils.findRequiredView(source, R.id.textTip, "field 'mTextTip'"), R.id.textTip, "field 'mTextTip'", TextView.class);
        view = Utils.findRequiredView(source, R.id.imgTip, "field 'mImgTip' and method 'onViewClicked'");
        target.mImgTip = Utils.castView(view, R.id.imgTip, "field 'mImgTip'", ImageView.class);
        imgTipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.mLayoutTip = Utils.castView(Utils.findRequiredView(source, R.id.layoutTip, "field 'mLayoutTip'"), R.id.layoutTip, "field 'mLayoutTip'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        JwImportHelpActivity target = this.target;
        // A second unbind throws instead of silently nulling again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clearing the fields stops the activity from referencing views after unbind.
        target.mRecyclerView = null;
        target.mTitleBar = null;
        target.mTextTip = null;
        target.mImgTip = null;
        target.mLayoutTip = null;

        // Removing listeners drops the anonymous classes that hold the activity, so the views no
        // longer keep it reachable.
        titleBarView.setOnClickListener(null);
        titleBarView = null;
        imgTipView.setOnClickListener(null);
        imgTipView = null;
    }
}
