/*
 * Decoder output buffer whose release method always throws NullPointerException instead of
 * returning.
 */
package app.media.decoder;

public class SkippedOutputBuffer extends DecoderOutputBuffer {

    @Override
    public void release() {
        throw new NullPointerException();
    }
}
