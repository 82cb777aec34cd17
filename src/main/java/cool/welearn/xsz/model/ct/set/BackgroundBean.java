/*
 * Holds a course table's background as either a hex color or an image, and applies it to a view.
 * The color and the cloud image path are serialized. The local image path, the upload flag and the
 * table id are transient and must be rebuilt through buildTransientAttr after loading. The setters
 * switch modes: the color setters clear both image paths, and the image setters blank the color,
 * so the is… checks classify by color length and by whether an image is present. setViewBg either
 * paints the color directly or loads a drawable on a worker thread and posts it back to the UI
 * thread.
 */
package cool.welearn.xsz.model.ct.set;

import picker.PickerDialogs;
import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.View;


import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

import cool.welearn.xsz.FctApp;

import task.ViewTask;

import theme.ThemeManager;

public class BackgroundBean implements Serializable {

    /**
     * The default follows the theme at construction time; an empty string means image mode.
     */
    private String color = getStandardColor();//16进制颜色，默认是标准色

    private String image = "";//云端图片路径，可能为空

    //本地图片路径
    private transient Path imageLocalPath = null;
    /**
     * Transient fields are not restored by deserialization, so they come back as null, false and 0
     * until buildTransientAttr runs.
     */
    private transient boolean needUploadImage = false;

    //所属课表，用于本地缓存背景图片
    private transient long ctId = 0;

    /**
     * The result depends on the theme at call time, so a color saved as standard in light mode no
     * longer equals this value in dark mode, and isBgDefault then reports false.
     */
    public static String getStandardColor() {
        boolean isNightMode = ThemeManager.getInstance().isDarkMode();
        if (isNightMode) {
            return "#ff161617";
        } else {
            return "#ffffffff";
        }

    }

    public String getColor() {
        return color;
    }

    //可能为空
    public String getImageCosPath() {
        return image;
    }

    //若可用则返回背景图片，否则返回null(用于本地图片和云端图片)
    public Drawable getImageDrawable() {
        Drawable drawable = null;
        // A local file takes precedence over the cloud path, so a freshly chosen image shows
        // before it is uploaded.
        if (imageLocalPath != null) {
            drawable = Drawable.createFromPath(imageLocalPath.toString());
        } else if (image.length() > 0) {
            try {
                //涉及网络请求，需在子线程中调用
                URL urlImage = new URL(this.getImageUrl());
                InputStream imageStream = (InputStream) urlImage.getContent();//得到图片的流
                drawable = Drawable.createFromStream(imageStream, "src");//imageStream 图片流，随便起一个名 src
                imageStream.close();
            } catch (IOException e) {
                e.printStackTrace();
                // On an I/O failure it returns null, which setViewBgImg treats as nothing to show.
                return null;
            }
        }
        return drawable;
    }

    //可能为空
    public Path getImageLocalPath() {
        return imageLocalPath;
    }

    public String getImageUrl() {
        return PickerDialogs.getFileUrl(image);
    }


    /**
     * ctId is transient like the local path. A copy saved by saveChooseImageToLocal for the current
     * cloud image is taken as the local path again, so the image need not be downloaded.
     */
    public void buildTransientAttr(long ctId) {
        this.ctId = ctId;
        // An already set local path, such as a just-chosen image, is kept; a cached copy is looked
        // up only when a cloud path exists.
        if (imageLocalPath == null && image.length() > 0) {
            Path saved = getLocalCopyPath();
            if (Files.exists(saved)) {
                imageLocalPath = saved;
            }
        }
    }

    /**
     * Keeps a copy of the chosen local image under the app's files for this table and cloud image,
     * and points the local path at it. Call it after setImageCosPath, once the upload succeeded.
     */
    public void saveChooseImageToLocal() {
        // The copy's file name comes from the cloud path, so without one there is nowhere to put
        // it.
        if (imageLocalPath == null || image.length() <= 0) {
            return;
        }
        Path target = getLocalCopyPath();
        try {
            Files.createDirectories(target.getParent());
            // This skips copying a file onto itself when the local path already is the cached
            // copy, as on a second call.
            if (!imageLocalPath.equals(target)) {
                Files.copy(imageLocalPath, target, StandardCopyOption.REPLACE_EXISTING);
            }
            imageLocalPath = target;
        } catch (IOException e) {
            // On failure the local path keeps pointing at the originally chosen file.
            e.printStackTrace();
        }
    }

    //本地缓存路径：files/ct_bg/<ctId>/<云端文件名>
    public Path getLocalCopyPath() {
        // Only the last name segment is used: ctId 5 with image "bg/a.jpg" gives
        // <filesDir>/ct_bg/5/a.jpg, so two cloud paths with the same file name in one table share
        // a copy.
        return Paths.get(FctApp.instance.getFilesDir().getPath(), "ct_bg", String.valueOf(ctId),
                Paths.get(image).getFileName().toString());
    }

    //是否是默认
    public boolean isBgDefault() {
        // Length 7 or more covers "#rrggbb" and "#aarrggbb", while the empty string of image mode
        // fails.
        return color.length() >= 7 && color.equals(BackgroundBean.getStandardColor());
    }

    //是否是纯色（可能是默认）
    public boolean isBgDefaultOrPureColor() {
        // This is also true for the default color; setViewBg checks it first, so color mode wins
        // over a leftover image path.
        return color.length() >= 7;
    }

    public boolean isBgImage() {
        return image.length() > 0 || imageLocalPath != null;
    }

    //是否是纯色（不是默认）
    public boolean isBgPureColor() {
        return color.length() >= 7 && !color.equals(BackgroundBean.getStandardColor());
    }

    public boolean isNeedUploadImage() {
        // Both the flag and a local path are required, so setBgDefault and setBgPureColor cancel a
        // pending upload without resetting the flag.
        return needUploadImage && imageLocalPath != null;
    }

    //恢复默认色，清空图片
    public void setBgDefault() {
        color = BackgroundBean.getStandardColor();
        image = "";
        imageLocalPath = null;
    }


    //设为纯色，清空图片
    public void setBgPureColor(String color) {
        this.color = color;
        image = "";
        imageLocalPath = null;
    }

    //设置云端图片路径（color=""）
    public void setImageCosPath(String imageCosPath) {
        this.image = imageCosPath;
        // The color is blanked so that setViewBg takes the image branch; the local path is left
        // unchanged.
        this.color = "";
    }

    //设置本地图片路径（color=""）
    public void setImageLocalPath(Path imageLocalPath) {
        this.imageLocalPath = imageLocalPath;
        this.color = "";
    }

    public void setNeedUploadImage(boolean needUploadImage) {
        this.needUploadImage = needUploadImage;
    }

    //会设置背景色/背景图片两个其中之一

    /**
     * 设置背景 无论是View还是Layout
     * @param activity 所在位置
     * @param view 目标视图
     */
    public void setViewBg(Activity activity, View view) {
        // If the color is empty and there is no image, nothing is set and the view keeps its
        // previous background.
        if (this.isBgDefaultOrPureColor()) {
            setViewBgColor(view);
        } else if (this.isBgImage()) {
            setViewBgImg(activity, view);
        }
    }


    /**
     * 只设置背景色 无论是View还是Layout
     * @param view 目标视图
     */
    public void setViewBgColor(View view) {
        if (this.isBgDefaultOrPureColor()) {
            // A string of length 7 or more that is not a valid color makes Color.parseColor throw
            // IllegalArgumentException.
            view.setBackgroundColor(Color.parseColor(color));
        }
    }

    /**
     * 只设置背景图片 无论是View还是Layout
     * @param targetView 目标视图
     */
    public void setViewBgImg(Activity hostActivity,View targetView){
        // The drawable is loaded off the main thread because it may need the network, and the view
        // is only touched through runOnUiThread; a null drawable posts nothing.
        new java.lang.Thread() {
            public static final int DEFAULT_VALUE = 0;

            @Override
            public void run() {
                Drawable drawable=getImageDrawable();
                if(drawable!=null){
                    hostActivity.runOnUiThread(new ViewTask(targetView,drawable,10));
                }
            }
        }.start();
    }




}
