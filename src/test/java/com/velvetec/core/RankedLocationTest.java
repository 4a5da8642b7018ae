/*
 * Robolectric tests of how NamedSortedSet orders RankedLocation entries. Entries are sorted by
 * accuracy value, smallest first. When two entries have equal accuracy, both are kept and the
 * newer time comes first. Helpers build a Location with a given provider and accuracy and wrap it
 * with a time.
 */
package com.velvetec.core;

import static org.junit.Assert.assertEquals;

import android.location.Location;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RankedLocationTest {

    private static RankedLocation located(String provider, float accuracy) {
        return located(provider, accuracy, 0L);
    }

    private static RankedLocation located(String provider, float accuracy, long time) {
        Location location = new Location(provider);
        location.setAccuracy(accuracy);
        return new RankedLocation(location, time);
    }

    @Test
    public void mostAccurateLocationComesFirst() {
        NamedSortedSet locations = new NamedSortedSet("fixes");
        locations.add(located("network", 40F));
        locations.add(located("gps", 5F));
        locations.add(located("fused", 12F));

        // The smallest accuracy radius ranks first, so the order is gps at 5, then fused at 12,
        // then network at 40.
        assertEquals("gps", ((RankedLocation) locations.first()).getProvider());
        assertEquals("network", ((RankedLocation) locations.last()).getProvider());
    }

    @Test
    public void equallyAccurateLocationsAreBothKeptTheNewerFirst() {
        NamedSortedSet locations = new NamedSortedSet("fixes");
        locations.add(located("gps", 10F, 1000L));
        // Both fixes have accuracy 10, so time decides: 2000 beats 1000, and neither entry is
        // dropped as a duplicate.
        locations.add(located("network", 10F, 2000L));

        assertEquals(2, locations.size());
        assertEquals("network", ((RankedLocation) locations.first()).getProvider());
    }
}
