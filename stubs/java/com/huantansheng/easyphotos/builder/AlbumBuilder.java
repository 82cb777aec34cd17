// Stand-in for EasyPhotos (com.huantansheng.easyphotos.builder.AlbumBuilder), which the package registry does not
// serve. Instead of the library's own album screen, start() opens the system picker (ACTION_GET_CONTENT for images)
// from a headless fragment and hands the picked images, copied to local files, to the SelectCallback.
package com.huantansheng.easyphotos.builder;

import android.app.Activity;
import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.huantansheng.easyphotos.setting.Setting;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class AlbumBuilder {

    static final String TAG = "EasyPhotosAlbum";

    private final FragmentActivity activity;

    private AlbumBuilder(FragmentActivity activity) {
        this.activity = activity;
    }

    public static AlbumBuilder createAlbum(FragmentActivity activity, boolean isShowCamera, ImageEngine imageEngine) {
        Setting.isShowCamera = isShowCamera;
        Setting.imageEngine = imageEngine;
        return new AlbumBuilder(activity);
    }

    /** The FileProvider authority for camera shots taken from the album. */
    public AlbumBuilder setFileProviderAuthority(String fileProviderAuthority) {
        Setting.fileProviderAuthority = fileProviderAuthority;
        return this;
    }

    /** How many images may be picked; more than 1 allows a multiple pick. */
    public AlbumBuilder setCount(int selectorMaxCount) {
        Setting.count = selectorMaxCount;
        return this;
    }

    /**
     * This setter and its neighbours only store flags, as do isShowCamera and the authority; pick
     * reads just showVideo and count, so none of them change the picker, unlike the library's own
     * album.
     */
    public AlbumBuilder setPuzzleMenu(boolean shouldShow) {
        Setting.showPuzzleMenu = shouldShow;
        return this;
    }

    public AlbumBuilder setCleanMenu(boolean shouldShow) {
        Setting.showCleanMenu = shouldShow;
        return this;
    }

    public AlbumBuilder setGif(boolean shouldShow) {
        Setting.showGif = shouldShow;
        return this;
    }

    public AlbumBuilder setVideo(boolean shouldShow) {
        Setting.showVideo = shouldShow;
        return this;
    }

    public void start(SelectCallback callback) {
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        Fragment existing = fragmentManager.findFragmentByTag(TAG);
        AlbumFragment fragment;
        if (existing instanceof AlbumFragment) {
            fragment = (AlbumFragment) existing;
        } else {
            fragment = new AlbumFragment();
            fragmentManager.beginTransaction().add(fragment, TAG).commitNow();
        }
        fragment.pick(callback);
    }

    /** The headless fragment that starts the system picker and receives its answer. */
    public static class AlbumFragment extends Fragment {

        private static final int REQUEST_PICK = 0x4550;

        private SelectCallback callback;

        public AlbumFragment() {
        }

        @SuppressWarnings("deprecation")
        void pick(SelectCallback callback) {
            this.callback = callback;
            Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.addCategory(Intent.CATEGORY_OPENABLE);
            intent.setType(Setting.showVideo ? "*/*" : "image/*");
            if (Setting.showVideo) {
                intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
            }
            intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, Setting.count > 1);
            startActivityForResult(Intent.createChooser(intent, null), REQUEST_PICK);
        }

        @SuppressWarnings("deprecation")
        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode != REQUEST_PICK) {
                return;
            }
            SelectCallback target = callback;
            callback = null;
            if (target == null) {
                return;
            }
            if (resultCode != Activity.RESULT_OK || data == null) {
                target.onCancel();
                return;
            }
            ArrayList<Uri> uris = new ArrayList<>();
            ClipData clipData = data.getClipData();
            if (clipData != null) {
                // The system picker does not enforce the count, so extra picks are dropped in the
                // order given; a count of 0 or less still keeps one.
                for (int i = 0; i < clipData.getItemCount() && uris.size() < Math.max(1, Setting.count); i++) {
                    uris.add(clipData.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
            ArrayList<Photo> photos = new ArrayList<>();
            ArrayList<String> paths = new ArrayList<>();
            for (Uri uri : uris) {
                Photo photo = toPhoto(requireContext(), uri);
                if (photo != null) {
                    photos.add(photo);
                    paths.add(photo.path);
                }
            }
            if (photos.isEmpty()) {
                target.onCancel();
                return;
            }
            // isOriginal is always false here, where the library reports the user's "original"
            // tick.
            target.onResult(photos, paths, false);
        }

        /** Copies the picked content to a file in the cache folder, so the photo has a path to read. */
        private static Photo toPhoto(Context context, Uri uri) {
            if (uri == null) {
                return null;
            }
            ContentResolver resolver = context.getContentResolver();
            String name = null;
            long size = -1;
            if ("file".equals(uri.getScheme())) {
                File file = new File(uri.getPath());
                name = file.getName();
                size = file.length();
            } else {
                try (Cursor cursor = resolver.query(uri, null, null, null, null)) {
                    if (cursor != null && cursor.moveToFirst()) {
                        int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                        int sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE);
                        if (nameIndex >= 0) {
                            name = cursor.getString(nameIndex);
                        }
                        if (sizeIndex >= 0 && !cursor.isNull(sizeIndex)) {
                            size = cursor.getLong(sizeIndex);
                        }
                    }
                } catch (RuntimeException e) {
                    // providers without OpenableColumns: the name falls back below
                }
            }
            if (name == null || name.isEmpty()) {
                String last = uri.getLastPathSegment();
                name = last == null || last.isEmpty() ? "photo" : last.replace('/', '_');
            }
            String type = resolver.getType(uri);
            File dir = new File(context.getCacheDir(), "easyphotos");
            if (!dir.isDirectory() && !dir.mkdirs()) {
                return null;
            }
            File copy = new File(dir, System.currentTimeMillis() + "_" + name);
            try (InputStream in = resolver.openInputStream(uri); OutputStream out = new FileOutputStream(copy)) {
                if (in == null) {
                    return null;
                }
                byte[] buffer = new byte[16 * 1024];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            } catch (IOException | SecurityException e) {
                copy.delete();
                return null;
            }
            if (size < 0) {
                size = copy.length();
            }
            return new Photo(name, uri, copy.getAbsolutePath(), copy.lastModified(), 0, 0, 0, size, 0,
                    type == null ? "image/*" : type);
        }
    }
}
