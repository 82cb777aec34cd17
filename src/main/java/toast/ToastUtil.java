package toast;

import android.widget.Toast;

import cool.welearn.xsz.FctApp;

/**
 * Short toasts on the application context. A new toast replaces the one still showing, and
 * screens cancel the pending one when they leave the foreground.
 */
public class ToastUtil {

    public static Toast toast;

    public static void show(String msg) {
        cancel();
        toast = Toast.makeText(FctApp.appContext, msg, Toast.LENGTH_SHORT);
        toast.show();
    }

    public static void cancel() {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
    }
}
