/*
 * Holds one session's id, timestamp, retry count and status, and converts them to and from a
 * JSONObject under four key strings built at run time by decode. fromJson and toJson pass the same
 * decode arguments for each field, so each field is written and read under matching calls. When
 * conversion fails, the exception, a decoded message and the exception's own message go to a
 * reporter method found by reflection, and the failure is then rethrown unchecked through
 * sneakyThrow. Every accessor also rewrites the two static counters, which all instances and
 * threads share without synchronization.
 */
package com.velvetec.core;

import androidx.annotation.NonNull;

import com.velvetec.client.ErrorReporter;
import com.velvetec.internal.KeySchedule;

import org.json.JSONObject;

public final class SessionRecord {

    // Counters driving the control-flow checks
    private static int counter = 1;
    /**
     * Like counter, it is reduced with % 128 after each update, so it stays within 0..127.
     */
    private static int shadowCounter;

    // Values mixed into every decoded character
    private static char mixChar = '\u706c';
    private static long mixLong;
    private static int mixInt;

    // Instance fields
    private String sessionId;
    private int retryCount;
    private int status;
    private long timestamp;

    // Decodes an obfuscated string
    private static String decode(final String seed, final char mask, final int offset, final String data, final String key) {
        char[] keyChars = null;
        // The 56/74 comparison is simply a test that key is non-null.
        if ((key != null ? 56 : 74) != 74) {
            final int step = shadowCounter + 37;
            counter = step % 128;
            keyChars = key.toCharArray();
            final int next = counter + 7;
            shadowCounter = next % 128;
        }
        char[] dataChars = null;
        if (data != null) {
            final int step = counter + 11;
            shadowCounter = step % 128;
            final boolean trap = step % 2 != 0;
            dataChars = data.toCharArray();
            if (trap) {
                int length = ((Object[]) null).length;
            }
        }
        final char[] seedChars = seed != null ? seed.toCharArray() : null;

        char[] keyCopy = keyChars.clone();
        char[] seedCopy = seedChars.clone();
        keyCopy[0] = (char) (mask ^ keyCopy[0]);
        seedCopy[2] += (char) offset;

        final int length = dataChars.length;
        final char[] decoded = new char[length];

        for (int i = 0; i < length; i++) {
            KeySchedule.advance(keyCopy, seedCopy, i);
            // The key index rotates one step ahead of i: i = 0 reads key position 3, i = 1 reads
            // position 0, and i = 5 reads position 0 again.
            decoded[i] = (char) (dataChars[i] ^ keyCopy[(i + 3) % 4] ^ mixLong ^ mixInt ^ mixChar);
        }

        return new String(decoded);
    }

    /**
     * Each field is set only when its key is present, so absent keys leave null for sessionId and
     * 0 for the numeric fields.
     */
    public static SessionRecord fromJson(@NonNull final JSONObject jsonObject) {
        try {
            final SessionRecord record = new SessionRecord();
            Exception failure;
            try {
                if (jsonObject.has(decode("\0\0\0\0", '\0', -263269977, "", "").intern())) {
                    final int step = counter + 13;
                    shadowCounter = step % 128;
                    // getString can throw a JSONException even after has() succeeds, for example
                    // on a type mismatch, and that lands in the catch below.
                    record.sessionId = jsonObject.getString(decode("\0\0\0\0", '\0', -263269977, "", "").intern());
                    final int next = counter + 9;
                    shadowCounter = next % 128;
                }
                if (jsonObject.has(decode("\0\0\0\0", '\u63a3', -1063699179, "", "").intern())) {
                    final int step = shadowCounter + 7;
                    counter = step % 128;
                    record.timestamp = jsonObject.getLong(decode("\0\0\0\0", '\u63a3', -1063699179, "", "").intern());
                }
                if (jsonObject.has(decode("\0\0\0\0", '\0', 990743613, "", "").intern())) {
                    record.retryCount = jsonObject.getInt(decode("\0\0\0\0", '\0', 990743613, "", "").intern());
                }
                if (jsonObject.has(decode("\0\0\0\0", '\u2c35', 0, "", "").intern())) {
                    record.status = jsonObject.getInt(decode("\0\0\0\0", '\u2c35', 0, "", "").intern());
                }
                final int step = shadowCounter + 31;
                counter = step % 128;
                return record;
            } catch (Exception ex) {
                failure = ex;
            }
            // This point is reached only after the catch has stored the exception, because the try
            // block returns in every other case.
            final String message = decode("\0\0\0\0", '\0', -800923833, "", "").intern();
            final Object[] messageArgs = {failure.getMessage()};
            try {
                // The reporter method takes (Throwable, String, Object[]), so the array is filled
                // in that parameter order.
                final Object[] args = new Object[3];
                args[2] = messageArgs;
                args[1] = message;
                args[0] = failure;
                ((Class) ErrorReporter.loadReporterClass(4267, '\0', 25))
                        .getMethod("", Throwable.class, String.class, Object[].class).invoke(null, args);
            } catch (Throwable invokeError) {
                // Method.invoke wraps anything the target throws in an InvocationTargetException,
                // so its cause is unwrapped to let the reporter's own exception surface.
                final Throwable cause = invokeError.getCause();
                if (cause != null) {
                    throw cause;
                }
                throw invokeError;
            }
            // The original failure is rethrown only if reporting finished without throwing.
            throw failure;
        } catch (Throwable thrown) {
            // sneakyThrow lets checked exceptions such as JSONException leave a method that
            // declares none.
            throw SessionRecord.<RuntimeException>sneakyThrow(thrown);
        }
    }

    public final int getRetryCount() {
        // The counter value is read once, and both updates derive from that copy; with counter 1,
        // shadowCounter becomes 6 and then 124.
        final int current = counter;
        final int step = current + 5;
        shadowCounter = step % 128;
        final int value = retryCount;
        final int next = current + 123;
        shadowCounter = next % 128;
        if ((next % 2 != 0 ? 0 : 1) != 1) {
            ((SessionRecord) null).baseHashCode();
            return value;
        }
        return value;
    }

    public final JSONObject toJson() {
        try {
            final JSONObject jsonObject = new JSONObject();
            try {
                // JSONObject.put with a null value removes the key instead of storing it, so a
                // null sessionId is omitted and fromJson then leaves it null.
                jsonObject.put(decode("\0\0\0\0", '\0', -263269977, "", "").intern(), this.sessionId);
                jsonObject.put(decode("\0\0\0\0", '\u63a3', -1063699179, "", "").intern(), this.timestamp);
                jsonObject.put(decode("\0\0\0\0", '\0', 990743613, "", "").intern(), this.retryCount);
                jsonObject.put(decode("\0\0\0\0", '\u2c35', 0, "", "").intern(), this.status);
            } catch (Exception ex) {
                // The message uses different decode arguments from the one in fromJson, which lets
                // the reporter tell a write failure from a read failure.
                final String message = decode("\0\0\0\0", '\0', 182614336, "", "").intern();
                final Object[] messageArgs = {ex.getMessage()};
                try {
                    final Object[] args = new Object[3];
                    args[2] = messageArgs;
                    args[1] = message;
                    args[0] = ex;
                    ((Class) ErrorReporter.loadReporterClass(4267, '\0', 25))
                            .getMethod("", Throwable.class, String.class, Object[].class).invoke(null, args);
                } catch (Throwable invokeError) {
                    final Throwable cause = invokeError.getCause();
                    if (cause != null) {
                        throw cause;
                    }
                    throw invokeError;
                }
                // Any exception thrown inside the block leaves toJson here, so the counter updates
                // below run only after all four puts succeed.
                throw ex;
            }
            final int step = shadowCounter + 43;
            counter = step % 128;
            if (step % 2 == 0) {
                ((SessionRecord) null).baseHashCode();
            }
            final int next = counter + 61;
            shadowCounter = next % 128;
            return jsonObject;
        } catch (Throwable thrown) {
            throw SessionRecord.<RuntimeException>sneakyThrow(thrown);
        }
    }

    public final void setStatus(final int status) {
        final int current = counter;
        // Both counter updates derive from the same saved value: with counter 10, shadowCounter
        // becomes 93 and then 37.
        shadowCounter = (current + 83) % 128;
        this.status = status;
        shadowCounter = (current + 27) % 128;
    }

    public final void setTimestamp(final long timestamp) {
        final int current = shadowCounter;
        // With shadowCounter 10, counter becomes 3 and then 101.
        counter = (current + 121) % 128;
        this.timestamp = timestamp;
        counter = (current + 91) % 128;
    }

    public final String getSessionId() {
        final int step = counter + 123;
        shadowCounter = step % 128;
        final String value = this.sessionId;
        if (step % 2 != 0) {
            ((SessionRecord) null).baseHashCode();
        }
        final int next = shadowCounter + 93;
        counter = next % 128;
        if (next % 2 == 0) {
            ((SessionRecord) null).baseHashCode();
        }
        return value;
    }

    public final void setRetryCount(final int retryCount) {
        final int step = shadowCounter + 27;
        counter = step % 128;
        final boolean trap = step % 2 == 0;
        this.retryCount = retryCount;
        if (trap) {
            ((SessionRecord) null).baseHashCode();
        }
        final int next = counter + 15;
        shadowCounter = next % 128;
    }

    public final int getStatus() {
        final int step = counter + 37;
        shadowCounter = step % 128;
        final int value = this.status;
        if (step % 2 != 0) {
            ((SessionRecord) null).baseHashCode();
        }
        final int next = counter + 75;
        shadowCounter = next % 128;
        return value;
    }

    public final void setSessionId(final String sessionId) {
        final int current = shadowCounter;
        // With shadowCounter 120, counter becomes 5 and then 53, wrapping through % 128.
        counter = (current + 13) % 128;
        this.sessionId = sessionId;
        counter = (current + 61) % 128;
    }

    public final long getTimestamp() {
        final int current = counter;
        shadowCounter = (current + 11) % 128;
        final long value = this.timestamp;
        final int next = current + 91;
        shadowCounter = next % 128;
        if (next % 2 != 0) {
            int length = ((Object[]) null).length;
        }
        return value;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        throw (T) thrown;
    }

    private int baseHashCode() {
        // Returns Object's identity hash, bypassing any override.
        return super.hashCode();
    }
}
