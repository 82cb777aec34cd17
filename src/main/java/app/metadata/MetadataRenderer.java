/*
 * Reads metadata samples from its source, decodes them and hands each result to a MetadataOutput
 * once playback reaches the sample's time. Each pass of render reads one buffer while nothing is
 * pending, decodes it and flattens wrapped entries through decodeWrappedMetadata. It holds the
 * result as pendingMetadata and emits it once pendingMetadataTimeUs is at or before the position.
 * Delivery goes through a Handler on the supplied looper, whose handleMessage calls the output;
 * without a looper, the output is called directly. onStreamChanged must run before a buffer is
 * decoded, since it creates the decoder that render uses.
 */
package app.metadata;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.playback.FormatSupport;
import app.playback.KeyMaterial;
import app.playback.RendererBase;

import database.BindableQuery;

/**
 * A renderer for metadata.
 */
public final class MetadataRenderer extends RendererBase implements Handler.Callback {

    public final MetadataOutput output;
    public final Handler outputHandler;
    public final MetadataDecoderFactory decoderFactory;
    public final MetadataInputBuffer decoderInputBuffer;
    /**
     * Taken from the last format read and copied into each input buffer's timeUs2 before decoding.
     */
    public long subsampleOffsetUs;
    public MetadataDecoder decoder;
    public boolean inputStreamEnded;
    public boolean outputStreamEnded;
    /**
     * At most one decoded result waits here; while it is non-null, render reads no further input.
     */
    public Metadata pendingMetadata;
    public long pendingMetadataTimeUs;

    public MetadataRenderer(MetadataOutput output, Looper outputLooper) {
        super(5);
        this.output = Objects.requireNonNull(output);
        // With a null looper no handler exists, and render calls output.onMetadata on its own
        // thread.
        outputHandler =
                outputLooper == null ? null : new Handler(outputLooper, /* callback= */ this);
        this.decoderFactory = MetadataDecoderFactory.INSTANCE;
        decoderInputBuffer = new MetadataInputBuffer();
        // The same value is written every time pending metadata is cleared.
        pendingMetadataTimeUs = -9223372036854775807L;
    }

    // RendererBase implementation.

    @Override
    public void onDisabled() {
        // The decoder is dropped here and only recreated by onStreamChanged.
        pendingMetadata = null;
        pendingMetadataTimeUs = -9223372036854775807L;
        decoder = null;
    }

    @Override
    public void onPositionReset(long positionUs, boolean joining) {
        // Clearing both end flags lets render read again, and makes isEnded return false until the
        // new input ends.
        pendingMetadata = null;
        pendingMetadataTimeUs = -9223372036854775807L;
        inputStreamEnded = false;
        outputStreamEnded = false;
    }

    @Override
    public void onStreamChanged(KeyMaterial[] formats, long offsetUs, long timeUs) {
        // Only the first format of the array is used to pick the decoder.
        decoder = decoderFactory.createDecoder(formats[0]);
    }

    // Renderer implementation.

    @Override
    public int supportsFormat(KeyMaterial format) {
        // 4 or 2 for supported formats depending on the crypto type, 0 for unsupported ones
        if (decoderFactory.supportsFormat(format)) {
            return FormatSupport.create(
                    format.cryptoType == 0
                            ? 4
                            : 2);
        } else {
            return FormatSupport.create(0);
        }
    }

    @Override
    public boolean isReady() {
        return true;
    }

    @Override
    public boolean isEnded() {
        return outputStreamEnded;
    }

    @Override
    public String getName() {
        return "MetadataRenderer";
    }

    @Override
    public void render(long positionUs, long elapsedRealtimeUs) {
        // The loop repeats only after an emission. Several results already due at the current
        // position are therefore all sent in one call, and the loop stops at the first one that is
        // not yet due.
        boolean readMetadata = true;
        while (readMetadata) {
            if (!inputStreamEnded && pendingMetadata == null) {
                // The same buffer is reused for every read and by decodeWrappedMetadata, so it is
                // cleared before each read.
                decoderInputBuffer.clear2();
                BindableQuery formatHolder = getFormatHolder();
                int result = readSource(formatHolder, decoderInputBuffer, 0);
                // -4: a buffer was read, -5: a format was read
                if (result == -4) {
                    if (decoderInputBuffer.isEndOfStream()) {
                        inputStreamEnded = true;
                    } else {
                        decoderInputBuffer.timeUs2 = subsampleOffsetUs;
                        decoderInputBuffer.flipBuffers();
                        MetadataDecoder decoder = this.decoder;
                        Metadata metadata = decoder.decode(decoderInputBuffer);
                        if (metadata != null) {
                            List<Metadata.Entry> entries = new ArrayList<>(metadata.entries.length);
                            decodeWrappedMetadata(metadata, entries);
                            // If every entry was a wrapped payload that decoded to nothing,
                            // nothing becomes pending and this sample is dropped.
                            if (!entries.isEmpty()) {
                                pendingMetadata = new Metadata(entries);
                                pendingMetadataTimeUs = decoderInputBuffer.timeUs;
                            }
                        }
                    }
                } else if (result == -5) {
                    KeyMaterial format = (KeyMaterial) formatHolder.bindArgs;
                    Objects.requireNonNull(format);
                    subsampleOffsetUs = format.subsampleOffsetUs;
                }
            }

            // Example: metadata pending at 5000 with position 4000 keeps waiting. At position 5000
            // it is sent and cleared, and the loop reads the next buffer.
            if (pendingMetadata != null && pendingMetadataTimeUs <= positionUs) {
                if (outputHandler != null) {
                    // Message what 0 is the only code handleMessage accepts.
                    outputHandler.obtainMessage(0, pendingMetadata).sendToTarget();
                } else {
                    output.onMetadata(pendingMetadata);
                }
                pendingMetadata = null;
                pendingMetadataTimeUs = -9223372036854775807L;
                readMetadata = true;
            } else {
                readMetadata = false;
            }

            // The output counts as ended only once input has ended and no metadata is still
            // waiting.
            if (inputStreamEnded && pendingMetadata == null) {
                outputStreamEnded = true;
            }
        }
    }

    /**
     * Adds each entry of {@code metadata} to {@code output}. Entries that wrap metadata the
     * decoder factory supports are decoded instead and their nested entries are added.
     */
    public void decodeWrappedMetadata(Metadata metadata, List<Metadata.Entry> output) {
        // Entries with no wrapped format, or one the factory does not support, are added as they
        // are and in order. Supported ones are decoded with a fresh decoder, and their entries are
        // expanded by recursion, so [A, W] where W holds B and C becomes [A, B, C].
        for (int i = 0; i < metadata.entries.length; i++) {
            KeyMaterial wrappedMetadataFormat = metadata.entries[i].getWrappedMetadataFormat();
            if (wrappedMetadataFormat != null && decoderFactory.supportsFormat(wrappedMetadataFormat)) {
                MetadataDecoder decoder = decoderFactory.createDecoder(wrappedMetadataFormat);
                byte[] wrappedMetadataBytes =
                        Objects.requireNonNull(metadata.entries[i].getWrappedMetadataBytes());
                // This overwrites the shared input buffer that render reads into.
                decoderInputBuffer.clear2();
                decoderInputBuffer.ensureCapacity(wrappedMetadataBytes.length);
                decoderInputBuffer.data.put(wrappedMetadataBytes);
                decoderInputBuffer.flipBuffers();
                Metadata innerMetadata = decoder.decode(decoderInputBuffer);
                if (innerMetadata != null) {
                    decodeWrappedMetadata(innerMetadata, output);
                }
            } else {
                output.add(metadata.entries[i]);
            }
        }
    }

    // Handler.Callback implementation.

    @Override
    public boolean handleMessage(Message msg) {
        // Any other message code throws.
        if (msg.what == 0) {
            Metadata metadata = (Metadata) msg.obj;
            output.onMetadata(metadata);
            return true;
        } else {
            throw new IllegalStateException();
        }
    }
}
