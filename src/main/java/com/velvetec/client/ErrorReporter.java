package com.velvetec.client;

public final class ErrorReporter {

    private ErrorReporter() {
    }

    // Resolves the error reporter's class from a hidden name: part of what the code hides, which isn't restored.
    public static Object loadReporterClass(int offset, char key, int length) {
        throw new UnsupportedOperationException("The hidden reporter class lookup is not restored");
    }
}
