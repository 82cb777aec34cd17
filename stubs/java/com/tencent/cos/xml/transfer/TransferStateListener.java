// Stand-in for the Tencent Cloud COS Android SDK (com.tencent.cos.xml.transfer.TransferStateListener), which the
// package registry does not serve.
package com.tencent.cos.xml.transfer;

/** Called on a worker thread each time a transfer changes state. */
public interface TransferStateListener {
    void onStateChanged(TransferState state);
}
