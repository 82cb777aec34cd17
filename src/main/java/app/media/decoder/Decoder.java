package app.media.decoder;

/**
 * A decoder for media formats.
 *
 * @param <I> The type of input buffer.
 * @param <O> The type of output buffer.
 * @param <E> The type of the exception thrown on decode failures.
 */
public interface Decoder<I, O, E extends DecoderException> {

    /**
     * Dequeues the next input buffer to be filled with data for decoding.
     *
     * @return The input buffer.
     * @throws E if a decoder error has occurred.
     */
    I dequeueInputBuffer() throws E;

    /**
     * Queues an input buffer for decoding.
     *
     * @param inputBuffer The input buffer to decode.
     * @throws E if a decoder error has occurred.
     */
    void queueInputBuffer(I inputBuffer) throws E;

    /**
     * Dequeues the next decoded output buffer.
     *
     * @return The output buffer.
     * @throws E if a decoder error has occurred.
     */
    O dequeueOutputBuffer() throws E;

    /**
     * Flushes the decoder.
     */
    void flush();

    /**
     * Releases the decoder.
     */
    void release();
}
