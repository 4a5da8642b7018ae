/*
 * Holds a mutable integer position, starting at 0, and a raw list, starting as an empty ArrayList;
 * getItems returns that same list object, not a copy.
 */
package com.velvetec.core;

import java.util.ArrayList;
import java.util.List;

public final class ReadingHolder {
    private int index = 0;
    private List items = new ArrayList();

    private void setItems(List list) {
        this.items = list;
    }

    public final int getIndex() {
        return index;
    }

    public final void setIndex(int index) {
        this.index = index;
    }

    public final List getItems() {
        return items;
    }
}
