/*
 * Holds one block of stream metadata (the raw bytes plus an optional title and URL) as an
 * immutable value that can travel between Android components through a Parcel. Interface hooks
 * return null for two accessors and copy only the title into a caller's builder. Identity depends
 * on the raw bytes alone.
 */
package app.metadata2;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.Objects;

import app.playback.m0_2;
import app.playback.s0_2;

public final class IcyInfo implements n8.a_2.b_2 {

  public IcyInfo(byte[] rawMetadata, String title, String url) {
    // The array reference is stored as passed, with no copy made.
    this.rawMetadata = rawMetadata;
    this.title = title;
    this.url = url;
  }

  public IcyInfo(Parcel in) {
    // Reads fields in the same order writeToParcel writes them (bytes, title, url), and a null
    // byte array fails immediately.
    this.rawMetadata = Objects.requireNonNull(in.createByteArray());
    this.title = in.readString();
    this.url = in.readString();
  }

  @Override
  public byte[] Z() {
    return null;
  }

  @Override
  public m0_2 J() {
    return null;
  }

  @Override
  public void a(s0_2.b_2 builder) {
    // When the title is null the builder's existing value is left in place.
    if (title != null) {
      builder.a = title;
    }
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    if (obj == null || getClass() != obj.getClass()) {
      return false;
    }
    IcyInfo other = (IcyInfo) obj;
    // Title and url are ignored, so two instances with equal bytes are equal; hashCode uses the
    // same bytes to stay consistent.
    return Arrays.equals(rawMetadata, other.rawMetadata);
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(rawMetadata);
  }

  @Override
  public String toString() {
    return String.format(
        "ICY: title=\"%s\", url=\"%s\", rawMetadata.length=\"%s\"",
        title, url, rawMetadata.length);
  }

  // Parcelable implementation.

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    // Changing this order requires the same change in the Parcel constructor.
    dest.writeByteArray(rawMetadata);
    dest.writeString(title);
    dest.writeString(url);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<IcyInfo> CREATOR =
      new Parcelable.Creator<IcyInfo>() {

        @Override
        public IcyInfo createFromParcel(Parcel in) {
          return new IcyInfo(in);
        }

        @Override
        public IcyInfo[] newArray(int size) {
          return new IcyInfo[size];
        }
      };

  /**
   * Raw metadata bytes; the only field used for equality and hashing.
   */
  public final byte[] rawMetadata;

  /** The title in the metadata, or null if not present. */
  public final String title;

  /** The URL in the metadata, or null if not present. */
  public final String url;
}
