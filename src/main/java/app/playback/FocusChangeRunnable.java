/*
 * Applies one audio focus change code to the AudioFocusManager reached through the listener. Code
 * 1 sets focus state 1 and notifies 1. Code -1 notifies -1 and abandons focus. Code -2 notifies 0
 * and sets state 2. Code -3 does the same only when the audio attributes' content type is 1;
 * otherwise it sets state 3 without notifying. Any other code is logged and ignored.
 */
package app.playback;

import app.dom.ScheduleHelper;

import java.util.Objects;

public final class FocusChangeRunnable implements Runnable {
    public final AudioFocusManager.AudioFocusListener listener;
    public final int focusChange;

    @Override
    public final void run() {
        AudioFocusManager.AudioFocusListener listenerRef = this.listener;
        int focusChange = this.focusChange;
        AudioFocusManager manager = listenerRef.outer;
        Objects.requireNonNull(manager);
        int boo_res = 1;
        if (focusChange != -3 && focusChange != -2) {
            if (focusChange != -1) {
                if (focusChange != 1) {
                    ScheduleHelper.logWarning(38, "Unknown focus change type: ", focusChange, "AudioFocusManager");
                    return;
                }
                manager.setFocusState(1);
                manager.notifyFocusChange(1);
                return;
            }
            manager.notifyFocusChange(-1);
            manager.abandonFocus();
        } else if (focusChange == -2 || (manager.audioAttributes != null && manager.audioAttributes.contentType == boo_res)) {
            manager.notifyFocusChange(0);
            manager.setFocusState(2);
        } else {
            manager.setFocusState(3);
        }
    }

    public FocusChangeRunnable(AudioFocusManager.AudioFocusListener listener, int focusChange) {
        this.listener = listener;
        this.focusChange = focusChange;
    }
}
