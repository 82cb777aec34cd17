/*
 * Tracks audio focus for a player. updateAudioFocus uses playWhenReady and the player state to
 * decide whether to request or abandon focus. Requests use AudioFocusRequest when v9.d0_2.a is 26
 * or more, and the older stream-based call otherwise. Every grant, refusal or abandon goes through
 * setAudioFocusState, which keeps focusState and volumeMultiplier in step and pushes a changed
 * multiplier to the player through focusCallback. System focus changes reach AudioFocusListener
 * and are posted to the event handler instead of being handled inline. Wherever focusCallback is
 * used it is cast to f0_2.c, so it must be of that type.
 */
package app.playback;

import android.content.Context;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Handler;

/** Requests and abandons audio focus for playback and adjusts the player volume on ducking. */
public final class AudioFocusManager {

    /** Callback implemented by the player's internal listener. */
    public interface FocusCallback {}

    /**
     * focusState 3 scales the volume by this factor, so a player base volume of 0.5 becomes 0.1.
     */
    private static final float VOLUME_MULTIPLIER_DUCK = 0.2f;
    private static final float VOLUME_MULTIPLIER_DEFAULT = 1.0f;

    public x7.d_2 audioAttributes;
    public FocusCallback focusCallback;
    /**
     * Passed as the gain type to both request paths; any value other than 1 makes updateAudioFocus
     * abandon focus instead of requesting it.
     */
    public int focusGain;
    /**
     * 0 means no focus is held and 1 means granted; it changes only through setAudioFocusState.
     */
    public int focusState;
    public float volumeMultiplier;

    public AudioFocusManager(Context context, Handler eventHandler, FocusCallback focusCallback) {
        this.audioManager = (AudioManager) context.getApplicationContext().getSystemService(Context.AUDIO_SERVICE);
        this.focusCallback = focusCallback;
        this.focusListener = new AudioFocusListener(eventHandler);
        volumeMultiplier = VOLUME_MULTIPLIER_DEFAULT;
        // Starting at 0 makes abandonAudioFocus return at once until a request has been granted.
        this.focusState = 0;
    }

    /**
     * Clears the stored audio attributes and focus gain if any are set; the argument is not stored.
     */
    public void setAudioAttributes(x7.d_2 audioAttributes) {
        // The stored attributes are compared with null through v9.d0_2.a; when they differ, both
        // the attributes and focusGain are reset, and the zero focusGain sends later
        // updateAudioFocus calls down the abandon branch.
        if (!v9.d0_2.a(this.audioAttributes, null)) {
            this.audioAttributes = null;
            focusGain = 0;
        }
    }

    /**
     * Called by the player to notify whether it should play. Returns 1 if the player may play and
     * -1 if it should not.
     */
    public int updateAudioFocus(boolean playWhenReady, int playerState) {
        // Example: playerState 1 with playWhenReady true abandons focus and still returns 1, while
        // playerState 3 with focusGain 1 and playWhenReady false returns -1 without touching
        // focus.
        boolean shouldAbandonFocus = playerState == 1 || focusGain != 1;
        if (shouldAbandonFocus) {
            abandonAudioFocus();
            return playWhenReady ? 1 : -1;
        }

        return playWhenReady ? requestAudioFocus() : -1;
    }

    private int requestAudioFocus() {
        // When focus is already granted, 1 is returned without asking the system again.
        if (focusState == 1) {
            return 1;
        }

        int audioFocusState;
        // AudioFocusRequest exists only from API level 26, so smaller v9.d0_2.a values use the
        // listener-based legacy request.
        if (v9.d0_2.a >= 26) {
            audioFocusState = requestAudioFocusV26();
        } else {
            audioFocusState = requestAudioFocusDefault();
        }

        return audioFocusState;
    }

    public final void abandonAudioFocus() {
        if (focusState == 0) {
            return;
        }

        // Abandoning uses the same API family as requesting. On the 26+ path nothing is sent if no
        // request object was ever built, yet the state still drops to 0.
        if (v9.d0_2.a >= 26) {
            if (audioFocusRequest != null) {
                audioManager.abandonAudioFocusRequest(audioFocusRequest);
            }
        } else {
            audioManager.abandonAudioFocus(focusListener);
        }
        setAudioFocusState(0);
    }

    /** Passes a player command to the player together with its current playWhenReady state. */
    public final void executePlayerCommand(int playerCommand) {
        if (focusCallback != null) {
            // The current playWhenReady from m() and the result of f0_2.c0 are passed to p0
            // together with the command.
            f0_2.c playerListener = (f0_2.c) focusCallback;
            boolean playWhenReady = playerListener.this$0.m();
            playerListener.this$0.p0(playWhenReady, playerCommand, f0_2.c0(playWhenReady, playerCommand));
        }
    }

    private int requestAudioFocusV26() {
        // The request is built once and reused, both for later requests and for
        // abandonAudioFocusRequest, which takes the request instance that was used to gain focus.
        if (audioFocusRequest == null) {
            AudioFocusRequest.Builder requestBuilder =
                    audioFocusRequest == null
                            ? new AudioFocusRequest.Builder(focusGain)
                            : new AudioFocusRequest.Builder(audioFocusRequest);
            boolean willPauseWhenDucked =
                    audioAttributes != null && audioAttributes.a == 1;
            audioFocusRequest =
                    requestBuilder
                            .setAudioAttributes(audioAttributes.b())
                            .setWillPauseWhenDucked(willPauseWhenDucked)
                            .setOnAudioFocusChangeListener(focusListener)
                            .build();
        }
        // A result of 1 records focusState 1 and returns 1; any other result records 0 and returns
        // -1.
        int requestResult = audioManager.requestAudioFocus(audioFocusRequest);
        if (requestResult == 1) {
            setAudioFocusState(1);
            return 1;
        } else {
            setAudioFocusState(0);
            return -1;
        }
    }

    private int requestAudioFocusDefault() {
        // The stream type for the legacy call is derived from audioAttributes.c_3 by v9.d0_2.B.
        int requestResult =
                audioManager.requestAudioFocus(
                        focusListener,
                        v9.d0_2.B(audioAttributes.c_3),
                        focusGain);
        if (requestResult == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            setAudioFocusState(1);
            return 1;
        } else {
            setAudioFocusState(0);
            return -1;
        }
    }

    public final void setAudioFocusState(int focusState) {
        // Setting the same state again returns early, so the player hears about the volume only
        // when the multiplier actually switches between 1.0 and 0.2.
        if (this.focusState == focusState) {
            return;
        }
        this.focusState = focusState;
        // State 3 plays at the ducked volume.
        float audioFocusDuckingVolumeMultiplier =
                focusState == 3 ? VOLUME_MULTIPLIER_DUCK : VOLUME_MULTIPLIER_DEFAULT;
        if (volumeMultiplier != audioFocusDuckingVolumeMultiplier) {
            volumeMultiplier = audioFocusDuckingVolumeMultiplier;
            if (focusCallback != null) {
                f0_2 player = ((f0_2.c) focusCallback).this$0;
                // Pushes the new effective volume, player.b0 times player.A.volumeMultiplier; for
                // example, 0.5 becomes 0.1 when ducked.
                player.l0(1, 2, player.b0 * player.A.volumeMultiplier);
            }
        }
    }

    /** Posts audio focus changes to the event handler. */
    public class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {

        public final Handler eventHandler;

        public AudioFocusListener(Handler eventHandler) {
            this.eventHandler = eventHandler;
        }

        @Override
        public void onAudioFocusChange(int focusChange) {
            // Posting moves the handling of each focus change onto the handler's thread, away from
            // the thread AudioManager calls back on.
            eventHandler.post(new c(this, focusChange));
        }
    }


    /**
     * Obtained through the application context, not through the context passed to the constructor.
     */
    public final AudioManager audioManager;
    public final AudioFocusListener focusListener;
    /**
     * Built lazily by requestAudioFocusV26 and used only on the 26+ path.
     */
    public AudioFocusRequest audioFocusRequest;
}
