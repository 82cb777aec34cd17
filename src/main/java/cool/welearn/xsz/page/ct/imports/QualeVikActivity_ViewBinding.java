/*
 * Binds QualeVikActivity's title bar, WebView and progress bar, and routes clicks from the import
 * button and five FAQ entries to onClick and onClickFaq, each through its own
 * ThrottledClickListener. The clickable views are kept in fields so unbind can detach their
 * listeners. unbind also clears the three activity fields it filled. Unlike the dialog bindings,
 * it implements Unbinder directly and has no base binding to release. init dereferences mTitleBar,
 * mWebView and mProgressBar, so these fields must be filled before it runs.
 */
package cool.welearn.xsz.page.ct.imports;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;

import click.ThrottledClickListener;
import butterknife.internal.Utils;

import cool.welearn.xsz.R;
import cool.welearn.xsz.component.TitleBar.TitleBar;

public class QualeVikActivity_ViewBinding implements Unbinder {
    public QualeVikActivity target;
    public View importCtButton;
    public View faqCtNotFoundView;
    public View faqFormatErrorView;
    public View faqPasswdErrorView;
    public View faqNetCantOpenView;
    public View faqAddrErrorView;

    public QualeVikActivity_ViewBinding(final QualeVikActivity target, View source) {
        this.target = target;
        // findRequiredView fails when the id is absent, and castView fails when the view is not a
        // TitleBar, so the layout ids and the field types must match.
        target.mTitleBar = Utils.castView(Utils.findRequiredView(source, R.id.titleBar, "field 'mTitleBar'"), R.id.titleBar, "field 'mTitleBar'", TitleBar.class);
        target.mWebView = Utils.castView(Utils.findRequiredView(source, R.id.webView, "field 'mWebView'"), R.id.webView, "field 'mWebView'", WebView.class);
        target.mProgressBar = Utils.castView(Utils.findRequiredView(source, R.id.pb_web_progress, "field 'mProgressBar'"), R.id.pb_web_progress, "field 'mProgressBar'", ProgressBar.class);
        // Only jwBtnImportCt is routed to onClick, which ignores every other id.
        View view = Utils.findRequiredView(source, R.id.jwBtnImportCt, "method 'onClick'");
        importCtButton = view;
        view.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                target.onClick(v);
            }
        });
        // All FAQ entries share onClickFaq, which switches on the view id; a new entry needs a
        // binding here and a matching case there, or its click does nothing.
        view = Utils.findRequiredView(source, R.id.jwFaq_CtNotFound, "method 'onClickFaq'");
        faqCtNotFoundView =view ;
        view.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                target.onClickFaq(v);
            }
        });


        view = Utils.findRequiredView(source, R.id.jwFaq_NetFormatError, "method 'onClickFaq'");
        faqFormatErrorView = view;
        view.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                target.onClickFaq(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.jwFaq_PasswdError, "method 'onClickFaq'");
        faqPasswdErrorView = view;
        view.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                target.onClickFaq(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.jwFaq_NetCantOpen, "method 'onClickFaq'");
        faqNetCantOpenView = view;
        view.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                target.onClickFaq(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.jwFaq_NetAddrError, "method 'onClickFaq'");
        faqAddrErrorView = view;
        view.setOnClickListener(new ThrottledClickListener() {
            @Override
            public void onThrottledClick(View v) {
                target.onClickFaq(v);
            }
        });
    }

    @Override
    public void unbind() {
        // A local copy keeps the activity reachable for clearing its fields after the binding's
        // own reference is dropped.
        QualeVikActivity target = this.target;
        // A second unbind throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this, activity code that reads these three fields gets null.
        target.mTitleBar = null;
        target.mWebView = null;
        target.mProgressBar = null;

        // Each listener is detached before its view reference is dropped, so a click arriving
        // after unbind does not reach the activity.
        importCtButton.setOnClickListener(null);
        importCtButton = null;
        faqCtNotFoundView.setOnClickListener(null);
        faqCtNotFoundView = null;
        faqFormatErrorView.setOnClickListener(null);
        faqFormatErrorView = null;
        faqPasswdErrorView.setOnClickListener(null);
        faqPasswdErrorView = null;
        faqNetCantOpenView.setOnClickListener(null);
        faqNetCantOpenView = null;
        faqAddrErrorView.setOnClickListener(null);
        faqAddrErrorView = null;
    }
}
