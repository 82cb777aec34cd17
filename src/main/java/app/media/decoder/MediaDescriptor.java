/*
 * Holds a value with final fields: a non-empty id, a required primary KeyMaterial, an optional
 * secondary KeyMaterial and two size hints of which at most one may be non-zero. The constructor
 * checks these rules, and equals and hashCode both use all five fields, so two descriptors built
 * from equal parts compare and hash alike.
 */
package app.media.decoder;

import android.text.TextUtils;

import java.util.Objects;

import app.playback.KeyMaterial;
import app.timetable.TimetableHelper;
import app.util2.AppUtils;

public final class MediaDescriptor {
    /**
     * Non-empty identifier.
     */
    public final String id;

    /**
     * Must not be null.
     */
    public final KeyMaterial primaryKeys;

    public final KeyMaterial secondaryKeys;

    /**
     * At most one of widthHint and heightHint is non-zero.
     */
    public final int widthHint;

    public final int heightHint;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || MediaDescriptor.class != o.getClass()) {
            return false;
        }

        MediaDescriptor that = (MediaDescriptor) o;

        // id and primaryKeys are non-null by the constructor's checks, while secondaryKeys may be
        // null and so goes through Objects.equals.
        return widthHint == that.widthHint &&
                heightHint == that.heightHint &&
                id.equals(that.id) &&
                primaryKeys.equals(that.primaryKeys) &&
                Objects.equals(secondaryKeys, that.secondaryKeys);
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + widthHint;
        result = 31 * result + heightHint;
        result = TimetableHelper.combineHashWithInts(id, 31 * result, 31);
        result = 31 * (primaryKeys.hashCode() + result);
        // Objects.hashCode gives 0 for a null secondaryKeys, so a missing secondary key set still
        // hashes.
        result = Objects.hashCode(secondaryKeys) + result;
        return result;
    }


    public MediaDescriptor(String id,
                           KeyMaterial primaryKeys,
                           KeyMaterial secondaryKeys,
                           int widthHint,
                           int heightHint) {
        // Hints (640, 0) meet this condition; (640, 360) do not.
        AppUtils.checkArgument((widthHint == 0 || heightHint == 0));
        // TextUtils.isEmpty is true for both null and the empty string, so either one throws here.
        if (TextUtils.isEmpty(id)) {
            throw new IllegalArgumentException();
        }
        this.id = id;
        this.primaryKeys = Objects.requireNonNull(primaryKeys);
        this.secondaryKeys = secondaryKeys;
        this.widthHint = widthHint;
        this.heightHint = heightHint;
    }


}
