/*
 * Stores a fetched cyvavex response on QualeVikActivity without stopping loading, loading a page
 * or showing a dialog, unlike CtCyvavexCallback. onError is not overridden here.
 */
package app.qualevik;

import callback.BaseCallback;
import cool.welearn.xsz.model.ct.cyvavex.CtJwResponse;
import cool.welearn.xsz.page.ct.imports.QualeVikActivity;

public class CtCyvavexInfoCallback extends BaseCallback {
    public final QualeVikActivity activity;

    public CtCyvavexInfoCallback(QualeVikActivity activity) {
        super(3);
        this.activity = activity;
    }

    @Override
    public void showCyvavex(CtJwResponse cyvavexResponse) {
        activity.jwResponse = cyvavexResponse;
    }
}
