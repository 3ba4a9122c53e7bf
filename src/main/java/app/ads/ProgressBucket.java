package app.ads;

import java.util.Arrays;

import i5.h_2;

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
        // Bounds are compared with ==, so a NaN bound never matches. Percent uses Double.compare,
        // so NaN percents match and 0.0 differs from -0.0.
        return h_2.a(name, progressbucket.name) && maxBound == progressbucket.maxBound && minBound == progressbucket.minBound && count == progressbucket.count && Double.compare(percent, progressbucket.percent) == 0;
    }

    @Override
    public final int hashCode() {
        // Hashes the same five fields that equals compares, boxed so Arrays.hashCode can take
        // them.
        return Arrays.hashCode(new Object[] {
            name, Double.valueOf(maxBound), Double.valueOf(minBound), Double.valueOf(percent), Integer.valueOf(count)
        });
    }

    @Override
    public final String toString() {
        h_2.a_2 helper = new h_2.a_2(this);
        helper.a("name", name);
        helper.a("minBound", minBound);
        helper.a("maxBound", maxBound);
        helper.a("percent", percent);
        helper.a("count", count);
        return helper.toString();
    }
}
