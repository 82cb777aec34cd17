/*
 * Wraps two dialogs for reuse: AlertDialog, a centred title/subtitle dialog with two buttons, and
 * LoadingDialog, a transparent progress dialog. The views exist only after onCreate has run, so
 * callers must show the dialog before calling setContent. Clicks on the left and right buttons go
 * to DetailClickListener and EditClickListener, which receive the dialog and a fixed int.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cool.welearn.xsz.FctApp;
import cool.welearn.xsz.R;

import app.listener.DetailClickListener;
import app.listener.EditClickListener;

public class AlertDialog extends Dialog {

    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * The two listener fields are public for outside code to set.
     */
    public CancelListener cancelListener;
    public ConfirmListener confirmListener;
    public TextView titleView;
    public TextView subtitleView;
    public TextView leftButton;
    public TextView rightButton;
    public View dividerView;
    /**
     * When true, onCreate removes the left button and the vertical divider, leaving only the right
     * button.
     */
    public boolean hideLeft = false;
    public AlertDialog(Context context) {
        super(context);
    }

    public AlertDialog(Context context,boolean hideLeft) {
        super(context);
        this.hideLeft = hideLeft;
    }

    /**
     * Valid only after onCreate, because titleView and subtitleView are null until then. A null
     * subtitle throws on length().
     */
    public void setContent(String title, String subtitle) {
        titleView.setText(title);
        subtitleView.setText(subtitle);
        // The subtitle is hidden when empty and shown again when a later subtitle is non-empty.
        if (subtitle.length() <= 0) {
            subtitleView.setVisibility(View.GONE);
        } else {
            subtitleView.setVisibility(View.VISIBLE);
        }
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_alert);

        // These lookups rely on dialog_alert defining all five ids. A missing id leaves a null
        // field, which fails at the setOnClickListener or setVisibility calls below.
        titleView = findViewById(R.id.tv_title);
        subtitleView = findViewById(R.id.tv_subtitle);
        leftButton = findViewById(R.id.tv_left);
        rightButton = findViewById(R.id.tv_right);
        dividerView = findViewById(R.id.line_vertical);

        leftButton.setOnClickListener(new DetailClickListener(this, 5));
        rightButton.setOnClickListener(new EditClickListener(this, 4));

        // The divider is hidden together with the left button so that no separator line is left
        // beside the single remaining button.
        if (hideLeft) {
            leftButton.setVisibility(View.GONE);
            dividerView.setVisibility(View.GONE);
        }
        // Screen metrics come from the application context's WindowManager, not the dialog's own
        // context, and are used only to size the window.
        WindowManager windowManager = (WindowManager) FctApp.appContext
                .getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);

        Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.CENTER);
        // An empty BitmapDrawable replaces the default window background, so only the layout's own
        // background shows.
        dialogWindow.setBackgroundDrawable(new BitmapDrawable());

        // The width is 80% of the screen width, truncated to int, for example 1080 px gives 864
        // px. The height wraps the content.
        this.getWindow().setLayout((int) (displayMetrics.widthPixels * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
        // Touching outside does not dismiss the dialog. The back key is left at Dialog's default.
        setCanceledOnTouchOutside(false);
    }

    public interface ConfirmListener {
        void onConfirm();
    }

    public interface CancelListener {
        void onCancel();

    }
}
