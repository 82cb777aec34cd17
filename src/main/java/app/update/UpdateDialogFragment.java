/*
 * Shows an update's title and notes and lets the user get the new version. newInstance stores the
 * update bean and force flag as arguments, onCreate reads them back and builds downloadAction, and
 * onCreateView fills the texts and wires both buttons. The update button installs an APK already
 * downloaded, opens the market page, or asks for the storage permission so that UiEventHandler
 * kind 8 runs the download. download runs off the main thread and posts every view change through
 * mainHandler, which finds views with findCachedView. force hides the later button and blocks back
 * and outside touches.
 */
package app.update;

import android.Manifest;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;

import com.tbruyelle.rxpermissions2.RxPermissions;

import cool.welearn.xsz.R;
import cool.welearn.xsz.model.biz.UpdateAppBean;

import photo.GlideEngine;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import app.playback.UiEventHandler;

/**
 * The new-version dialog: the update's title and notes, and a button that downloads the APK the
 * server names (or opens the market page for store updates) and then starts its install. A forced
 * update cannot be dismissed.
 */
public class UpdateDialogFragment extends DialogFragment {

    /**
     * Argument keys, written by newInstance and read in onCreate, so a fragment the system
     * recreates keeps its update and force flag.
     */
    public static final String KEY_UPDATE = "Key_updateAppBean";
    public static final String KEY_FORCE = "Key_forceUpdate";

    public UpdateAppBean updateApp;
    public boolean force;
    /**
     * The APK download. UiEventHandler kind 8 runs it on downloadThread once the storage
     * permission request has been answered.
     */
    public Runnable downloadAction;
    public Thread downloadThread;
    /** Set false when a download starts and true when the APK is complete on disk. */
    public boolean downloadComplete;
    public File apkFile;

    /**
     * Filled by findCachedView and emptied in onCreateView, so a new view never gets views from an
     * old layout.
     */
    private final SparseArray<View> cachedViews = new SparseArray<>();
    /**
     * Tied to the main looper, so download, running on downloadThread, can hand progress and
     * button changes to the thread that may touch views.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static UpdateDialogFragment newInstance(UpdateAppBean updateApp, boolean force) {
        UpdateDialogFragment fragment = new UpdateDialogFragment();
        Bundle args = new Bundle();
        args.putSerializable(KEY_UPDATE, updateApp);
        args.putBoolean(KEY_FORCE, force);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            updateApp = (UpdateAppBean) args.getSerializable(KEY_UPDATE);
            force = args.getBoolean(KEY_FORCE);
        }
        // With no arguments, an empty bean is used instead, so later getter calls on updateApp
        // need no null checks.
        if (updateApp == null) {
            updateApp = new UpdateAppBean();
        }
        // A forced update leaves no way around the dialog.
        setCancelable(!force);
        downloadAction = new Runnable() {
            @Override
            public void run() {
                download();
            }
        };
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.update_dialog_fragment, container, false);
        cachedViews.clear();
        ((TextView) root.findViewById(R.id.tv_update_title)).setText(updateApp.getTitle());
        ((TextView) root.findViewById(R.id.tv_update_content)).setText(updateApp.getContent());
        root.findViewById(R.id.progressbar_number).setVisibility(View.GONE);
        root.findViewById(R.id.btn_update).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onUpdateClick();
            }
        });
        View cancel = root.findViewById(R.id.btn_update_later);
        // Works with setCancelable in onCreate and onCreateDialog: a forced update offers no way
        // to leave the dialog.
        cancel.setVisibility(force ? View.GONE : View.VISIBLE);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        return root;
    }

    /** Looks a view of the dialog up once and keeps it. */
    public View findCachedView(int id) {
        // Before the view exists or after it is gone, getView() is null and null comes back
        // uncached; the posted callbacks check for that.
        View view = cachedViews.get(id);
        if (view == null && getView() != null) {
            view = getView().findViewById(id);
            cachedViews.put(id, view);
        }
        return view;
    }

    public void onUpdateClick() {
        // A finished download is installed again instead of being fetched twice; isFile covers the
        // file having been deleted since.
        if (downloadComplete && apkFile != null && apkFile.isFile()) {
            install();
            return;
        }
        // Store builds, and beans with an empty APK url, go to this package's market page instead
        // of downloading.
        if (updateApp.updateFrom_AppStore() || updateApp.getHomeApkUrl().isEmpty()) {
            openView(Uri.parse("market://details?id=" + requireContext().getPackageName()), null);
            return;
        }
        // The APK goes into the app's own external files folder; the answer to the permission
        // request is not needed for that, so kind 8 starts the download either way.
        new RxPermissions(requireActivity())
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new UiEventHandler(this, 8));
    }

    /** Runs on downloadThread: fetches homeApkUrl into update.apk, showing the percentage done. */
    public void download() {
        // getExternalFilesDir returns null when shared storage is not available; the app's
        // internal files folder is used then.
        File dir = requireContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = requireContext().getFilesDir();
        }
        // The name is fixed, so each download overwrites the last one.
        File target = new File(dir, "update.apk");
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(updateApp.getHomeApkUrl()).openConnection();
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(30000);
            // A response other than 200 is thrown, so it ends in the catch block like a network
            // error.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new java.io.IOException("HTTP " + connection.getResponseCode());
            }
            // This is -1 when the server sends no length; percent then stays 0 for the whole
            // download.
            long total = connection.getContentLengthLong();
            long done = 0;
            int lastPercent = -1;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[16 * 1024];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                    done += n;
                    // With total 2,000,000 and done 1,000,000 this gives 50; because only changes
                    // are posted, a known length gives at most 101 posts.
                    int percent = total > 0 ? (int) (done * 100 / total) : 0;
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        postProgress(percent);
                    }
                }
            }
            // Set only after try-with-resources has closed both streams, so install never sees a
            // half-written file.
            apkFile = target;
            downloadComplete = true;
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    Button button = (Button) findCachedView(R.id.btn_update);
                    if (button != null) {
                        button.setEnabled(true);
                        button.setText("立即安装");
                    }
                    // Install starts at once; the button text lets the user start it again if the
                    // installer is closed.
                    install();
                }
            });
        } catch (Exception e) {
            Log.e("UpdateDialog", "download failed: " + e);
            // The partial file is removed and the button turns into a retry, which runs
            // onUpdateClick again.
            target.delete();
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    Button button = (Button) findCachedView(R.id.btn_update);
                    if (button != null) {
                        button.setEnabled(true);
                        button.setText("下载失败，重试");
                    }
                }
            });
        } finally {
            // Runs on success and on failure alike, releasing the connection.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private void postProgress(final int percent) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                ProgressBar bar = (ProgressBar) findCachedView(R.id.progressbar_number);
                if (bar != null) {
                    bar.setProgress(percent);
                }
            }
        });
    }

    public void install() {
        // A posted callback can run after the fragment has detached; getContext() is null then and
        // nothing happens.
        if (getContext() == null || apkFile == null) {
            return;
        }
        // The APK is passed as a FileProvider content uri under GlideEngine's authority, because
        // Android 7 and later reject file uris handed to other apps.
        Uri uri = FileProvider.getUriForFile(requireContext(), GlideEngine.fileProviderAuthority(requireContext()), apkFile);
        openView(uri, "application/vnd.android.package-archive");
    }

    private void openView(Uri uri, String type) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, type);
        // The read grant lets the installer open the content uri.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.e("UpdateDialog", "no app opens " + uri);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Outside touches close only a dialog that is not forced; setCancelable in onCreate covers
        // the back button.
        dialog.setCanceledOnTouchOutside(!force);
        return dialog;
    }
}
