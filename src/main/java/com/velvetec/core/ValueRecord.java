package com.velvetec.core;

import androidx.annotation.NonNull;

import com.velvetec.client.ErrorReporter;
import com.velvetec.internal.KeySchedule;

import org.json.JSONObject;

public final class ValueRecord {
    private long timestamp;
    private String value;

    // Counters that drive the branch checks below; on some parities a method deliberately throws.
    private static int stepCount = 0;
    private static int stepSeed = 1;
    private static final String NULL_KEY = null;
    private static final String NULL_TAG = null;
    private static char maskChar = '\u0c73';
    private static long maskLong;
    private static int maskInt;

    // Decodes an obfuscated string with a key that is advanced for every character.
    private static String decode(String state, char keyChar, int shift, String data, String key) {
        char[] stateChars;
        char[] keyChars;
        int marker;
        char[] dataChars;
        if (state != null) {
            marker = 99;
        } else {
            marker = 9;
        }
        if (marker != 99) {
            stateChars = null;
        } else {
            stepCount = (stepSeed + 107) % 128;
            stateChars = state.toCharArray();
        }
        if (key != null) {
            keyChars = key.toCharArray();
        } else {
            keyChars = null;
        }
        if (data != null) {
            dataChars = data.toCharArray();
        } else {
            dataChars = null;
        }
        char[] keyCopy = keyChars.clone();
        char[] stateCopy = stateChars.clone();
        keyCopy[0] = (char) (keyCopy[0] ^ keyChar);
        stateCopy[2] = (char) (stateCopy[2] + shift);
        int length = dataChars.length;
        char[] result = new char[length];
        int index = 0;
        while (true) {
            boolean inRange = false;
            if (index < length) {
                inRange = true;
            }
            if (inRange) {
                stepSeed = (stepCount + 89) % 128;
                KeySchedule.advance(keyCopy, stateCopy, index);
                result[index] = (char) ((dataChars[index] ^ keyCopy[(index + 3) % 4]) ^ (maskInt ^ (maskLong ^ maskChar)));
                index++;
            } else {
                return new String(result);
            }
        }
    }

    public final long getTimestamp() {
        int marker;
        stepSeed = (stepCount + 103) % 128;
        if (stepSeed % 2 == 0) {
            marker = 33;
        } else {
            marker = 15;
        }
        long current = this.timestamp;
        if (marker != 15) {
            // Dereferencing null deliberately throws a NullPointerException.
            ((ValueRecord) null).hashCode();
        }
        stepCount = (stepSeed + 15) % 128;
        if (stepCount % 2 == 0) {
            return current;
        }
        ((ValueRecord) null).hashCode();
        return current;
    }

    public final void setTimestamp(long timestamp) {
        stepSeed = (stepCount + 71) % 128;
        this.timestamp = timestamp;
        stepCount = (stepSeed + 33) % 128;
        if (stepCount % 2 != 0) {
            // Deliberately throws an ArithmeticException.
            int unused = 89 / 0;
        }
    }

    public final String getValue() {
        stepSeed = (stepCount + 9) % 128;
        String current = this.value;
        stepCount = (stepSeed + 111) % 128;
        return current;
    }

    public final void setValue(String value) {
        stepSeed = (stepCount + 107) % 128;
        this.value = value;
        stepSeed = (stepCount + 63) % 128;
        if (stepSeed % 2 == 0) {
            // Dereferencing null deliberately throws a NullPointerException.
            ((ValueRecord) null).hashCode();
        }
    }

    public final JSONObject toJson() {
        try {
            JSONObject json = new JSONObject();
            try {
                json.put(decode("\u0000\u0000\u0000\u0000", '\0', 1335361236, "", "").intern(), this.value);
                json.put(decode("\u0000\u0000\u0000\u0000", '\ua239', 611270229, "", "").intern(), this.timestamp);
            } catch (Exception e) {
                String tag = decode("\u0000\u0000\u0000\u0000", '\0', -680487288, "", "").intern();
                Object[] messageArgs = {e.getMessage()};
                try {
                    Class<?> reporterClass = (Class<?>) ErrorReporter.loadReporterClass(4267, '\0', 25);
                    Object[] invokeArgs = new Object[3];
                    invokeArgs[2] = messageArgs;
                    invokeArgs[1] = tag;
                    invokeArgs[0] = e;
                    reporterClass.getMethod("", Throwable.class, String.class, Object[].class).invoke(null, invokeArgs);
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                throw e;
            }
            stepCount = (stepSeed + 33) % 128;
            if (stepCount % 2 != 0) {
                // Dereferencing null deliberately throws a NullPointerException.
                ((ValueRecord) null).hashCode();
            }
            stepSeed = (stepCount + 107) % 128;
            if (stepSeed % 2 != 0) {
                return json;
            }
            int length = ((Object[]) null).length;
            return json;
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    public static ValueRecord fromJson(@NonNull JSONObject json) {
        try {
            ValueRecord record = new ValueRecord();
            try {
                if (json.has(decode("\u0000\u0000\u0000\u0000", '\0', 1335361236, "", "").intern())) {
                    stepCount = (stepSeed + 71) % 128;
                    record.value = json.getString(decode("\u0000\u0000\u0000\u0000", '\0', 1335361236, "", "").intern());
                }
                if (!json.has(decode("\u0000\u0000\u0000\u0000", '\ua239', 611270229, "", "").intern())) {
                    return record;
                }
                stepCount = (stepSeed + 9) % 128;
                if (stepCount % 2 == 0) {
                    record.timestamp = json.getLong(decode("\u0000\u0000\u0000\u0000", '\ua239', 611270229, "", "").intern());
                    return record;
                }
                record.timestamp = json.getLong(decode("\u0000\u0000\u0000\u0000", '\ua239', 611270229, "", "").intern());
                // Dereferencing null deliberately throws a NullPointerException.
                ((ValueRecord) null).hashCode();
                return record;
            } catch (Exception e) {
                String tag = decode("\u0000\u0000\u0000\u0000", '\0', 0, "", "").intern();
                Object[] messageArgs = {e.getMessage()};
                try {
                    ((Class) ErrorReporter.loadReporterClass(4267, '\0', 25)).getMethod("", Throwable.class, String.class, Object[].class).invoke(null, new Object[]{e, tag, messageArgs});
                } catch (Throwable th) {
                    Throwable cause = th.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw th;
                }
                throw e;
            }
        } catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
