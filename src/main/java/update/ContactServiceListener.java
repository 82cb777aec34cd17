package update;

import android.content.Context;
import android.view.View;

import com.kongzue.dialogx.interfaces.BaseDialog;
import com.kongzue.dialogx.interfaces.OnDialogButtonClickListener;

import cool.welearn.xsz.page.mine.CustomerServiceActivity;

/**
 * Dialog button that opens customer service. source tells where the user asked for help
 * (1: a failed course-table import); the service page is the same for all.
 */
public final class ContactServiceListener implements OnDialogButtonClickListener {
    public final Context context;
    public final int source;

    public ContactServiceListener(Context context, int source) {
        this.context = context;
        this.source = source;
    }

    @Override
    public boolean onClick(BaseDialog baseDialog, View view) {
        CustomerServiceActivity.start(context);
        // false lets the dialog close as usual.
        return false;
    }
}
