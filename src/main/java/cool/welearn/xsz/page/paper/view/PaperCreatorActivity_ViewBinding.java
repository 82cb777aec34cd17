/*
 * Connects PaperCreatorActivity's annotated view fields and click handler to the views of an
 * inflated layout, using ButterKnife's Utils helpers. The constructor finds each required view by
 * id, casts it to the field's type and wires the checkPaperContent view to onClickView through a
 * debouncing listener. unbind reverses this by nulling the fields and detaching the listener, and
 * it may run only once per binding.
 */
package cool.welearn.xsz.page.paper.view;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.github.chrisbanes.photoview.PhotoView;

import cool.welearn.xsz.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PaperCreatorActivity_ViewBinding implements Unbinder {
    public PaperCreatorActivity target;

    public View checkPaperButton;

    /**
     * findRequiredView throws if an id is missing from source, and castView throws if the view has
     * another type. In both cases the quoted field or method name goes into the error message, so
     * a layout change fails here at bind time.
     */
    public PaperCreatorActivity_ViewBinding(final PaperCreatorActivity target, View source) {
        this.target = target;

        View view;
        target.mCreatorLogo = Utils.castView(Utils.findRequiredView(source, R.id.creatorLogo, "field 'mCreatorLogo'"), R.id.creatorLogo, "field 'mCreatorLogo'", PhotoView.class);
        target.mCreatorName = Utils.castView(Utils.findRequiredView(source, R.id.creatorName, "field 'mCreatorName'"), R.id.creatorName, "field 'mCreatorName'", TextView.class);
        target.mSelfIntro = Utils.castView(Utils.findRequiredView(source, R.id.selfIntro, "field 'mSelfIntro'"), R.id.selfIntro, "field 'mSelfIntro'", TextView.class);
        target.mServiceIntro = Utils.castView(Utils.findRequiredView(source, R.id.serviceIntro, "field 'mServiceIntro'"), R.id.serviceIntro, "field 'mServiceIntro'", TextView.class);
        view = Utils.findRequiredView(source, R.id.checkPaperContent, "method 'onClickView'");
        checkPaperButton = view;
        // DebouncingOnClickListener drops taps that arrive before the previous one has been
        // handled, so a quick double tap starts PaperContentActivity once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickView(p0);
            }
        });
    }

    @Override
    public void unbind() {
        PaperCreatorActivity target = this.target;
        // Clearing target first makes a second unbind call throw instead of working on fields that
        // are already nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCreatorLogo = null;
        target.mCreatorName = null;
        target.mSelfIntro = null;
        target.mServiceIntro = null;

        // The button reference is kept only so this listener can be detached, which stops the view
        // from calling into the activity after unbinding.
        checkPaperButton.setOnClickListener(null);
        checkPaperButton = null;
    }
}
