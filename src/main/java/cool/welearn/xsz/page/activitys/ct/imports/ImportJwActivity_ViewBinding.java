/*
 * Butterknife binding for ImportJwActivity. The constructor looks up each required view by ID,
 * stores it on the activity, and connects the account, password and import views to its onClick
 * through debouncing listeners. unbind undoes this once; the three clickable views are kept in
 * fields so their listeners can be removed.
 */
package cool.welearn.xsz.page.activitys.ct.imports;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cool.welearn.xsz.R;
import cool.welearn.xsz.component.TitleBar.TitleBar;

public class ImportJwActivity_ViewBinding implements Unbinder {
  public ImportJwActivity target;

  public View jwAccountView;

  public View jwPwdView;

  public View textImportView;

  public ImportJwActivity_ViewBinding(final ImportJwActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the ID is missing or the view has another type, and the
    // message names the field.
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.jwAccount, "field 'mJwAccount' and method 'onClick'");
    target.mJwAccount = Utils.castView(view, R.id.jwAccount, "field 'mJwAccount'", TextView.class);
    jwAccountView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has moved on from the
    // first one, so a double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jwPwd, "field 'mJwPwd' and method 'onClick'");
    target.mJwPwd = Utils.castView(view, R.id.jwPwd, "field 'mJwPwd'", TextView.class);
    jwPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.textImport, "field 'mTextImport' and method 'onClick'");
    // only checks the view type; the activity keeps no field for it
    TextView textImport = Utils.castView(view, R.id.textImport, "field 'mTextImport'", TextView.class);
    textImportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.pb_web_progress, "field 'mProgressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ImportJwActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleBar = null;
    target.mWebView = null;
    target.mJwAccount = null;
    target.mJwPwd = null;
    target.mProgressBar = null;

    // Removing the listeners drops the link back to the activity that they hold through target.
    jwAccountView.setOnClickListener(null);
    jwAccountView = null;
    jwPwdView.setOnClickListener(null);
    jwPwdView = null;
    textImportView.setOnClickListener(null);
    textImportView = null;
  }
}
