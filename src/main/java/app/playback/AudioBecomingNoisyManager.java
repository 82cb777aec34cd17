/*
 * Pauses playback when the system broadcasts that audio is becoming noisy, but only while enabled.
 * setEnabled registers or unregisters a single receiver on the application context, and repeated
 * calls with the same value do nothing. The receiver posts itself to the given handler, and run,
 * on that handler's thread, checks the shared registered flag before calling
 * setPlayWhenReady(false, -1, 3) on the player reached through the listener.
 */
package app.playback;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;

public final class AudioBecomingNoisyManager {
    public final Context context;
    public final NoisyReceiver receiver;
    public boolean registered;

    public final class NoisyReceiver extends BroadcastReceiver implements Runnable {
        public final EventListener listener;
        public final Handler mHandler;

        @Override
        public void onReceive(Context context, Intent intent) {
            if ("android.media.AUDIO_BECOMING_NOISY".equals(intent.getAction())) {
                this.mHandler.post(this);
            }
        }

        @Override
        public void run() {
            // Checked again here because a broadcast can be posted just before setEnabled(false)
            // and run after it; the listener must be a PlayerImpl.InternalListener or the cast
            // throws.
            if (registered) {
                ((PlayerImpl.InternalListener) this.listener).outer.setPlayWhenReady(false, -1, 3);
            }
        }

        public NoisyReceiver(Handler handler, EventListener listener2) {
            this.mHandler = handler;
            this.listener = listener2;
        }
    }

    public interface EventListener {
    }

    public AudioBecomingNoisyManager(Context context2, Handler eventHandler, EventListener listener) {
        this.context = context2.getApplicationContext();
        this.receiver = new NoisyReceiver(eventHandler, listener);
    }

    public void setEnabled(boolean enabled) {
        if (enabled && !this.registered) {
            this.context.registerReceiver(this.receiver, new IntentFilter("android.media.AUDIO_BECOMING_NOISY"));
            this.registered = true;
        } else if (!enabled && this.registered) {
            this.context.unregisterReceiver(this.receiver);
            this.registered = false;
        }
    }
}
