/*
 * Pairs a name with a thread-safe sorted set; firstItem casts the smallest element to
 * RankedLocation and throws if the set is empty.
 */
package com.velvetec.core;

import java.util.concurrent.ConcurrentSkipListSet;

public final class NamedSortedSet extends ConcurrentSkipListSet {
    private String name;

    public NamedSortedSet(String name) {
        this.name = name;
    }

    private RankedLocation firstItem() {
        return (RankedLocation) first();
    }

    private String getName() {
        return this.name;
    }
}
