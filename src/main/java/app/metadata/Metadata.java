/*
 * Holds an array of metadata entries and carries it across Android Parcels. writeToParcel writes
 * the entry count and then each entry as a Parcelable. The Parcel constructor, reached through
 * CREATOR, reads them back in that same order. The append methods return a new instance built on a
 * fresh array, so the receiver's array is left as it was. Equality and hash code compare the entry
 * arrays element by element. Each item implements Entry, which exposes an optional wrapped payload
 * format and bytes, plus a hook that fills a media metadata builder.
 */
package app.metadata;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;
import java.util.List;

import app.playback.KeyMaterial;
import app.playback.MediaMetadata;

public final class Metadata implements Parcelable
{
    public static final Creator<Metadata> CREATOR = new Creator<Metadata>()
    {
        @Override
        public Metadata createFromParcel(Parcel in)
        {
            return new Metadata(in);
        }

        @Override
        public Metadata[] newArray(int size)
        {
            return new Metadata[size];
        }
    };
    public final Entry[] entries;
    /**
     * The varargs array is stored as given, so later writes by the caller into that array show
     * through entries.
     */
    public Metadata(Entry... entries)
    {
        this.entries = entries;
    }
    public Metadata(List<? extends Entry> entries)
    {
        this.entries = entries.toArray(new Entry[0]);
    }
    /**
     * Reads the count first and then that many entries, mirroring writeToParcel; if the two orders
     * differ, the entries read back misaligned.
     */
    public Metadata(Parcel in)
    {
        entries = new Entry[in.readInt()];
        for (int i = 0; i < entries.length; i++)
        {
            entries[i] = in.readParcelable(Entry.class.getClassLoader());
        }
    }
    /**
     * With nothing to append, the same instance is returned rather than a copy. Otherwise, two
     * existing entries plus three appended ones give a five-entry array, with the new entries at
     * indices 2 to 4.
     */
    public Metadata copyWithAppendedEntries(Entry... entriesToAppend)
    {
        if (entriesToAppend.length == 0)
        {
            return this;
        }
        else
        {
            Entry[] entries = Arrays.copyOf(this.entries, this.entries.length + entriesToAppend.length);
            System.arraycopy(entriesToAppend, 0, entries, this.entries.length, entriesToAppend.length);
            return new Metadata(entries);
        }
    }
    public Metadata copyWithAppendedMetadata(Metadata metadataToAppend)
    {
        // A null argument returns this unchanged.
        return metadataToAppend == null ? this : copyWithAppendedEntries(metadataToAppend.entries);
    }
    @Override
    public int describeContents()
    {
        return 0;
    }
    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }
        else
        {
            if (obj != null && Metadata.class == obj.getClass())
            {
                Metadata other = (Metadata) obj;
                return Arrays.equals(entries, other.entries);
            }
            else
            {
                return false;
            }
        }
    }
    @Override
    public int hashCode()
    {
        return Arrays.hashCode(entries);
    }
    @Override
    public String toString()
    {
        String valueOf = String.valueOf(Arrays.toString(entries));
        return valueOf.length() != 0 ? "entries=".concat(valueOf) : new String("entries=");
    }
    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        dest.writeInt(entries.length);
        Entry[] entryArray = entries;
        for (Entry entry : entryArray)
        {
            // Each entry is written with flags 0; the count written before the loop lets the
            // reader size its array.
            dest.writeParcelable(entry, 0);
        }
    }
    public interface Entry extends Parcelable {
        KeyMaterial getWrappedMetadataFormat();
        byte[] getWrappedMetadataBytes();
        void populateMediaMetadata(MediaMetadata.Builder builder);
    }
}
