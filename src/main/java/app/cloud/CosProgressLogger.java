/*
 * Logs each COS upload progress update as "max--progress" under the tag "upload cos". One shared
 * instance is built when the class loads.
 */
package app.cloud;

import android.util.Log;

import com.tencent.cos.xml.listener.CosXmlProgressListener;

public final class CosProgressLogger implements CosXmlProgressListener {

    public static final CosProgressLogger instance;
    static {
        instance = new CosProgressLogger();
    }

    @Override
    public final void onProgress(long progress, long max) {
        // 上传进度
        Log.i("upload cos", max + "--" + progress);
    }
}
