package app.update;

import android.app.Activity;
import android.content.Context;

import app.dialog.LoadingDialog;

/**
 * The one loading dialog of the app. Screens show it before a server call; the observers and the
 * screens dismiss it when the answer arrives.
 */
public class LoadingHelper {

    public static volatile LoadingHelper instance;

    /** The dialog on screen, or null when none is. */
    public LoadingDialog dialog;

    public static LoadingHelper getInstance() {
        if (instance == null) {
            synchronized (LoadingHelper.class) {
                if (instance == null) {
                    instance = new LoadingHelper();
                }
            }
        }
        return instance;
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            try {
                dialog.dismiss();
            } catch (IllegalArgumentException e) {
                // The window went away with its activity; nothing is left to dismiss.
            }
        }
    }

    /** Closes the progress shown while a request runs; it is the same loading dialog. */
    public void dismissProgress() {
        dismiss();
    }

    /** Forgets the dialog, so a later dismiss does not touch a dead window. */
    public void clear() {
        dialog = null;
    }

    /** Dismisses the dialog and forgets it. */
    public void stop() {
        dismiss();
        clear();
    }

    /**
     * Shows the loading dialog over the activity before a request whose answer the user must wait
     * for: it cannot be cancelled, and stop() (or an error the observers handle) closes it.
     */
    public void showUncancellable(Activity activity) {
        dismiss();
        if (activity.isFinishing()) {
            dialog = null;
            return;
        }
        dialog = new LoadingDialog(activity, false);
        dialog.show();
    }

    /** Shows the loading dialog over the given screen, replacing any dialog shown before. */
    public void show(Context context) {
        dismiss();
        dialog = new LoadingDialog(context, true);
        dialog.show();
    }
}
