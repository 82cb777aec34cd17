/*
 * Attaches PayResultActivity's four view fields to the inflated layout and routes taps on backBiz
 * to the activity's onClick through a debouncing listener. unbind clears those fields and the
 * listener, and it throws if called a second time.
 */
package cool.welearn.xsz.page.pay;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import cool.welearn.xsz.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class PayResultActivity_ViewBinding implements Unbinder {
    public PayResultActivity target;

    public View backBizView;

    public PayResultActivity_ViewBinding(final PayResultActivity target, View source) {
        this.target = target;

        View view;
        // backBiz is looked up once and serves both as the mBackBiz field and as the click source.
        // findRequiredView throws if the id is missing, and castView throws unless the view is a
        // Button.
        view = Utils.findRequiredView(source, R.id.backBiz, "field 'mBackBiz' and method 'onClick'");
        target.mBackBiz = Utils.castView(view, R.id.backBiz, "field 'mBackBiz'", Button.class);
        backBizView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These three views only display the result, so they are bound without listeners.
        target.mImgState = Utils.castView(Utils.findRequiredView(source, R.id.imgState, "field 'mImgState'"), R.id.imgState, "field 'mImgState'", ImageView.class);
        target.mTextResult = Utils.castView(Utils.findRequiredView(source, R.id.textResult, "field 'mTextResult'"), R.id.textResult, "field 'mTextResult'", TextView.class);
        target.mTextResultDes = Utils.castView(Utils.findRequiredView(source, R.id.textResultDes, "field 'mTextResultDes'"), R.id.textResultDes, "field 'mTextResultDes'", TextView.class);
    }

    @Override
    public void unbind() {
        PayResultActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a second unbind hits the IllegalStateException
        // above.
        this.target = null;

        target.mBackBiz = null;
        target.mImgState = null;
        target.mTextResult = null;
        target.mTextResultDes = null;

        // Detaching the listener keeps a later tap on the retained button from reaching the
        // activity's onClick.
        backBizView.setOnClickListener(null);
        backBizView = null;
    }
}
