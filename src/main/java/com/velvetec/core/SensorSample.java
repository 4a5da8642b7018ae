/*
 * Captures one sensor reading as a millisecond timestamp, its own copy of the values, and an
 * accuracy.
 */
package com.velvetec.core;

import android.hardware.SensorEvent;

public final class SensorSample {
    public long timestamp;
    public float[] values;
    private int accuracy;

    public SensorSample() {
        // No-op
    }

    public SensorSample(SensorEvent event) {
        // Event time is in nanoseconds; dividing by 1,000,000 gives milliseconds.
        this.timestamp = event.timestamp / 1000000L;
        this.values = event.values.clone();
        this.accuracy = event.accuracy;
    }

    private static boolean sampleFlag;

    private SensorSample(float[] values, long timestamp) {
        this.values = values.clone();
        this.timestamp = timestamp;
    }

}
