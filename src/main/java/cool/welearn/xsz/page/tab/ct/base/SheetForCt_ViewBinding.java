/*
 * ButterKnife binding for SheetForCt that looks up its five action buttons in the inflated layout
 * and routes each one's clicks to onViewClicked. References to the buttons are kept only so that
 * unbind can detach the listeners. The parent binding is set up first through super and torn down
 * last in unbind.
 */
package cool.welearn.xsz.page.tab.ct.base;

import android.view.View;

import cool.welearn.xsz.R;
import cool.welearn.xsz.baseui.BaseDialog_ViewBinding;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class SheetForCt_ViewBinding extends BaseDialog_ViewBinding {
    /**
     * The bound dialog; it is null after unbind, so a second unbind call can be detected.
     */
    public SheetForCt target28;

    public View setCtView;
    public View refreshCtView;
    public View addCourseView;
    public View importCyvavexView;
    public View cancelView;

    public SheetForCt_ViewBinding(final SheetForCt target, View source) {
        super(target, source);

        this.target28 = target;

        View view;
        // findRequiredView throws if the id is absent from the layout, using the quoted text in
        // its error message.
        view = Utils.findRequiredView(source, R.id.setCt, "method 'onViewClicked'");
        setCtView = view;
        // The debouncing listener drops rapid repeat taps, so one gesture cannot trigger an action
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.refreshCt, "method 'onViewClicked'");
        refreshCtView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.addCourse, "method 'onViewClicked'");
        addCourseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.importCyvavex, "method 'onViewClicked'");
        importCyvavexView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cancel, "method 'onViewClicked'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    /**
     * Must be called at most once: a second call throws, because target28 has already been
     * cleared.
     */
    @Override
    public void unbind() {
        if (target28 == null) throw new IllegalStateException("Bindings already cleared.");
        target28 = null;

        // Each listener is removed before its reference is dropped, so the buttons no longer call
        // back into the dialog.
        setCtView.setOnClickListener(null);
        setCtView = null;
        refreshCtView.setOnClickListener(null);
        refreshCtView = null;
        addCourseView.setOnClickListener(null);
        addCourseView = null;
        importCyvavexView.setOnClickListener(null);
        importCyvavexView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;

        // The parent's bindings are released only after this class's own bindings are cleared.
        super.unbind();
    }
}
