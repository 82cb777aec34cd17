package app.playback;

import java.util.List;

/**
 * Data class to hold playback information.
 */
public final class PlaybackInfo {

  public static final y8.u.b_2 DUMMY_PERIOD_ID = new y8.u.b_2(new Object());

  /**
   * The final fields never change; each with* method returns a new instance and leaves this one
   * untouched.
   */
  public final r1_2 timeline;
  public final y8.u.b_2 periodId;
  public final long positionUs;
  public final long bufferedPositionUs;
  public final int playbackState;
  public final o_2 playbackError;
  public final boolean isLoading;
  public final y8.o0_2 trackGroups;
  public final s9.m_2 trackSelector;
  public final List<n8.a_2> metadataList;
  public final y8.u.b_2 contentPeriodId;
  public final boolean playWhenReady;
  public final int playWhenReadyChangeReason;
  public final PlaybackParameters playbackParameters;
  public final boolean isOffloaded;

  /**
   * These three are volatile and not final, so they can be written after construction and read
   * from another thread. A copy takes whatever values they hold at the moment it is made.
   */
  public volatile long bufferedPosition;
  public volatile long totalBufferedDurationUs;

  public volatile long currentPositionUs;

  public final boolean isSleepingForOffload;

  /**
   * The initial state holds no media: the shared DUMMY_PERIOD_ID serves as both the playing and
   * the content period. positionUs starts at Long.MIN_VALUE + 1, while the buffered and current
   * positions start at 0.
   */
  public static PlaybackInfo createInitial(s9.m_2 trackSelector) {
    return new PlaybackInfo(
        r1_2.a,
        DUMMY_PERIOD_ID,
        /* positionUs= */ -9223372036854775807L,
        /* bufferedPositionUs= */ 0,
        /* playbackState= */ 1,
        /* playbackError= */ null,
        /* isLoading= */ false,
        /* trackGroups= */ y8.o0_2.d,
        /* trackSelector= */ trackSelector,
        /* staticMetadata= */ (List) vb.l0_2.e,
        /* contentPeriodId= */ DUMMY_PERIOD_ID,
        /* playWhenReady= */ false,
        /* playWhenReadyChangeReason= */ 0,
        /* playbackParameters= */ PlaybackParameters.DEFAULT,
        /* bufferedPosition= */ 0,
        /* totalBufferedDurationUs= */ 0,
        /* currentPositionUs= */ 0,
        /* isOffloaded= */ false,
        /* isSleepingForOffload= */ false);
  }

  /**
   * The parameters are positional, and several neighbours share a type (four longs in a row, then
   * two booleans), so swapping two of them still compiles. Every copy method passes all nineteen
   * values, so a new field must be added to this constructor and to every call below, or copies
   * will silently reset it.
   */
  public PlaybackInfo(
      r1_2 timeline,
      y8.u.b_2 periodId,
      long positionUs,
      long bufferedPositionUs,
      int playbackState,
      o_2 playbackError,
      boolean isLoading,
      y8.o0_2 trackGroups,
      s9.m_2 trackSelector,
      List<n8.a_2> staticMetadata,
      y8.u.b_2 contentPeriodId,
      boolean playWhenReady,
      int playWhenReadyChangeReason,
      PlaybackParameters playbackParameters,
      long bufferedPosition,
      long totalBufferedDurationUs,
      long currentPositionUs,
      boolean isOffloaded,
      boolean isSleepingForOffload) {
    this.timeline = timeline;
    this.periodId = periodId;
    this.positionUs = positionUs;
    this.bufferedPositionUs = bufferedPositionUs;
    this.playbackState = playbackState;
    this.playbackError = playbackError;
    this.isLoading = isLoading;
    this.trackGroups = trackGroups;
    this.trackSelector = trackSelector;
    this.metadataList = staticMetadata;
    this.contentPeriodId = contentPeriodId;
    this.playWhenReady = playWhenReady;
    this.playWhenReadyChangeReason = playWhenReadyChangeReason;
    this.playbackParameters = playbackParameters;
    this.bufferedPosition = bufferedPosition;
    this.totalBufferedDurationUs = totalBufferedDurationUs;
    this.currentPositionUs = currentPositionUs;
    this.isOffloaded = isOffloaded;
    this.isSleepingForOffload = isSleepingForOffload;
  }

  /** Copies playback info with a new content period id. */
  public PlaybackInfo withPeriodId(y8.u.b_2 periodId) {
    // The argument goes into contentPeriodId, and the playing periodId is carried over unchanged.
    return new PlaybackInfo(
        timeline,
        this.periodId,
        positionUs,
        bufferedPositionUs,
        playbackState,
        playbackError,
        isLoading,
        trackGroups,
        trackSelector,
        metadataList,
        periodId,
        playWhenReady,
        playWhenReadyChangeReason,
        playbackParameters,
        bufferedPosition,
        totalBufferedDurationUs,
        currentPositionUs,
        isOffloaded,
        isSleepingForOffload);
  }

  /**
   * Copies playback info with new position information.
   *
   * @param periodId New playing media period. See {@link #periodId}.
   * @param positionUs New position. See {@link #currentPositionUs}.
   * @param contentPositionUs New content position. See {@link #positionUs}.
   * @param bufferedPositionUs New buffered position. See {@link #bufferedPositionUs}.
   * @param totalBufferedDurationUs New buffered duration. See {@link #totalBufferedDurationUs}.
   * @param trackGroups New track groups. See {@link #trackGroups}.
   * @param trackSelectorResult New track selection. See {@link #trackSelector}.
   * @param staticMetadata New static metadata. See {@link #metadataList}.
   * @return Copied playback info with new position information.
   */
  public PlaybackInfo withPositionInfo(
      y8.u.b_2 periodId,
      long positionUs,
      long contentPositionUs,
      long bufferedPositionUs,
      long totalBufferedDurationUs,
      y8.o0_2 trackGroups,
      s9.m_2 trackSelectorResult,
      List<n8.a_2> staticMetadata) {
    // The names cross over here. The positionUs argument is stored in currentPositionUs, and
    // contentPositionUs is stored in positionUs. bufferedPosition is kept, while
    // totalBufferedDurationUs is replaced.
    return new PlaybackInfo(
        timeline,
        periodId,
        contentPositionUs,
        bufferedPositionUs,
        playbackState,
        playbackError,
        isLoading,
        trackGroups,
        trackSelectorResult,
        staticMetadata,
        contentPeriodId,
        playWhenReady,
        playWhenReadyChangeReason,
        playbackParameters,
        bufferedPosition,
        totalBufferedDurationUs,
        positionUs,
        isOffloaded,
        isSleepingForOffload);
  }

  /** Copies playback info with a new isOffloaded flag. */
  public PlaybackInfo withIsOffloaded(boolean isOffloaded) {
    // Only isOffloaded changes; isSleepingForOffload is carried over as it is.
    return new PlaybackInfo(
        timeline,
        periodId,
        positionUs,
        bufferedPositionUs,
        playbackState,
        playbackError,
        isLoading,
        trackGroups,
        trackSelector,
        metadataList,
        contentPeriodId,
        playWhenReady,
        playWhenReadyChangeReason,
        playbackParameters,
        bufferedPosition,
        totalBufferedDurationUs,
        currentPositionUs,
        isOffloaded,
        isSleepingForOffload);
  }

  /**
   * Copies playback info with the updated playWhenReady state.
   *
   * @param playWhenReady New playWhenReady state. See {@link #playWhenReady}.
   * @param playWhenReadyChangeReason Reason for the change to playWhenReady state.
   * @return Copied playback info with the new playWhenReady state.
   */
  public PlaybackInfo withPlayWhenReady(
      boolean playWhenReady, int playWhenReadyChangeReason) {
    return new PlaybackInfo(
        timeline,
        periodId,
        positionUs,
        bufferedPositionUs,
        playbackState,
        playbackError,
        isLoading,
        trackGroups,
        trackSelector,
        metadataList,
        contentPeriodId,
        playWhenReady,
        playWhenReadyChangeReason,
        playbackParameters,
        bufferedPosition,
        totalBufferedDurationUs,
        currentPositionUs,
        isOffloaded,
        isSleepingForOffload);
  }

  /**
   * Copies playback info with a playback error.
   *
   * @param playbackError Error or null if no error. See {@link #playbackError}.
   * @return Copied playback info with a playback error.
   */
  public PlaybackInfo withPlaybackError(o_2 playbackError) {
    // Passing null produces a copy with no error, which clears any earlier one.
    return new PlaybackInfo(
        timeline,
        periodId,
        positionUs,
        bufferedPositionUs,
        playbackState,
        playbackError,
        isLoading,
        trackGroups,
        trackSelector,
        metadataList,
        contentPeriodId,
        playWhenReady,
        playWhenReadyChangeReason,
        playbackParameters,
        bufferedPosition,
        totalBufferedDurationUs,
        currentPositionUs,
        isOffloaded,
        isSleepingForOffload);
  }

  /**
   * Copies playback info with a new playback parameters.
   *
   * @param playbackParameters Playback parameters. See {@link #playbackParameters}.
   * @return Copied playback info with the playback parameters.
   */
  public PlaybackInfo withPlaybackParameters(PlaybackParameters playbackParameters) {
    return new PlaybackInfo(
        timeline,
        periodId,
        positionUs,
        bufferedPositionUs,
        playbackState,
        playbackError,
        isLoading,
        trackGroups,
        trackSelector,
        metadataList,
        contentPeriodId,
        playWhenReady,
        playWhenReadyChangeReason,
        playbackParameters,
        bufferedPosition,
        totalBufferedDurationUs,
        currentPositionUs,
        isOffloaded,
        isSleepingForOffload);
  }

  /**
   * Copies playback info with a new playback state.
   *
   * @param playbackState New playback state. See {@link #playbackState}.
   * @return Copied playback info with new playback state.
   */
  public PlaybackInfo withPlaybackState(int playbackState) {
    return new PlaybackInfo(
        timeline,
        periodId,
        positionUs,
        bufferedPositionUs,
        playbackState,
        playbackError,
        isLoading,
        trackGroups,
        trackSelector,
        metadataList,
        contentPeriodId,
        playWhenReady,
        playWhenReadyChangeReason,
        playbackParameters,
        bufferedPosition,
        totalBufferedDurationUs,
        currentPositionUs,
        isOffloaded,
        isSleepingForOffload);
  }

  /**
   * Copies playback info with a new timeline.
   *
   * @param timeline New timeline. See {@link #timeline}.
   * @return Copied playback info with new timeline.
   */
  public PlaybackInfo withTimeline(r1_2 timeline) {
    // Periods and positions are carried over unchanged, so they must still be valid in the new
    // timeline.
    return new PlaybackInfo(
        timeline,
        periodId,
        positionUs,
        bufferedPositionUs,
        playbackState,
        playbackError,
        isLoading,
        trackGroups,
        trackSelector,
        metadataList,
        contentPeriodId,
        playWhenReady,
        playWhenReadyChangeReason,
        playbackParameters,
        bufferedPosition,
        totalBufferedDurationUs,
        currentPositionUs,
        isOffloaded,
        isSleepingForOffload);
  }
}
