/*
 * Decoder input buffer for metadata samples, with an extra timeUs2 field.
 */
package app.metadata;

import app.media.decoder.DecoderInputBuffer;

public final class MetadataInputBuffer extends DecoderInputBuffer {
    public long timeUs2;

    public MetadataInputBuffer() {
        super(1);
    }
}
