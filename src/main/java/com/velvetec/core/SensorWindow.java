/*
 * Collects sensor samples into a bounded window, keeping a new sample only when it differs enough
 * from the last kept one. addSample first runs the optional SampleTransform over the sample's
 * values. It then compares them with the previous kept sample, using either the supplied
 * ChangeDetector or a summed absolute difference against threshold. Accepted samples are appended,
 * and the oldest is dropped once the count exceeds capacity. formatSamples renders the kept
 * samples and their timestamps as one string, but only while mode is 0. The static factories build
 * a two-axis detector and a pressure-to-altitude transform for the second constructor.
 */
package com.velvetec.core;

import android.hardware.Sensor;
import android.hardware.SensorManager;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;

public final class SensorWindow {
    public int kind;
    public String label;
    public long timestamp;
    private static int mixCounter = 1;
    private static int lastMix;
    private static int charOffset = 195;
    public int mode = 0;
    private final int capacity;
    private float threshold = 0.0F;
    private SensorSample lastSample = null;
    private final ArrayList samples = new ArrayList();
    private SampleTransform transform = null;
    private ChangeDetector changeDetector = null;

    /**
     * With no transform or detector, every change is judged by the summed per-value difference
     * against changeThreshold; timeDelta is stored in timestamp.
     */
    public SensorWindow(int sensorKind, String sensorLabel, float changeThreshold, long timeDelta, int windowCapacity) {
        this.kind = sensorKind;
        this.label = sensorLabel;
        this.timestamp = timeDelta;
        this.capacity = windowCapacity;
        this.threshold = changeThreshold;
    }

    /**
     * Fixes kind to the pressure sensor type and leaves threshold at 0. If changeDetector is null,
     * any summed difference of 0 or more passes, so every comparable sample is kept.
     */
    public SensorWindow(String sensorLabel, long timeDelta, int windowCapacity, SampleTransform sampleTransform, ChangeDetector changeDetector) {
        this.kind = Sensor.TYPE_PRESSURE;
        this.label = sensorLabel;
        this.timestamp = timeDelta;
        this.capacity = windowCapacity;
        this.transform = sampleTransform;
        this.changeDetector = changeDetector;
    }

    // Decodes a string by shifting its characters, rotating them and optionally reversing them.
    private static String decode(boolean reverse, int length, int rotation, String encoded, int shift) {
        int step = mixCounter + 101;
        lastMix = step % 128;
        if (step % 2 != 0) {
            ((SensorWindow) null).hashCode();
        }

        char[] source = encoded != null ? encoded.toCharArray() : null;
        char[] result = new char[length];

        for (int i = 0; i < length; ++i) {
            step = mixCounter + 67;
            lastMix = step % 128;
            // Each output char is the source char plus shift minus charOffset, so length must not
            // exceed the source's length.
            result[i] = (char) (source[i] + shift);
            result[i] -= charOffset;
        }

        // Rotates left by rotation places, which requires rotation ≤ length; for "abcd" with
        // rotation 1, copy[0] lands at index 3 and copy[1..3] at 0..2, giving "bcda".
        if (rotation > 0) {
            step = mixCounter + 113;
            lastMix = step % 128;
            char[] copy = new char[length];
            System.arraycopy(result, 0, copy, 0, length);
            System.arraycopy(copy, 0, result, length - rotation, rotation);
            System.arraycopy(copy, rotation, result, 0, length - rotation);
        }

        // Reversal runs after rotation, so "bcda" would become "adcb".
        if (reverse) {
            step = lastMix + 19;
            mixCounter = step % 128;
            char[] reversed = new char[length];
            step = mixCounter + 79;
            lastMix = step % 128;

            for (int i = 0; i < length; ++i) {
                reversed[i] = result[length - i - 1];
            }

            result = reversed;
        }

        return new String(result);
    }

    /**
     * Both limits become the per-axis thresholds of a ThresholdChangeDetector, which expects
     * two-value samples such as those from createAltitudeTransform.
     */
    public static ChangeDetector createChangeDetector(float xLimit, float yLimit) {
        ThresholdChangeDetector detector = new ThresholdChangeDetector(xLimit, yLimit);
        int step = lastMix + 3;
        mixCounter = step % 128;
        if (step % 2 == 0) {
            int trap = 12 / 0;
        }

        return detector;
    }

    public static SampleTransform createAltitudeTransform() {
        // Converts a pressure reading (hPa) into pressure plus altitude, using standard sea-level pressure.
        SampleTransform altitudeTransform = new SampleTransform() {
            @Override
            public final float[] apply(float[] values) {
                // An empty array is returned unchanged, so samples without values stay empty.
                if (values.length > 0) {
                    float pressure = values[0];
                    // Turns a one-reading array into two values, [pressure, altitude], which
                    // matches the two-element check in ThresholdChangeDetector.
                    return new float[]{pressure, SensorManager.getAltitude(SensorManager.PRESSURE_STANDARD_ATMOSPHERE, pressure)};
                }

                return values;
            }
        };
        int step = mixCounter + 123;
        lastMix = step % 128;
        return altitudeTransform;
    }

    /**
     * Returns values unchanged when no transform is set or values is null; otherwise it returns
     * the transform's result.
     */
    private float[] applyTransform(float[] values) {
        int step = lastMix + 87;
        mixCounter = step % 128;
        SampleTransform sampleTransform = this.transform;
        if (sampleTransform != null) {
            step = mixCounter + 35;
            lastMix = step % 128;
            if (step % 2 != 0) {
                int trap = 93 / 0;
            }

            if (values == null) {
                return values;
            }

            values = sampleTransform.apply(values);
        }

        return values;
    }

    /**
     * A missing array on either side counts as significant, so a sample is never rejected for lack
     * of a comparison.
     */
    private boolean isSignificantChange(float[] previous, float[] current) {
        if (previous != null && current != null) {
            ChangeDetector detector = this.changeDetector;
            if (detector == null) {
                int step = mixCounter + 109;
                lastMix = step % 128;
                float totalChange = 0.0F;

                // Loops over previous.length, so current must be at least that long. For example,
                // [1,2] to [1.5,1] sums to 1.5, which passes a threshold of 1.
                for (int i = 0; i < previous.length; ++i) {
                    step = mixCounter + 91;
                    lastMix = step % 128;
                    totalChange += Math.abs(previous[i] - current[i]);
                }

                return totalChange >= this.threshold;
            }

            return detector.isSignificant(previous, current);
        }

        return true;
    }

    /**
     * An index at or past the end gives null rather than an exception; a negative index still
     * reaches ArrayList.get.
     */
    private SensorSample getSample(int i) {
        if (i >= this.samples.size()) {
            int step = mixCounter + 73;
            lastMix = step % 128;
            if (step % 2 != 0) {
                ((SensorWindow) null).hashCode();
            }

            return null;
        }

        SensorSample sample = (SensorSample) this.samples.get(i);
        int step = lastMix + 121;
        mixCounter = step % 128;
        if (step % 2 == 0) {
            int length = ((Object[]) null).length;
        }

        return sample;
    }

    public final String formatSamples() {
        // Any mode other than 0 yields an empty string regardless of the samples held.
        if (this.mode != 0) {
            return "";
        }

        StringBuilder builder = new StringBuilder();
        NumberFormat format = new DecimalFormat(decode(true, 8, 4, "", 231).intern());

        // Each value is formatted and followed by a separator, then the sample's timestamp is
        // appended. A separator goes between samples but not after the last one.
        for (int i = 0; i < this.samples.size(); ++i) {
            SensorSample sample = (SensorSample) this.samples.get(i);
            float[] values = sample.values;
            int length = values.length;

            for (int j = 0; j < length; ++j) {
                builder.append(format.format(values[j]));
                builder.append(decode(true, 1, 1, "", 239).intern());
                int step = lastMix + 73;
                mixCounter = step % 128;
            }

            builder.append(sample.timestamp);
            if (i < this.samples.size() - 1) {
                int step = mixCounter + 53;
                lastMix = step % 128;
                String separator;
                if (step % 2 != 0) {
                    separator = decode(false, 0, 0, "", 29449);
                } else {
                    separator = decode(false, 1, 1, "", 253);
                }

                builder.append(separator.intern());
            }
        }

        return builder.toString();
    }

    /**
     * The transform's output is written back onto the passed sample object, so the caller's sample
     * is changed even if it is later rejected.
     */
    public final void addSample(SensorSample sensorSample) {
        float[] values = sensorSample.values;
        int step;
        if (this.transform != null) {
            step = mixCounter + 57;
            lastMix = step % 128;
            if (step % 2 != 0) {
                ((SensorWindow) null).hashCode();
            }

            if (values == null) {
                step = lastMix + 87;
                mixCounter = step % 128;
            } else {
                values = this.transform.apply(values);
            }
        } else {
            step = lastMix + 87;
            mixCounter = step % 128;
        }

        sensorSample.values = values;
        SensorSample previous = this.lastSample;
        // The first sample is always kept without comparison or capacity trimming.
        if (previous == null) {
            step = lastMix + 69;
            mixCounter = step % 128;
            this.samples.add(sensorSample);
            this.lastSample = sensorSample;
            return;
        }

        // The comparison is with the last kept sample, not the last offered one. Rejected samples
        // therefore never move the baseline, and slow drift is kept once it adds up past the
        // threshold.
        if (this.isSignificantChange(previous.values, values)) {
            this.samples.add(sensorSample);
            this.lastSample = sensorSample;
            // Only one sample is added per call, so removing one is enough. With capacity 3, a
            // fourth accepted sample makes the size 4 and the oldest at index 0 is dropped.
            if (this.capacity < this.samples.size()) {
                this.samples.remove(0);
            }
        }

        step = lastMix + 65;
        mixCounter = step % 128;
    }

    /**
     * Returns the number of kept samples.
     */
    public final int size() {
        int step = lastMix + 59;
        mixCounter = step % 128;
        int count = this.samples.size();
        step = mixCounter + 93;
        lastMix = step % 128;
        if (step % 2 != 0) {
            int length = ((Object[]) null).length;
        }

        return count;
    }

    /**
     * Decides whether current differs enough from previous for the new sample to be kept.
     */
    public interface ChangeDetector {
        boolean isSignificant(float[] previous, float[] current);
    }

    /**
     * Maps raw sensor values to the values stored in a sample; it may change the array length.
     */
    public interface SampleTransform {
        float[] apply(float[] values);
    }

    /**
     * Flags a change when either axis reaches its threshold. For example, with limits 1 and 3,
     * going from [1000,100] to [1000.5,104] gives x 0.5 < 1 but y 4 ≥ 3, so it is significant.
     */
    static final class ThresholdChangeDetector implements ChangeDetector {
        private float xLimit;
        private float yLimit;
        private float xThreshold;
        private float yThreshold;

        ThresholdChangeDetector(float xLimit, float yLimit) {
            this.xLimit = xLimit;
            this.yLimit = yLimit;
            // The thresholds start equal to the limits, and nothing shown changes them afterwards.
            this.xThreshold = this.xLimit;
            this.yThreshold = this.yLimit;
        }

        @Override
        public final boolean isSignificant(float[] previous, float[] current) {
            // If either array does not hold exactly two values, the method returns true, so such
            // samples are always kept.
            if (previous.length == 2 && current.length == 2) {
                float xChange = Math.abs(previous[0] - current[0]);
                float yChange = Math.abs(previous[1] - current[1]);
                if (!(xChange >= this.xThreshold) && !(yChange >= this.yThreshold)) {
                    return false;
                }
            }

            return true;
        }
    }
}
