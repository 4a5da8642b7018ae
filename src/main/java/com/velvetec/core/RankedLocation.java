/*
 * Wraps an Android Location with a capture time and a usable flag, and orders instances by
 * accuracy, most accurate first, with the newer time breaking ties.
 */
package com.velvetec.core;

import android.location.Location;

import androidx.annotation.NonNull;

public final class RankedLocation implements Comparable {
    private boolean usable;
    private Location location;
    private long time;
    private String label;
    private String tag;
    private int rank;

    /**
     * Leaves label, tag and rank at null and 0; only the private constructor sets them.
     */
    public RankedLocation(@NonNull Location location, long time) {
        usable = true;
        this.location = location;
        this.time = time;
    }

    private RankedLocation(@NonNull Location location, long time, String label, String tag, int rank) {
        usable = true;
        this.location = location;
        this.time = time;
        this.label = label;
        this.tag = tag;
        this.rank = rank;
    }

    private String getTag() {
        return tag;
    }

    private String getLabel() {
        return label;
    }

    /**
     * Compares accuracy alone, with no time tie-break.
     */
    private int compareAccuracy(@NonNull RankedLocation other) {
        float diff = location.getAccuracy() - other.location.getAccuracy();
        if (diff < 0.0f) {
            return -1;
        } else if (diff > 0.0f) {
            return 1;
        } else {
            return 0;
        }
    }

    private int getRank() {
        return rank;
    }

    /**
     * Accuracy 5 sorts before accuracy 10. When accuracies are equal, time 200 sorts before time
     * 100 because the times are compared in reverse. A NaN accuracy passes neither test and falls
     * through to the time comparison.
     */
    @Override
    public final int compareTo(@NonNull Object o) {
        RankedLocation other = (RankedLocation) o;
        float diff = location.getAccuracy() - other.location.getAccuracy();
        if (diff < 0.0f) {
            return -1;
        } else if (diff > 0.0f) {
            return 1;
        } else {
            return Long.compare(other.time, time);
        }
    }

    public final String getProvider() {
        return location.getProvider();
    }

    public final void setUsable(boolean value) {
        usable = value;
    }

    public final Location getLocation() {
        return location;
    }

    public final long getTime() {
        return time;
    }

    public final boolean isUsable() {
        return usable;
    }
}
