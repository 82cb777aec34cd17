// Stand-in for the Tencent Cloud COS Android SDK (com.tencent.cos.xml.listener.CosXmlProgressListener), which
// the package registry does not serve.
package com.tencent.cos.xml.listener;

/** Bytes moved so far out of the total. Called on a worker thread. */
public interface CosXmlProgressListener {
    void onProgress(long complete, long target);
}
