/*
 * Holds a record made of a list of string tags, a list of LocationRecord items, a label and a long
 * timestamp, and converts it to and from an org.json JSONObject. fromJson builds a fresh record
 * from whichever keys are present, and toJson writes the lists and both scalar fields back. Every
 * method also advances two static counters that all instances share. Both conversions pass any
 * exception to a reflectively loaded reporter and then rethrow it.
 */
package com.velvetec.core;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import com.velvetec.client.ErrorReporter;
import org.json.JSONArray;
import org.json.JSONObject;

public final class JsonRecord {
    /**
     * Static counters that every method advances modulo 128; they are shared across all instances
     * and are not synchronized.
     */
    private static int stateIndex;
    /**
     * The low 16 bits of this value are mixed into every char that unscramble decodes.
     */
    private static long xorKey = -5748705480757460115L;
    private static int phase = 1;
    private static final String nullConstA = null;
    private static final String nullConstB = null;
    private static final String nullConstC = null;
    private static final String nullConstD = null;
    private long timestamp;
    private String label = "";
    /**
     * Raw list of LocationRecord objects; toJson casts each element back to that type.
     */
    private List items = new ArrayList<>();
    /**
     * Raw list of strings; toJson casts each element to String.
     */
    private List tags = new ArrayList<>();

    /**
     * Each of the four keys is optional: a missing key leaves the default, which is empty lists,
     * an empty label and a timestamp of 0.
     */
    public static JsonRecord fromJson(@NonNull JSONObject obj) {
        JsonRecord result = new JsonRecord();
        try {
            if (obj.has(unscramble("").intern())) {
                int step = phase + 23;
                stateIndex = step % 128;
                JSONArray array = obj.getJSONArray(unscramble("").intern());
                if (step % 2 != 0) {
                    int length = ((Object[]) null).length;
                }
                if (array != null) {
                    for (int idx = 0; idx < array.length(); ++idx) {
                        stateIndex = (phase + 33) % 128;
                        // Strings are appended in array order.
                        result.tags.add(array.getString(idx));
                    }
                }
            }
            if (obj.has(unscramble("").intern())) {
                int step = phase + 73;
                stateIndex = step % 128;
                JSONArray array = obj.getJSONArray(unscramble("").intern());
                if (step % 2 != 0) {
                    int quotient = 85 / 0;
                }
                if (array != null) {
                    for (int idx = 0; idx < array.length(); ++idx) {
                        stateIndex = (phase + 109) % 128;
                        JSONObject item = array.getJSONObject(idx);
                        // Each element must be a JSON object; LocationRecord.fromJson builds the
                        // item, so the item order follows the array.
                        result.items.add(LocationRecord.fromJson(item));
                    }
                }
            }
            if (obj.has(unscramble("").intern())) {
                result.label = obj.getString(unscramble("").intern());
            }
            if (obj.has(unscramble("").intern())) {
                result.timestamp = obj.getLong(unscramble("").intern());
            }
            phase = (stateIndex + 31) % 128;
            return result;
        } catch (Exception ex) {
            // Hand the failure to a reflectively resolved reporter, then rethrow it
            String message = unscramble("").intern();
            // The exception message is passed to the reporter as the only element of the details
            // array.
            Object[] details = { ex.getMessage() };
            try {
                ((Class) ErrorReporter.loadReporterClass(4267, '\0', 25))
                        .getMethod("", Throwable.class, String.class, Object[].class)
                        .invoke(null, new Object[] { ex, message, details });
            } catch (Throwable reportError) {
                // Method.invoke wraps anything the reporter throws in InvocationTargetException,
                // so the cause is rethrown in preference to the wrapper.
                Throwable cause = reportError.getCause();
                if (cause != null) {
                    throw sneakyThrow(cause);
                }
                throw sneakyThrow(reportError);
            }
            // Reached only when reporting succeeds, so the caller still sees the original
            // exception.
            throw sneakyThrow(ex);
        }
    }

    // Decodes a string whose first char is the per-string key
    private static String unscramble(String value) {
        Object keyObj = value;
        int current = phase;
        stateIndex = (current + 39) % 128;
        // A null value leaves keyObj null, so the array access below fails.
        if (value != null) {
            current += 83;
            stateIndex = current % 128;
            boolean odd = current % 2 != 0;
            keyObj = value.toCharArray();
            if (odd) {
                int length = ((Object[]) null).length;
            }
        }
        char[] chars = (char[]) keyObj;
        char keyChar = chars[0];
        // The output is one char shorter than the input because the key char is dropped.
        char[] decoded = new char[chars.length - 1];
        for (int idx = 1; idx < chars.length; idx++) {
            stateIndex = (phase + 7) % 128;
            // Multiplication binds first, so the char at index 3 with key char 5 is XORed with 15
            // and then with xorKey; the cast keeps the low 16 bits.
            decoded[idx - 1] = (char) (chars[idx] ^ idx * keyChar ^ xorKey);
        }
        return new String(decoded);
    }

    public final List getItems() {
        int step = phase + 33;
        stateIndex = step % 128;
        // Returns the live list, not a copy, so changes made by a caller alter this record and
        // what toJson writes.
        List list = items;
        if (step % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return list;
    }

    public final List getTags() {
        int step = stateIndex + 99;
        phase = step % 128;
        // This is also the live list, so edits made through it reach toJson.
        List list = tags;
        int next = phase + 81;
        stateIndex = next % 128;
        if (next % 2 != 0) {
            ((JsonRecord) null).hashCode();
        }
        return list;
    }

    public final String getLabel() {
        int current = phase;
        stateIndex = (current + 85) % 128;
        String value = label;
        stateIndex = (current + 65) % 128;
        return value;
    }

    public final long getTimestamp() {
        int step = phase + 109;
        stateIndex = step % 128;
        long value = timestamp;
        if (step % 2 != 0) {
            int quotient = 42 / 0;
        }
        return value;
    }

    public final void setTimestamp(long ts) {
        int current = phase;
        int step = current + 91;
        stateIndex = step % 128;
        boolean odd = step % 2 != 0;
        timestamp = ts;
        if (odd) {
            int quotient = 87 / 0;
        }
        stateIndex = (current + 63) % 128;
    }

    public final void setLabel(String label) {
        int step = phase + 7;
        stateIndex = step % 128;
        boolean odd = step % 2 != 0;
        this.label = label;
        if (odd) {
            int length = ((Object[]) null).length;
        }
    }

    /**
     * The lists are written only when they are non-null; the label and timestamp are written on
     * every call.
     */
    public final JSONObject toJson() {
        JSONObject result = new JSONObject();
        try {
            if (tags != null) {
                JSONArray tagsArray = new JSONArray();
                for (Object tag : tags) {
                    tagsArray.put((String) tag);
                }
                result.put(unscramble("").intern(), tagsArray);
            }
            if (items != null) {
                JSONArray itemsArray = new JSONArray();
                for (Object item : items) {
                    stateIndex = (phase + 95) % 128;
                    // Each item is cast to LocationRecord and serialized by its own toJson; any
                    // other element type throws ClassCastException into the catch.
                    itemsArray.put(((LocationRecord) item).toJson());
                    phase = (stateIndex + 115) % 128;
                }
                result.put(unscramble("").intern(), itemsArray);
            }
            result.put(unscramble("").intern(), label);
            result.put(unscramble("").intern(), timestamp);
            return result;
        } catch (Exception ex) {
            // Hand the failure to a reflectively resolved reporter, then rethrow it
            String message = unscramble("").intern();
            Object[] details = { ex.getMessage() };
            try {
                ((Class) ErrorReporter.loadReporterClass(4267, '\0', 25))
                        .getMethod("", Throwable.class, String.class, Object[].class)
                        .invoke(null, new Object[] { ex, message, details });
            } catch (Throwable reportError) {
                // As in fromJson, the reporter's own failure is unwrapped before it is rethrown.
                Throwable cause = reportError.getCause();
                if (cause != null) {
                    throw sneakyThrow(cause);
                }
                throw sneakyThrow(reportError);
            }
            throw sneakyThrow(ex);
        }
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T, which is inferred as RuntimeException at the call sites, lets
        // checked exceptions escape without being declared; the return type only lets callers
        // write throw, since this method never returns.
        throw (T) thrown;
    }
}
