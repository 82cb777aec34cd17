// Stand-in for EasyPhotos (com.huantansheng.easyphotos.models.album.entity.Photo), which the package registry
// does not serve.
package com.huantansheng.easyphotos.models.album.entity;

import android.net.Uri;

/** One picked image: its content Uri and a local file copy at path. */
public class Photo {

    public String name;
    public Uri uri;
    public String path;
    public String cropPath;
    public String compressPath;
    public long time;
    public int width;
    public int height;
    public int orientation;
    public long size;
    public long duration;
    public String type;
    public boolean selected;
    public boolean selectedOriginal;

    public Photo(String name, Uri uri, String path, long time, int width, int height, int orientation, long size,
                 long duration, String type) {
        this.name = name;
        this.uri = uri;
        this.path = path;
        this.time = time;
        this.width = width;
        this.height = height;
        this.orientation = orientation;
        this.size = size;
        this.duration = duration;
        this.type = type;
    }

    /** The cropped file if there is one, else the compressed one, else the picked file. */
    public String getAvailablePath() {
        if (cropPath != null && !cropPath.isEmpty()) {
            return cropPath;
        }
        if (compressPath != null && !compressPath.isEmpty()) {
            return compressPath;
        }
        return path;
    }

    @Override
    public String toString() {
        return "Photo{name='" + name + "', uri=" + uri + ", path='" + path + "', size=" + size + ", type='" + type + "'}";
    }
}
