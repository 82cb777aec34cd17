/*
 * Connects a DiscoverFragment to its inflated layout. The constructor finds four required views by
 * id, keeps each in a field and sends its clicks to fragment.onClickView. unbind later removes
 * those listeners and drops every reference, and it may run only once per binding.
 */
package cool.welearn.xsz.page.tab.discover;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.welearn.xsz.R;

public class DiscoverFragment_ViewBinding implements Unbinder {
    /**
     * Non-null while bound. unbind uses null here as the sign that the bindings were already
     * cleared.
     */
    public DiscoverFragment target;

    public View publicCtView;

    public View importCtHelpView;

    public View examPaperView;

    public View phoneUsageView;

    public DiscoverFragment_ViewBinding(final DiscoverFragment fragment,
                                        View source) {
        target = fragment;
        // findRequiredView throws if the id is absent from source. The description string is only
        // used in that error message.
        View view = Utils.findRequiredView(source, R.id.alrPublicCt,
                "method 'onClickView'");
        publicCtView = view;
        // A DebouncingOnClickListener drops a rapid second click, so a quick double tap does not
        // open the same page twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The clicked view is passed on so that onClickView can switch on its id.
                fragment.onClickView(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.alrImportCtHelp,
                "method 'onClickView'");
        importCtHelpView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                fragment.onClickView(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.alrExamPaper,
                "method 'onClickView'");
        examPaperView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                fragment.onClickView(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.alrPhoneUsage,
                "method 'onClickView'");
        phoneUsageView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                fragment.onClickView(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is read into a local first so that the null check and the clearing work on
        // one value.
        DiscoverFragment discoverFragment = target;
        if (discoverFragment != null) {
            target = null;
            // Removing the listener releases the anonymous listener, which holds a reference to
            // the fragment.
            publicCtView.setOnClickListener(null);
            publicCtView = null;
            importCtHelpView.setOnClickListener(null);
            importCtHelpView = null;
            examPaperView.setOnClickListener(null);
            examPaperView = null;
            phoneUsageView.setOnClickListener(null);
            phoneUsageView = null;
            return;
        }
        // Reached when unbind is called a second time on the same binding.
        throw new IllegalStateException("Bindings already cleared.");
    }
}
