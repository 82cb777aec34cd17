/*
 * Connects OrderDetailActivity's view fields to its layout and wires the pay button. The
 * constructor looks up each required view by id, checks its type and stores it on the activity.
 * The title bar, guide line, logo and app name are looked up and checked but not stored. The pay
 * button gets a debounced listener that opens PayCenterActivity with the loaded order. unbind
 * reverses this once: it clears the activity's view fields, detaches the listener and drops its
 * own references, and a second call throws.
 */
package cool.welearn.xsz.page.activitys.trading;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.welearn.xsz.R;
import cool.welearn.xsz.component.TitleBar.TitleBar;
import cool.welearn.xsz.component.ViewGroup.HorizontalEditText;

public class OrderDetailActivity_ViewBinding implements Unbinder {
    /**
     * The bound activity; unbind sets it to null, which is how a second unbind call is detected.
     */
    public OrderDetailActivity target;

    /**
     * Kept only so unbind can detach the click listener from the pay button.
     */
    public View btPayView;

    public OrderDetailActivity_ViewBinding( final OrderDetailActivity target, View source ) {
        this.target = target;

        // Reused for the pay button, which needs both the raw view for the listener and the cast
        // Button for the field.
        View view;
        // Required views that the activity does not keep
        Utils.castView( Utils.findRequiredView( source, R.id.titleBar, "field 'mTitleBar'" ),
                        R.id.titleBar,
                        "field 'mTitleBar'",
                        TitleBar.class );
        Utils.castView( Utils.findRequiredView( source, R.id.guideLine, "field 'mGuideLine'" ),
                        R.id.guideLine,
                        "field 'mGuideLine'",
                        Guideline.class );
        Utils.castView( Utils.findRequiredView( source, R.id.imgLogo, "field 'mImgLogo'" ),
                        R.id.imgLogo,
                        "field 'mImgLogo'",
                        ImageView.class );
        Utils.castView( Utils.findRequiredView( source, R.id.tvAppName, "field 'mTvAppName'" ),
                        R.id.tvAppName,
                        "field 'mTvAppName'",
                        TextView.class );
        // Each field is assigned the found view after castView checks it against the declared
        // type; the description string names the field in the error if either step fails.
        target.mOrderDesc = Utils.castView( Utils.findRequiredView( source, R.id.orderDesc, "field 'mOrderDesc'" ),
                                            R.id.orderDesc,
                                            "field 'mOrderDesc'",
                                            TextView.class );
        target.mHetOrderNum = Utils.castView( Utils.findRequiredView( source,
                                                                      R.id.hetOrderNum,
                                                                      "field 'mHetOrderNum'" ),
                                              R.id.hetOrderNum,
                                              "field 'mHetOrderNum'",
                                              HorizontalEditText.class );
        target.mHetCreatedTime = Utils.castView( Utils.findRequiredView( source,
                                                                         R.id.hetCreatedTime,
                                                                         "field 'mHetCreatedTime'" ),
                                                 R.id.hetCreatedTime,
                                                 "field 'mHetCreatedTime'",
                                                 HorizontalEditText.class );
        target.mHetPayTime = Utils.castView( Utils.findRequiredView( source,
                                                                     R.id.hetPayTime,
                                                                     "field 'mHetPayTime'" ),
                                             R.id.hetPayTime,
                                             "field 'mHetPayTime'",
                                             HorizontalEditText.class );
        target.mHetPayType = Utils.castView( Utils.findRequiredView( source,
                                                                     R.id.hetPayType,
                                                                     "field 'mHetPayType'" ),
                                             R.id.hetPayType,
                                             "field 'mHetPayType'",
                                             HorizontalEditText.class );
        target.mHetPayState = Utils.castView( Utils.findRequiredView( source,
                                                                      R.id.hetPayState,
                                                                      "field 'mHetPayState'" ),
                                              R.id.hetPayState,
                                              "field 'mHetPayState'",
                                              HorizontalEditText.class );
        target.mHetPayAccount = Utils.castView( Utils.findRequiredView( source,
                                                                        R.id.hetPayAccount,
                                                                        "field 'mHetPayAccount'" ),
                                                R.id.hetPayAccount,
                                                "field 'mHetPayAccount'",
                                                HorizontalEditText.class );
        // The description names both the field and the click method, since this one view serves
        // both.
        view = Utils.findRequiredView(source, R.id.btPay, "field 'mBtPay' and method 'onClick'");
        target.mBtPay = Utils.castView(view, R.id.btPay, "field 'mBtPay'", Button.class);
        btPayView = view;
        // DebouncingOnClickListener ignores a click that follows another too closely, so a quick
        // double tap does not open two pay screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick( View clickedView ) {
                // orderInfo is set only by showOrderInfo, so taps before the order details arrive
                // are ignored instead of launching with no order.
                if(target.orderInfo != null){
                    PayCenterActivity.launch(target,target.orderInfo);
                }
            }
        });
    }

    @Override
    public void unbind() {
        OrderDetailActivity target = this.target;
        // A second unbind finds target already null and throws rather than clearing twice.
        if ( target == null ) throw new IllegalStateException( "Bindings already cleared." );
        this.target = null;

        // Nulling the fields means the activity no longer holds these views after unbinding.
        target.mOrderDesc = null;
        target.mHetOrderNum = null;
        target.mHetCreatedTime = null;
        target.mHetPayTime = null;
        target.mHetPayType = null;
        target.mHetPayState = null;
        target.mHetPayAccount = null;
        target.mBtPay = null;

        // Removing the listener drops the anonymous listener, and with it its reference to the
        // activity, from the button.
        btPayView.setOnClickListener(null);
        btPayView = null;
    }
}
