package transfer;

import android.util.Log;

import com.tencent.cos.xml.transfer.TransferState;
import com.tencent.cos.xml.transfer.TransferStateListener;

/**
 * Stateless listener shared through one static instance. It logs each state a COS upload passes
 * through (waiting, in progress, completed, failed ...).
 */
public final class TransferStateLogger implements TransferStateListener {

    public static final TransferStateLogger instance = new TransferStateLogger();

    @Override
    public void onStateChanged(TransferState state) {
        // 上传状态
        Log.i("upload cos", "state: " + state);
    }
}
