package com.velvetec.core;

import static org.junit.Assert.assertEquals;

import android.location.Location;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RankedLocationTest {

    private static RankedLocation located(String provider, float accuracy) {
        Location location = new Location(provider);
        location.setAccuracy(accuracy);
        return new RankedLocation(location, 0L);
    }

    @Test
    public void mostAccurateLocationComesFirst() {
        NamedSortedSet locations = new NamedSortedSet("fixes");
        locations.add(located("network", 40F));
        locations.add(located("gps", 5F));
        locations.add(located("fused", 12F));

        assertEquals("gps", ((RankedLocation) locations.first()).getProvider());
        assertEquals("network", ((RankedLocation) locations.last()).getProvider());
    }
}
