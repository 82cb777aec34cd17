/*
 * Holds an immutable speed and pitch pair, with both values checked through t.d_2.e as positive
 * conditions. Instances compare by value and convert to a Bundle keyed by field index.
 */
package app.playback;

import android.os.Bundle;

/** Parameters that apply to playback, including speed setting. */
public final class PlaybackParameters implements h_2 {

  public final static PlaybackParameters DEFAULT = new PlaybackParameters(1f, 1f);

  public final float speed;

  public final float pitch;

  public final int speedMillis;

  public PlaybackParameters(float speed, float pitch) {
    t.d_2.e(speed > 0);
    t.d_2.e(pitch > 0);
    this.speed = speed;
    this.pitch = pitch;
    // Speed in thousandths, rounded: 1.5 gives 1500 and 0.3333 gives 333.
    speedMillis = Math.round(speed * 1000f);
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || PlaybackParameters.class != obj.getClass()) {
      return false;
    }

    PlaybackParameters other = (PlaybackParameters) obj;
    // Exact float comparison of speed and pitch; speedMillis is derived from speed, so it is not
    // compared.
    return speed == other.speed && pitch == other.pitch;
  }

  @Override
  public int hashCode() {
    int result = 17;
    // Raw bits are used so that equal fields always give equal hashes.
    result = 31 * result + Float.floatToRawIntBits(speed);
    result = 31 * result + Float.floatToRawIntBits(pitch);
    return result;
  }

  @Override
  public String toString() {
    return v9.d0_2.o("PlaybackParameters(speed=%.2f, pitch=%.2f)", speed, pitch);
  }

  // Bundle conversion.

  private static final int FIELD_SPEED = 0;
  private static final int FIELD_PITCH = 1;

  @Override
  public Bundle a() {
    Bundle bundle = new Bundle();
    bundle.putFloat(keyOf(FIELD_SPEED), speed);
    bundle.putFloat(keyOf(FIELD_PITCH), pitch);
    return bundle;
  }

  public static String keyOf(int index) {
    // Base-36 index string: FIELD_SPEED gives "0", FIELD_PITCH gives "1", and an index of 10 would
    // give "a".
    return Integer.toString(index, Character.MAX_RADIX);
  }
}
