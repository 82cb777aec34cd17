/*
 * Looks up the order list screen's title bar and recycler view by id, checks their types and
 * assigns them to OrderInfoActivity. unbind clears both fields once and throws if it is called
 * again after target has been cleared.
 */
package cool.welearn.xsz.page.activitys.trading;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cool.welearn.xsz.R;
import cool.welearn.xsz.component.TitleBar.TitleBar;

public class OrderInfoActivity_ViewBinding implements Unbinder {
    public OrderInfoActivity target;

    public OrderInfoActivity_ViewBinding( OrderInfoActivity target, View source ) {
        this.target = target;

        target.mTitleBar = Utils.castView( Utils.findRequiredView( source, R.id.titleBar, "field 'mTitleBar'" ),
                                           R.id.titleBar,
                                           "field 'mTitleBar'",
                                           TitleBar.class );
        target.mRecyclerView = Utils.castView( Utils.findRequiredView( source,
                                                                       R.id.recyclerView,
                                                                       "field 'mRecyclerView'" ),
                                               R.id.recyclerView,
                                               "field 'mRecyclerView'",
                                               RecyclerView.class );
    }

    @Override
    public void unbind() {
        OrderInfoActivity target = this.target;
        if ( target == null ) throw new IllegalStateException( "Bindings already cleared." );
        // Clearing target before the fields is what makes a repeated unbind throw.
        this.target = null;

        target.mTitleBar = null;
        target.mRecyclerView = null;
    }
}
