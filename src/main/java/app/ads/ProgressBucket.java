/*
 * Holds one immutable bucket: a named range from minBound to maxBound with a percent and a count.
 * equals and hashCode use all five fields, and toString lists them by name.
 */
package app.ads;

import com.google.android.gms.common.internal.Objects;

import java.util.Arrays;

public final class ProgressBucket {
    public final String name;
    public final double minBound;
    public final double maxBound;
    public final double percent;
    public final int count;

    public ProgressBucket(String name, double minBound, double maxBound, double percent, int count) {
        this.name = name;
        this.minBound = minBound;
        this.maxBound = maxBound;
        this.percent = percent;
        this.count = count;
    }

    @Override
    public final boolean equals(Object obj) {
        if(!(obj instanceof ProgressBucket)) return false;
        ProgressBucket progressbucket = (ProgressBucket)obj;
        // name is compared null-safely, the bounds and count with ==, and percent with
        // Double.compare, so two NaN percents still match.
        return Objects.equal(name, progressbucket.name) && maxBound == progressbucket.maxBound && minBound == progressbucket.minBound && count == progressbucket.count && Double.compare(percent, progressbucket.percent) == 0;
    }

    @Override
    public final int hashCode() {
        // Hashes the same five fields that equals compares, in a fixed order.
        return Arrays.hashCode(new Object[] {
            name, Double.valueOf(maxBound), Double.valueOf(minBound), Double.valueOf(percent), Integer.valueOf(count)
        });
    }

    @Override
    public final String toString() {
        Objects.ToStringHelper helper = Objects.toStringHelper(this);
        helper.add("name", name);
        helper.add("minBound", minBound);
        helper.add("maxBound", maxBound);
        helper.add("percent", percent);
        helper.add("count", count);
        return helper.toString();
    }
}
