/*
 * Robolectric tests of SensorSample and SensorWindow. A sample made from a SensorEvent converts
 * the event time to milliseconds and copies the event's values. A window keeps a sample only if it
 * changes enough from the last kept sample. The change is judged either by a single summed
 * threshold or by a detector with one threshold per value. An optional transform can rewrite a
 * sample before the window stores it. A fixed capacity drops the oldest sample once the window is
 * full.
 */
package com.velvetec.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

@RunWith(RobolectricTestRunner.class)
public class SensorWindowTest {

    /**
     * Builds a sample straight from its values and leaves the timestamp untouched, for windows
     * that need no event data.
     */
    private static SensorSample sample(float... values) {
        SensorSample sample = new SensorSample();
        sample.values = values;
        return sample;
    }

    @Test
    public void sampleTakesTheEventTimeInMillisecondsAndACopyOfItsValues() {
        SensorEvent event = SensorEventBuilder.newBuilder().setSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
                .setTimestamp(5_250_000_000L).setValues(new float[] {1F, 2F, 3F}).build();

        SensorSample sample = new SensorSample(event);
        // Writing to the event's array after construction must not change the sample, which shows
        // the values were copied.
        event.values[0] = 9F;

        // 5,250,000,000 ns divided by 1,000,000 gives 5250 ms.
        assertEquals(5250L, sample.timestamp);
        assertArrayEquals(new float[] {1F, 2F, 3F}, sample.values, 0F);
    }

    @Test
    public void keepsOnlySummedChangesAtTheThresholdAndDropsTheOldestPastCapacity() {
        SensorWindow window = new SensorWindow(Sensor.TYPE_ACCELEROMETER, "accelerometer", 1F, 0L, 2);
        window.addSample(sample(0F, 0F));
        window.addSample(sample(0.25F, 0.5F));
        // (0.25, 0.5) changes by 0.25 + 0.5 = 0.75 from (0, 0), which is below the threshold of 1,
        // so it is dropped.
        assertEquals(1, window.size());

        window.addSample(sample(0.5F, 0.5F));
        // The comparison is against the last kept sample, (0, 0), not the dropped one: 0.5 + 0.5 =
        // 1.0 reaches the threshold.
        assertEquals(2, window.size());

        window.addSample(sample(0.5F, 1.5F));
        // A change of 1.0 from (0.5, 0.5) is kept, and with capacity 2 the oldest sample is
        // dropped, so the size stays 2.
        assertEquals(2, window.size());
    }

    @Test
    public void changeDetectorDecidesForTwoValueSamples() {
        SensorWindow window = new SensorWindow("position", 0L, 10, null, SensorWindow.createChangeDetector(1F, 10F));
        window.addSample(sample(0F, 0F));
        window.addSample(sample(0.5F, 9F));
        // Measured from (0, 0), the changes 0.5 and 9 stay under their own thresholds of 1 and 10,
        // so the sample is dropped.
        assertEquals(1, window.size());

        window.addSample(sample(0F, 19F));
        window.addSample(sample(1F, 19F));
        // A change of 19 in the second value reaches 10, then a change of 1 in the first value
        // reaches 1, so either value alone can keep a sample.
        assertEquals(3, window.size());
    }

    @Test
    public void altitudeTransformAddsTheAltitudeBeforeTheWindowStoresTheSample() {
        SensorWindow window = new SensorWindow("pressure", 0L, 10, SensorWindow.createAltitudeTransform(), null);
        SensorSample first = sample(SensorManager.PRESSURE_STANDARD_ATMOSPHERE);
        SensorSample second = sample(900F);
        window.addSample(first);
        window.addSample(second);

        // The transform grows the sample's own values array to two entries; standard pressure
        // gives an altitude of 0.
        assertArrayEquals(new float[] {SensorManager.PRESSURE_STANDARD_ATMOSPHERE, 0F}, first.values, 0.01F);
        assertArrayEquals(new float[] {900F, SensorManager.getAltitude(SensorManager.PRESSURE_STANDARD_ATMOSPHERE, 900F)}, second.values, 0F);
        assertEquals(2, window.size());
    }
}
