/*
 * Binds PrinoMexActivity's title bar, WebView and progress bar, and routes six buttons to two
 * handlers. The import button goes to onClick and five FAQ rows go to onClickFaq, and each handler
 * switches on the view id. Each clickable view is kept in a viewN field only so unbind can remove
 * its debouncing listener. The WebView and progress bar must be bound before the activity's init
 * uses them, since init hands them to WebHelper.
 */
package cool.welearn.xsz.page.grade.imports;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.welearn.xsz.R;
import cool.welearn.xsz.component.TitleBar.TitleBar;

public class PrinoMexActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, so a second unbind throws.
   */
  public PrinoMexActivity target;

  /**
   * view1 is the import button; view3, view5, view7, view8 and view9 are the FAQ rows for grade
   * not found, address format, password, site not opening and wrong address.
   */
  public View view1;

  public View view3;

  public View view5;

  public View view7;

  public View view8;

  public View view9;

  public PrinoMexActivity_ViewBinding(final PrinoMexActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or has the wrong type, naming the
    // field in the message.
    target.mTitleBar = Utils.castView(Utils.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'"), R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.mWebView = Utils.castView(Utils.findRequiredView(source, R.id.webView, "field 'mWebView'"), R.id.webView, "field 'mWebView'", WebView.class);
    target.mProgressBar = Utils.castView(Utils.findRequiredView(source, R.id.pb_web_progress, "field 'mProgressBar'"), R.id.pb_web_progress, "field 'mProgressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.jwBtnImportGrade, "method 'onClick'");
    view1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // All five FAQ rows share onClickFaq, so a new row needs both a listener here and a case
    // there; a row with no case does nothing when tapped.
    view = Utils.findRequiredView(source, R.id.jwFaq_GradeNotFound, "method 'onClickFaq'");
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFaq(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jwFaq_NetFormatError, "method 'onClickFaq'");
    view5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFaq(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jwFaq_PasswdError, "method 'onClickFaq'");
    view7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFaq(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jwFaq_NetCantOpen, "method 'onClickFaq'");
    view8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFaq(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jwFaq_NetAddrError, "method 'onClickFaq'");
    view9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickFaq(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PrinoMexActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    // The activity's view fields are nulled so the views are no longer reachable through it after
    // unbind.
    target.mTitleBar = null;
    target.mWebView = null;
    target.mProgressBar = null;

    // Every viewN is non-null here because the constructor sets all six, so each listener can be
    // detached without a check.
    view1.setOnClickListener(null);
    view1 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view5.setOnClickListener(null);
    view5 = null;
    view7.setOnClickListener(null);
    view7 = null;
    view8.setOnClickListener(null);
    view8 = null;
    view9.setOnClickListener(null);
    view9 = null;
  }
}
