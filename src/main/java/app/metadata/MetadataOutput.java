package app.metadata;

/**
 * With an output looper, calls arrive on that looper's thread. Without one, they come straight
 * from render.
 */
public interface MetadataOutput {
    /**
     * Called when there is metadata associated with the current playback time.
     *
     * @param metadata The metadata.
     */
    void onMetadata(Metadata metadata);
}
