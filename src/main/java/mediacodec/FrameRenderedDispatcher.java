package mediacodec;

import android.media.MediaCodec;

import java.util.Objects;

import video.CodecVideoRenderer;

/**
 * Forwards frame-rendered callbacks of a MediaCodec to the given callback together with the
 * adapter it belongs to. A {@code kind} of 0 means the target is an {@link AsyncCodecAdapter},
 * any other value a {@link SyncCodecAdapter}.
 */
public final class FrameRenderedDispatcher implements MediaCodec.OnFrameRenderedListener {
    public final int kind;
    public final Object target;
    public final CodecAdapter.FrameRenderedCallback callback;

    /**
     * kind 0 means target is an AsyncCodecAdapter; any other value means a SyncCodecAdapter.
     */
    public FrameRenderedDispatcher(Object target, CodecAdapter.FrameRenderedCallback cb, int kind) {
        this.kind = kind;
        this.target = target;
        this.callback = cb;
    }

    @Override
    public final void onFrameRendered(MediaCodec codec, long presentationTimeUs, long nanoTime) {
        // A kind that does not match the target's class throws ClassCastException. The callback
        // must also be a CodecVideoRenderer.FrameRenderedHandler.
        switch (kind){
            case 0:
            {
                AsyncCodecAdapter target = (AsyncCodecAdapter) this.target;
                CodecAdapter.FrameRenderedCallback callback = this.callback;
                // A null target throws NullPointerException before the callback is invoked.
                Objects.requireNonNull(target);
                ((CodecVideoRenderer.FrameRenderedHandler)callback).handleFrameRendered(target, presentationTimeUs, nanoTime);
            }
            break;
            default:{
                SyncCodecAdapter target = (SyncCodecAdapter) this.target;
                CodecAdapter.FrameRenderedCallback callback = this.callback;
                Objects.requireNonNull(target);
                ((CodecVideoRenderer.FrameRenderedHandler)callback).handleFrameRendered(target, presentationTimeUs, nanoTime);
            }
            break;
        }
    }
}
