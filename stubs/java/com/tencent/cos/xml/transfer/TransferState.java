// Stand-in for the Tencent Cloud COS Android SDK (com.tencent.cos.xml.transfer.TransferState), which the package
// registry does not serve.
package com.tencent.cos.xml.transfer;

public enum TransferState {
    WAITING, IN_PROGRESS, PAUSED, RESUMED_WAITING, COMPLETED, CANCELED, FAILED, UNKNOWN
}
