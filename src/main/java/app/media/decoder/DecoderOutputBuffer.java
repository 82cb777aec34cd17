package app.media.decoder;

/**
 * Output buffer decoded by a decoder.
 */
public abstract class DecoderOutputBuffer extends FlaggedBuffer {

  /**
   * The timestamp of the buffer in microseconds.
   */
  public long timestampUs;

  /**
   * Owner of output buffers.
   *
   * @param <S> The type of buffers that this owner manages.
   */
  public interface OutputBufferOwner<S extends DecoderOutputBuffer> {
  }

  /**
   * Releases the buffer.
   */
  public abstract void release();
}
