/*
 * Connects NotificationActivity's annotated fields and its click method to the views of the
 * inflated layout. The constructor looks up each id in the source view, casts it, and stores it on
 * the activity. Four clickable views also get a debouncing listener that forwards to
 * onViewClicked, and they are kept here. unbind undoes this once: it clears the activity's view
 * fields and removes the four listeners.
 */
package cool.welearn.xsz.page.activitys.common;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.welearn.xsz.R;
import cool.welearn.xsz.component.TitleBar.TitleBar;
import cool.welearn.xsz.component.ViewGroup.HorizontalEditText;

public class NotificationActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks the binding as already released.
   */
  public NotificationActivity target;

  /**
   * Kept only so unbind can remove its click listener, like the three fields below.
   */
  public View openNotifyView;

  public View bindWeChatView;

  public View followPublicAccountView;

  public View btCommitView;

  /**
   * findRequiredView throws when an id is missing, with the quoted description in the message.
   * Every id here, stored or not, must therefore exist in the bound layout.
   */
  public NotificationActivity_ViewBinding(final NotificationActivity target, View source) {
    this.target = target;

    View view;
    // The title bar, both section titles, the divider and the commit button are looked up and
    // type-checked but never stored; castView throws if a view has another type.
    Utils.castView(Utils.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'"), R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    view = Utils.findRequiredView(source, R.id.hetNotifyFrequency, "field 'mHetNotifyFrequency'");
    target.mHetNotifyFrequency = Utils.castView(view, R.id.hetNotifyFrequency, "field 'mHetNotifyFrequency'", HorizontalEditText.class);
    view = Utils.findRequiredView(source, R.id.hetNotifyTime, "field 'mHetNotifyTime'");
    target.mHetNotifyTime = Utils.castView(view, R.id.hetNotifyTime, "field 'mHetNotifyTime'", HorizontalEditText.class);
    view = Utils.findRequiredView(source, R.id.hetNotifyContent, "field 'mHetNotifyContent'");
    target.mHetNotifyContent = Utils.castView(view, R.id.hetNotifyContent, "field 'mHetNotifyContent'", HorizontalEditText.class);
    view = Utils.findRequiredView(source, R.id.hetNotifyPreTime, "field 'mHetNotifyPreTime'");
    target.mHetNotifyPreTime = Utils.castView(view, R.id.hetNotifyPreTime, "field 'mHetNotifyPreTime'", HorizontalEditText.class);
    view = Utils.findRequiredView(source, R.id.notifyAppTitle, "field 'mNotifyAppTitle'");
    Utils.castView(view, R.id.notifyAppTitle, "field 'mNotifyAppTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tipTextNotifyApp, "field 'mTipTextNotifyApp'");
    target.mTipTextNotifyApp = Utils.castView(view, R.id.tipTextNotifyApp, "field 'mTipTextNotifyApp'", TextView.class);
    view = Utils.findRequiredView(source, R.id.switchButtonApp, "field 'mSwitchButtonApp'");
    target.mSwitchButtonApp = Utils.castView(view, R.id.switchButtonApp, "field 'mSwitchButtonApp'", Switch.class);
    view = Utils.findRequiredView(source, R.id.openNotify, "field 'mOpenNotify' and method 'onViewClicked'");
    target.mOpenNotify = Utils.castView(view, R.id.openNotify, "field 'mOpenNotify'", TextView.class);
    openNotifyView = view;
    // DebouncingOnClickListener ignores clicks that arrive right after one it has already passed
    // on, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    Utils.findRequiredView(source, R.id.top_longer_line, "field 'mTopLongerLine'");
    view = Utils.findRequiredView(source, R.id.notifyWeChatTitle, "field 'mNotifyWeChatTitle'");
    Utils.castView(view, R.id.notifyWeChatTitle, "field 'mNotifyWeChatTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tipTextNotifyWeChat, "field 'mTipTextNotifyWeChat'");
    target.mTipTextNotifyWeChat = Utils.castView(view, R.id.tipTextNotifyWeChat, "field 'mTipTextNotifyWeChat'", TextView.class);
    view = Utils.findRequiredView(source, R.id.switchButtonWeChat, "field 'mSwitchButtonWeChat'");
    target.mSwitchButtonWeChat = Utils.castView(view, R.id.switchButtonWeChat, "field 'mSwitchButtonWeChat'", Switch.class);
    view = Utils.findRequiredView(source, R.id.bindWeChat, "field 'mBindWeChat' and method 'onViewClicked'");
    target.mBindWeChat = Utils.castView(view, R.id.bindWeChat, "field 'mBindWeChat'", TextView.class);
    bindWeChatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textTipA, "field 'mTextTipA'");
    target.mTextTipA = Utils.castView(view, R.id.textTipA, "field 'mTextTipA'", TextView.class);
    view = Utils.findRequiredView(source, R.id.textTipB, "field 'mTextTipB'");
    target.mTextTipB = Utils.castView(view, R.id.textTipB, "field 'mTextTipB'", TextView.class);
    view = Utils.findRequiredView(source, R.id.followPublicAccount, "field 'mFollowPublicAccount' and method 'onViewClicked'");
    target.mFollowPublicAccount = Utils.castView(view, R.id.followPublicAccount, "field 'mFollowPublicAccount'", TextView.class);
    followPublicAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The commit button is bound only for its click; no activity field holds it.
    view = Utils.findRequiredView(source, R.id.btCommit, "field 'mBtCommit' and method 'onViewClicked'");
    Utils.castView(view, R.id.btCommit, "field 'mBtCommit'", Button.class);
    btCommitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wxBtmLayout, "field 'mWxBtmLayout'");
    target.mWxBtmLayout = Utils.castView(view, R.id.wxBtmLayout, "field 'mWxBtmLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NotificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields stops the activity from referencing its views after release.
    target.mHetNotifyFrequency = null;
    target.mHetNotifyTime = null;
    target.mHetNotifyContent = null;
    target.mHetNotifyPreTime = null;
    target.mTipTextNotifyApp = null;
    target.mSwitchButtonApp = null;
    target.mOpenNotify = null;
    target.mTipTextNotifyWeChat = null;
    target.mSwitchButtonWeChat = null;
    target.mBindWeChat = null;
    target.mTextTipA = null;
    target.mTextTipB = null;
    target.mFollowPublicAccount = null;
    target.mWxBtmLayout = null;

    // Removing the listeners drops the anonymous classes, each of which holds the activity as
    // target.
    openNotifyView.setOnClickListener(null);
    openNotifyView = null;
    bindWeChatView.setOnClickListener(null);
    bindWeChatView = null;
    followPublicAccountView.setOnClickListener(null);
    followPublicAccountView = null;
    btCommitView.setOnClickListener(null);
    btCommitView = null;
  }
}
