package com.velvetec.core;

import androidx.annotation.NonNull;

import com.velvetec.client.ErrorReporter;

import org.json.JSONObject;

/**
 * Location record information held as six string values that can be
 * read from and written to a json object.
 */
public final class LocationRecord {

    private String title = "";

    private String description = "";

    private String code = "";

    private String region = "";

    private String country = "";

    private String notes = "";

    /**
     * Constructs a location record instance from a json object
     *
     * @param data The json data that contains the location details
     * @return LocationRecord instance
     */
    public static LocationRecord fromJson(@NonNull JSONObject data) {
        LocationRecord record = new LocationRecord();
        try {
            if (data.has(decodeString("", 6, 11, false, 182).intern()))
                record.title = data.getString(
                        decodeString("", 6, 11, false, 182).intern());
            if (data.has(decodeString("", 2, 4, false, 194).intern()))
                record.description = data.getString(decodeString("", 2, 4, false, 194).intern());
            if (data.has(decodeString("", 1, 9, false, 190).intern()))
                record.code = data.getString(decodeString("", 1, 9, false, 190).intern());
            if (!data.has(decodeString("", 1, 11, true, 192).intern()))
                ;
            else
                record.region = data.getString(decodeString("", 1, 11, true, 192).intern());
            if ((data.has(decodeString("", 2, 7, false, 183).intern()) ? 54 : 25) != 25)
                record.country = data.getString(
                        decodeString("", 2, 7, false, 183).intern());
            if (data.has(decodeString("", 8, 9, true, 190).intern()))
                record.notes = data.getString(decodeString("", 8, 9, true, 190).intern());
        } catch (Exception ex) {
            report(ex, decodeString("", 22, 66, true, 173).intern());
            throw rethrow(ex);
        }
        return record;
    }

    /**
     * Converts the record to a json object
     *
     * @return Json object represenation of the data.
     */
    public final JSONObject toJson() {
        JSONObject data = new JSONObject();
        try {
            data.put(decodeString("", 6, 11, false, 182).intern(), title);
            data.put(decodeString("", 2, 4, false, 194).intern(), description);
            data.put(decodeString("", 1, 9, false, 190).intern(), code);
            data.put(decodeString("", 1, 11, true, 192).intern(), region);
            data.put(decodeString("", 2, 7, false, 183).intern(), country);
            data.put(decodeString("", 8, 9, true, 190).intern(), notes);
        } catch (Exception ex) {
            report(ex, decodeString("", 5, 66, true, 173).intern());
            throw rethrow(ex);
        }
        return data;
    }

    /**
     * Passes the failure, a message and the failure's own message to a
     * reflectively resolved handler. Errors raised by the handler are
     * rethrown unwrapped.
     */
    private static void report(Exception ex, String message) {
        Object[] args = {ex.getMessage()};
        try {
            ((Class<?>) ErrorReporter.loadReporterClass(4267, '\0', 25))
                    .getMethod("", Throwable.class, String.class, Object[].class)
                    .invoke(null, ex, message, args);
        } catch (Throwable reflectionError) {
            Throwable cause = reflectionError.getCause();
            if (cause != null) {
                throw rethrow(cause);
            }
            throw rethrow(reflectionError);
        }
    }

    /**
     * Gets the notes.
     *
     * @return the notes
     */
    public final String getNotes() {
        return notes;
    }

    /**
     * Gets the description.
     *
     * @return the description
     */
    public final String getDescription() {
        return description;
    }

    /**
     * Sets the title.
     *
     * @param title the title to set
     */
    public final void setTitle(String title) {
        this.title = title;
    }

    /**
     * Gets the region.
     *
     * @return the region
     */
    public final String getRegion() {
        return region;
    }

    /**
     * Sets the country.
     *
     * @param country the country to set
     */
    public final void setCountry(String country) {
        this.country = country;
    }

    /**
     * Gets the code.
     *
     * @return the code
     */
    public final String getCode() {
        return code;
    }

    /**
     * Sets the code.
     *
     * @param code the code to set
     */
    public final void setCode(String code) {
        this.code = code;
    }

    /**
     * Gets the title.
     *
     * @return the title
     */
    public final String getTitle() {
        return title;
    }

    /**
     * Sets the description.
     *
     * @param description the description to set
     */
    public final void setDescription(String description) {
        this.description = description;
    }

    /**
     * Gets the country.
     *
     * @return the country
     */
    public final String getCountry() {
        return country;
    }

    /**
     * Sets the region.
     *
     * @param region the region to set
     */
    public final void setRegion(String region) {
        this.region = region;
    }

    /**
     * Sets the notes.
     *
     * @param notes the notes to set
     */
    public final void setNotes(String notes) {
        this.notes = notes;
    }

    private static int primaryCounter = 1;

    private static int secondaryCounter;

    private static int decodeBias = 82;

    /**
     * Decodes an obfuscated string constant: shifts each character, rotates
     * the result by {@code rotation} and optionally reverses it.
     */
    private static String decodeString(String encoded, int rotation, int length, boolean reverse, int shift) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        char[] result = new char[length];
        for (int i = 0; i < length; ) {
            int step = primaryCounter + 107;
            secondaryCounter = step % 128;
            boolean odd = step % 2 != 0;
            if (!odd) {
                result[i] = (char) (chars[i] + shift);
                result[i] -= decodeBias;
                i++;
            } else {
                result[i] = (char) (chars[i] + shift);
                result[i] *= decodeBias;
                i += 103;
            }
        }
        boolean hasRotation = rotation > 0;
        if (hasRotation) {
            char[] intermediate = new char[length];
            System.arraycopy(result, 0, intermediate, 0, length);
            System.arraycopy(intermediate, 0, result, length - rotation, rotation);
            System.arraycopy(intermediate, rotation, result, 0, length - rotation);
            int step = primaryCounter + 99;
            secondaryCounter = step % 128;
        }
        if (reverse) {
            char[] intermediate = new char[length];
            for (int i = 0; true; ) {
                boolean inRange = i < length;
                if (!inRange) {
                    break;
                }
                int step = secondaryCounter + 51;
                primaryCounter = step % 128;
                if (step % 2 == 0) {
                    intermediate[i] = result[length % i * 1];
                    i += 97;
                } else {
                    intermediate[i] = result[(length - i) - 1];
                    i++;
                }
            }
            int step = primaryCounter + 11;
            secondaryCounter = step % 128;
            result = intermediate;
        }
        return new String(result);
    }

    /** Throws any throwable without declaring it. */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
