/*
 * Connects a FriendFragment to its inflated layout. The constructor writes the friend RecyclerView
 * straight into the fragment's field and wires six clickable views to fragment.onClickView. unbind
 * clears that field, removes the listeners, and throws if called again.
 */
package cool.welearn.xsz.page.tab.friend;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.welearn.xsz.R;

public class FriendFragment_ViewBinding implements Unbinder {

    /**
     * Non-null while bound. unbind treats null as already cleared.
     */
    public FriendFragment target;

    public View widgetView;

    public View viewFriendApplyView;

    public View addFriendView;

    public View allFriendView;

    public View createPostIconView;

    public View viewAllPostView;

    public FriendFragment_ViewBinding(final FriendFragment fragment,
                                      View source) {

        target = fragment;
        // castView throws if the view found under rvFriendList is not a RecyclerView.
        // findRequiredView throws if the id is missing.
        fragment.mRvFriendList = Utils.castView(Utils.findRequiredView(source,
                R.id.rvFriendList, "field 'mRvFriendList'"), R.id.rvFriendList,
                "field 'mRvFriendList'", RecyclerView.class);

        // Views are wired in an order different from the @OnClick list. That does no harm because
        // each binding is independent.
        View view = Utils.findRequiredView(source, R.id.tvWidget,
                "method 'onClickView'");
        this.widgetView = view;
        // Each view gets its own debouncing listener, so a fast double tap reaches onClickView
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onClickView(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvViewFriendApply,
                "method 'onClickView'");
        this.viewFriendApplyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onClickView(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvAddFriend,
                "method 'onClickView'");
        this.addFriendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onClickView(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvAllFriend,
                "method 'onClickView'");
        this.allFriendView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onClickView(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.ivCreatePostIcon,
                "method 'onClickView'");
        this.createPostIconView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onClickView(view);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvViewAllPost,
                "method 'onClickView'");
        this.viewAllPostView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                fragment.onClickView(view);
            }
        });
    }

    @Override
    public void unbind() {
        FriendFragment fragment = this.target;
        if (fragment != null) {
            this.target = null;

            // After unbind the fragment's mRvFriendList is null, so code that uses it, such as
            // initView, must not run afterwards.
            fragment.mRvFriendList = null;

            // Clearing each listener drops the anonymous listener and its hold on the fragment.
            this.widgetView.setOnClickListener(null);
            this.widgetView = null;
            this.viewFriendApplyView.setOnClickListener(null);
            this.viewFriendApplyView = null;
            this.addFriendView.setOnClickListener(null);
            this.addFriendView = null;
            this.allFriendView.setOnClickListener(null);
            this.allFriendView = null;
            this.createPostIconView.setOnClickListener(null);
            this.createPostIconView = null;
            this.viewAllPostView.setOnClickListener(null);
            this.viewAllPostView = null;

        } else {
            // Reached when unbind is called a second time.
            throw new IllegalStateException("Bindings already cleared.");
        }
    }
}
