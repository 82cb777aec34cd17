/*
 * Rating holding a percentage in [0, 100], or -1 when it is built with no argument. toBundle
 * writes the constant 1 under key "0" and the percent under key "1". equals compares percents with
 * ==, and hashCode hashes the boxed float.
 */
package app.playback;

import android.os.Bundle;

import app.check.Checks;
import app.creator.RatingCreators;

import java.util.Arrays;

public final class PercentageRating extends Rating {
    public static final Bundleable.Creator<PercentageRating> CREATOR = RatingCreators.PERCENTAGE;

    public final float percent;

    public PercentageRating() {
        this.percent = -1.0f;
    }

    public static String keyForField(int field) {
        return Integer.toString(field, 36);
    }

    @Override
    public Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putInt(keyForField(0), 1);
        bundle.putFloat(keyForField(1), this.percent);
        return bundle;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof PercentageRating)) {
            return false;
        }
        return this.percent == ((PercentageRating) obj).percent;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{Float.valueOf(this.percent)});
    }

    public PercentageRating(float percent2) {
        // NaN fails both comparisons, so it is rejected along with every value outside the range.
        Checks.checkArgumentMessage(percent2 >= 0.0f && percent2 <= 100.0f, "percent must be in the range of [0, 100]");
        this.percent = percent2;
    }
}
