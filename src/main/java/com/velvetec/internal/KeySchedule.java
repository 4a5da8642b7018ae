package com.velvetec.internal;

public final class KeySchedule {

    private KeySchedule() {
    }

    // One key step of the hidden-string decoder: part of what the code hides, which isn't restored.
    public static void advance(char[] key, char[] state, int index) {
        throw new UnsupportedOperationException("The hidden-string key step is not restored");
    }
}
