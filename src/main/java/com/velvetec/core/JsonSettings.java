/*
 * Converts between a JSONObject and a holder of a label, a long timestamp and a map from string
 * keys to string arrays. fromJson reads three optional sections into a new instance, and toJson
 * writes the values map as nested JSON arrays, then the label and timestamp. Every JSON key and
 * error message string is built at runtime by decrypt. On any exception, both methods invoke a
 * static handler found by reflection on a class from ErrorReporter, then rethrow unchecked through
 * sneakyThrow.
 */
package com.velvetec.core;

import androidx.annotation.NonNull;

import com.velvetec.client.ErrorReporter;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class JsonSettings {

    /**
     * Each of the three sections is read only when present, so a missing key leaves the default:
     * label "", timestamp 0 or an empty values map.
     */
    public static JsonSettings fromJson(@NonNull JSONObject jsonObject) {

        JsonSettings settings = new JsonSettings();

        try {

            if (jsonObject.has(decrypt(127,null,null,"").intern())) {

                settings.setLabel(jsonObject.getString(decrypt(127,null,null,"").intern()));
            }
            if (jsonObject.has(decrypt(127,null,null,"")
                    .intern())) {
                settings.setTimestamp(jsonObject.getLong(decrypt(127,null,null,"")
                        .intern()));
            }
            if (jsonObject.has(decrypt(127,null,null,"")
                    .intern())) {
                JSONObject data = jsonObject.getJSONObject(decrypt(127,null,null,"")
                        .intern());
                Iterator<String> keys = data.keys();

                while (keys.hasNext()) {

                    String key = keys.next();
                    // Every entry under the data section must be a JSON array, because
                    // getJSONArray throws otherwise and control jumps to the catch block.
                    JSONArray array = data.getJSONArray(key);
                    String[] strArray;

                    if (array == null) {
                        continue;
                    }

                    strArray = new String[array.length()];
                    for (int i = 0; i < array.length(); i++) {
                        // Each element must already be a JSON string; an element such as 1 fails
                        // this cast with ClassCastException, which the catch block handles.
                        strArray[i] = (String) array.get(i);
                    }
                    // Writes into the live map returned by getValues, so parsed entries are added
                    // to whatever that map already holds.
                    settings.getValues().put(key, strArray);
                }
            }
        } catch (Exception e) {
            String message = decrypt(127,null,null,"")
                    .intern();
            Object[] messageArgs = {e.getMessage()};
            // Pass the failure to the resolved handler, then rethrow it.
            try {
                // Slot order matches the reflected parameter list of Throwable, String and
                // Object[], and the null target in invoke means a static method is called.
                Object[] args = new Object[3];
                args[2] = messageArgs;
                args[1] = message;
                args[0] = e;
                ((Class<?>) ErrorReporter.loadReporterClass(4267, '\0', 25))
                        .getMethod("", Throwable.class, String.class, Object[].class).invoke(null, args);
            } catch (Throwable invokeError) {
                // A failure inside the handler arrives wrapped in an InvocationTargetException, so
                // its cause is rethrown in preference to the wrapper.
                Throwable cause = invokeError.getCause();
                if (cause != null) {
                    throw sneakyThrow(cause);
                }
                throw sneakyThrow(invokeError);
            }
            // Reached only when the handler returns normally, so the original exception still
            // propagates to the caller.
            throw sneakyThrow(e);
        }

        return settings;
    }
    /**
     * State read by decrypt: seedKey is subtracted from every table character, cipherTable is the
     * lookup table, and the two flags choose which input decrypt reads.
     */
    private static int seedKey = 110;
    private static final String unusedTextA = null;
    private static final String unusedTextB = null;
    private static final String unusedTextC = null;
    private static char[] cipherTable = {};
    private static boolean useTableFlag = true;
    private static boolean useAltFlag = true;

    /**
     * Decodes an obfuscated string through the character table.
     */
    private static String decrypt(int offset, int[] codeUnits, String altKey, String altInput) {
        byte[] inputBytes;
        try {
            inputBytes = altInput != null ? altInput.getBytes("") : null;
        } catch (UnsupportedEncodingException e) {
            throw sneakyThrow(e);
        }
        char[] keyChars = altKey != null ? altKey.toCharArray() : null;
        char[] table = cipherTable;
        int seed = seedKey;

        // First branch, where altInput's bytes are walked from last to first. For bytes {b0, b1}
        // and offset 127, out1[0] is table[b1 + 127] - seed and out1[1] is table[b0 + 127] - seed.
        if (useTableFlag) {
            int n = inputBytes.length;
            char[] out1 = new char[n];
            for (int i = 0; i < n; i++) {
                out1[i] = (char) (table[inputBytes[n - 1 - i] + offset] - seed);
            }
            return new String(out1);
        }
        // Second branch, where the characters of altKey are walked in reverse and each index is
        // the character minus offset rather than plus.
        if (useAltFlag) {
            int n = keyChars.length;
            char[] out2 = new char[n];
            int j = 0;
            while (j < n) {
                out2[j] = (char) (table[(keyChars[n - 1 - j] - offset)] - seed);
                j++;
            }
            return new String(out2);
        }
        // Third branch, reached only when both flags are false, which applies the same reversed
        // lookup, minus offset, to codeUnits.
        int n = codeUnits.length;
        char[] out3 = new char[n];
        for (int i = 0; i < n; i++) {
            out3[i] = (char) (table[codeUnits[n - 1 - i] - offset] - seed);
        }
        return new String(out3);
    }

    private String label = "";

    private long timestamp;

    /**
     * Raw map whose values must be String[], because toJson casts each value back to that type.
     */
    private Map values = new HashMap<String, String[]>();

    /**
     * Get label.
     */
    public final String getLabel() {
        return label;
    }

    /**
     * Set label.
     */
    public final void setLabel(
        final String label) {
        this.label = label;
    }

    /**
     * Get timestamp.
     */
    public final long getTimestamp() {
        return timestamp;
    }

    /**
     * Set timestamp.
     */
    public final void setTimestamp(
        final long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Get stored values.
     */
    public final Map getValues() {
        return values;
    }

    /**
     * Set values.
     */
    public final void setValues(
        final Map values) {
        // Accepts null, in which case toJson leaves the values section out of its output.
        this.values = values;
    }

    /**
     * Parser to JSONObject.
     *
     * @return parsed data
     */
    public final JSONObject toJson() {

        JSONObject jsonObject = new JSONObject();

        try {

            // When values is null, the output has only the label and timestamp.
            if (values != null) {
                JSONObject jsonValues = new JSONObject();
                Iterator<String> iterator = values.keySet().iterator();

                while (true) {
                    if (!iterator.hasNext()) {
                        break;
                    }
                    {
                        final String key;
                        final String[] value;

                        key = iterator.next();
                        value = (String[]) values.get(key);
                        // A key mapped to null is skipped, so it does not appear in the output at
                        // all.
                        if (value == null) {
                            continue;
                        }

                        JSONArray nestedArray = new JSONArray();

                        for (int i = 0, length = value.length; i < length; i++) {
                            nestedArray.put(value[i]);
                        }
                        jsonValues.put(key, nestedArray);
                    }
                }
                // The nested object is written even when it is empty, as long as the map itself is
                // not null.
                jsonObject.put(decrypt(127,null,null,"").intern(), jsonValues);
            }
            jsonObject.put(decrypt(127,null,null,"")
                    .intern(), label);
            // Stored as a JSON number, which fromJson reads back with getLong.
            jsonObject.put(decrypt(127,null,null,"")
                    .intern(), timestamp);

        } catch (Exception e) {
            String message = decrypt(127, null, null, "")
                    .intern();
            Object[] messageArgs = {e.getMessage()};
            // Pass the failure to the resolved handler, then rethrow it.
            try {
                Object[] args = new Object[3];
                args[2] = messageArgs;
                args[1] = message;
                args[0] = e;
                ((Class<?>) ErrorReporter.loadReporterClass(4267, '\0', 25))
                        .getMethod("", Throwable.class, String.class, Object[].class).invoke(null, args);
            } catch (Throwable invokeError) {
                Throwable cause = invokeError.getCause();
                if (cause != null) {
                    throw sneakyThrow(cause);
                }
                throw sneakyThrow(invokeError);
            }
            // Reached only when the handler returns normally, so the original exception still
            // propagates to the caller.
            throw sneakyThrow(e);
        }
        return jsonObject;
    }

    /**
     * Rethrows any throwable without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as an unchecked type at each call site, which lets checked exceptions
        // escape undeclared. The RuntimeException return type lets callers write throw
        // sneakyThrow(e) so the compiler treats the branch as ending.
        throw (T) thrown;
    }

}
