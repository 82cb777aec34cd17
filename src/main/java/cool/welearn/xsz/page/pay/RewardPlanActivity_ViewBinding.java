/*
 * Binds RewardPlanActivity's twelve view fields, across the register, star and invite sections, to
 * the inflated layout. It routes taps on goStar and goInvite to the activity's onClick. Each field
 * is found by id and cast to its declared type with ButterKnife's Utils. The two clickable views
 * are also kept here so their listeners can be removed later. unbind nulls the activity's fields,
 * detaches those two listeners and throws if called a second time.
 */
package cool.welearn.xsz.page.pay;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import cool.welearn.xsz.R;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class RewardPlanActivity_ViewBinding implements Unbinder {
    public RewardPlanActivity target;

    public View goStarView;
    public View goInviteView;

    /**
     * Fields are bound section by section. findRequiredView throws when an id is missing from
     * source, and castView throws when the view is not the field's type, with the quoted name in
     * the message.
     */
    public RewardPlanActivity_ViewBinding(final RewardPlanActivity target, View source) {
        this.target = target;

        View view;
        target.mImgRegister = Utils.castView(Utils.findRequiredView(source, R.id.imgRegister, "field 'mImgRegister'"), R.id.imgRegister, "field 'mImgRegister'", ImageView.class);
        target.mTextRegister = Utils.castView(Utils.findRequiredView(source, R.id.textRegister, "field 'mTextRegister'"), R.id.textRegister, "field 'mTextRegister'", TextView.class);
        target.mTextRegisterTip = Utils.castView(Utils.findRequiredView(source, R.id.textRegisterTip, "field 'mTextRegisterTip'"), R.id.textRegisterTip, "field 'mTextRegisterTip'", TextView.class);
        // goRegister is bound as a field only, with no listener, so tapping it never reaches
        // onClick.
        target.mGoRegister = Utils.castView(Utils.findRequiredView(source, R.id.goRegister, "field 'mGoRegister'"), R.id.goRegister, "field 'mGoRegister'", TextView.class);
        target.mImgStar = Utils.castView(Utils.findRequiredView(source, R.id.imgStar, "field 'mImgStar'"), R.id.imgStar, "field 'mImgStar'", ImageView.class);
        target.mTextStar = Utils.castView(Utils.findRequiredView(source, R.id.textStar, "field 'mTextStar'"), R.id.textStar, "field 'mTextStar'", TextView.class);
        target.mTextStarTip = Utils.castView(Utils.findRequiredView(source, R.id.textStarTip, "field 'mTextStarTip'"), R.id.textStarTip, "field 'mTextStarTip'", TextView.class);
        // goStar is looked up once and serves both as the mGoStar field and as the click source
        // kept in goStarView.
        view = Utils.findRequiredView(source, R.id.goStar, "field 'mGoStar' and method 'onClick'");
        target.mGoStar = Utils.castView(view, R.id.goStar, "field 'mGoStar'", TextView.class);
        goStarView = view;
        // Both listeners call the same onClick, which tells them apart by view id. The debouncing
        // listener collapses a burst of taps into a single call, so one praise dialog or one
        // invite-key request results.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.mImgInvite = Utils.castView(Utils.findRequiredView(source, R.id.imgInvite, "field 'mImgInvite'"), R.id.imgInvite, "field 'mImgInvite'", ImageView.class);
        target.mTextInvite = Utils.castView(Utils.findRequiredView(source, R.id.textInvite, "field 'mTextInvite'"), R.id.textInvite, "field 'mTextInvite'", TextView.class);
        target.mTextInviteTip = Utils.castView(Utils.findRequiredView(source, R.id.textInviteTip, "field 'mTextInviteTip'"), R.id.textInviteTip, "field 'mTextInviteTip'", TextView.class);
        // goInvite follows the same pattern as goStar. Its tap leads to the activity's invite-key
        // request.
        view = Utils.findRequiredView(source, R.id.goInvite, "field 'mGoInvite' and method 'onClick'");
        target.mGoInvite = Utils.castView(view, R.id.goInvite, "field 'mGoInvite'", TextView.class);
        goInviteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RewardPlanActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a repeated unbind throw the IllegalStateException above
        // rather than clear the fields again.
        this.target = null;

        target.mImgRegister = null;
        target.mTextRegister = null;
        target.mTextRegisterTip = null;
        target.mGoRegister = null;
        target.mImgStar = null;
        target.mTextStar = null;
        target.mTextStarTip = null;
        target.mGoStar = null;
        target.mImgInvite = null;
        target.mTextInvite = null;
        target.mTextInviteTip = null;
        target.mGoInvite = null;

        // Only the two views with listeners need detaching, while the other ten fields are only
        // nulled on the activity.
        goStarView.setOnClickListener(null);
        goStarView = null;
        goInviteView.setOnClickListener(null);
        goInviteView = null;
    }
}
