/*
 * Describes one resource file held in COS and where its local copy belongs. The constructor takes
 * the business type and the COS path and derives everything else once. It takes the file name from
 * the last path segment, gets the URL from PickerDialogs, gets the local directory from
 * MediaDirectories by type, and reuses the COS file name locally. Each setter changes a single
 * field only, so setting cosPath later does not refresh the derived name, URL or local path.
 */
package cool.welearn.xsz.model.res;

import app.storage.MediaDirectories;
import picker.PickerDialogs;

public class ResFileBean {
    private String resBizType; // 资源类型
    private String cosPath; // cos文件Path，包含完整的文件名
    private String cosFileName; // cos文件名
    private String cosFileUrl; // cos文件全路径
    private String localFileDir; // 本地文件目录
    private String localFileName; // 本地文件名

    public ResFileBean(String resBizType, String cosPath) {
        this.resBizType = "";
        this.cosPath = "";
        this.cosFileName = "";
        this.cosFileUrl = "";
        this.localFileDir = "";
        this.localFileName = "";

        this.resBizType = resBizType;
        this.cosPath = cosPath;

        // 获取文件名
        int pos = cosPath.lastIndexOf("/");
        // cosPath must be non-null. With "courses/a/b.png" the last slash is at index 9 and the
        // name is "b.png". A path with no slash is used whole, and one ending in a slash gives an
        // empty name.
        if (pos >= 0) {
            this.cosFileName = cosPath.substring(pos + 1);
        } else {
            this.cosFileName = cosPath;
        }

        // 使用PickerDialogs封装url
        this.cosFileUrl = PickerDialogs.getFileUrl(cosPath);

        // 按资源类型取本地目录
        MediaDirectories mediaDirectories = MediaDirectories.getInstance();
        localFileDir = mediaDirectories.getDirectoryFor(resBizType);
        localFileName = cosFileName;
    }

    public String getCosFileName() {
        return cosFileName;
    }

    public String getCosFileUrl() {
        return cosFileUrl;
    }

    public String getCosPath() {
        return cosPath;
    }

    public String getLocalFileDir() {
        return localFileDir;
    }

    public String getLocalFileName() {
        return localFileName;
    }

    /**
     * Joins with a single slash, so directory "d" and name "b.png" give "d/b.png".
     */
    public String getLocalFilePath() {
        return localFileDir + "/" + localFileName;
    }

    public String getResBizType() {
        return resBizType;
    }

    public void setCosFileName(String cosFileName) {
        this.cosFileName = cosFileName;
    }

    public void setCosFileUrl(String cosFileUrl) {
        this.cosFileUrl = cosFileUrl;
    }

    public void setCosPath(String cosPath) {
        this.cosPath = cosPath;
    }

    public void setLocalFileDir(String localFileDir) {
        this.localFileDir = localFileDir;
    }

    public void setLocalFileName(String localFileName) {
        this.localFileName = localFileName;
    }

    public void setResBizType(String resBizType) {
        this.resBizType = resBizType;
    }
}
