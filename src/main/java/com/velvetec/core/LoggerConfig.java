/*
 * Builds a static table, once at class load, that maps numeric error codes to pairs of strings;
 * each pair holds a code-specific message and one message shared by all entries. Every string
 * comes from decodeString, which combines a shared char table, a per-call char key and a fixed
 * long multiplier. initKeyTable must run before any decodeString call, because decoding reads
 * keyTable and keyMultiplier. Nested interfaces declare constants and callback shapes for parsing,
 * upload progress, log sending and deferred tasks.
 */
package com.velvetec.core;

import android.util.SparseArray;
import com.velvetec.client.RequestInfo;
import java.io.InputStream;
import java.util.List;

public final class LoggerConfig {

    /**
     * Single source for every decoded string; each call reads entries offset through offset +
     * length - 1, so the offset/length pairs in the static initializer index into this one array.
     */
    private static char[] keyTable;
    private static long keyMultiplier;
    // Obfuscator counters; they only select which branch of the decode loop runs.
    private static int roundCounter = 1;

    /**
     * Holds codes 600 to 650 (21 entries, with gaps); each value is a two-element String array
     * whose second element is the same interned instance.
     */
    public static SparseArray errorTable;
    private static int roundResidue;

    static {
        initKeyTable();
        String tailError = decodeString(10, 1, '\ub7dd').intern();
        errorTable = new SparseArray<>();
        LoggerConfig.errorTable.put(600, new String[]{decodeString(0, 10, '\u4afb').intern(), tailError});
        LoggerConfig.errorTable.put(602, new String[]{decodeString(11, 22, '\u2b35').intern(), tailError});
        LoggerConfig.errorTable.put(603, new String[]{decodeString(33, 21, '\uab58').intern(), tailError});
        LoggerConfig.errorTable.put(604, new String[]{decodeString(54, 20, '\0').intern(), tailError});
        LoggerConfig.errorTable.put(605, new String[]{decodeString(74, 19, '\0').intern(), tailError});
        LoggerConfig.errorTable.put(606, new String[]{decodeString(93, 22, '\u3b49').intern(), tailError});
        LoggerConfig.errorTable.put(607, new String[]{decodeString(115, 27, '\0').intern(), tailError});
        LoggerConfig.errorTable.put(608, new String[]{decodeString(142, 19, '\ub3e5').intern(), tailError});
        LoggerConfig.errorTable.put(609, new String[]{decodeString(161, 21, '\u7752').intern(), tailError});
        LoggerConfig.errorTable.put(611, new String[]{decodeString(182, 24, '\ub93d').intern(), tailError});
        LoggerConfig.errorTable.put(614, new String[]{decodeString(206, 23, '\0').intern(), tailError});
        LoggerConfig.errorTable.put(615, new String[]{decodeString(229, 23, '\0').intern(), tailError});
        LoggerConfig.errorTable.put(616, new String[]{decodeString(252, 29, '\0').intern(), tailError});
        LoggerConfig.errorTable.put(617, new String[]{decodeString(281, 25, '\0').intern(), tailError});
        LoggerConfig.errorTable.put(630, new String[]{decodeString(306, 26, '\0').intern(), tailError});
        LoggerConfig.errorTable.put(631, new String[]{decodeString(332, 30, '\u0aea').intern(), tailError});
        LoggerConfig.errorTable.put(632, new String[]{decodeString(362, 21, '\u5c80').intern(), tailError});
        LoggerConfig.errorTable.put(633, new String[]{decodeString(383, 26, '\uce3b').intern(), tailError});
        LoggerConfig.errorTable.put(635, new String[]{decodeString(409, 19, '\0').intern(), tailError});
        LoggerConfig.errorTable.put(640, new String[]{decodeString(428, 13, '\uc944').intern(), tailError});
        LoggerConfig.errorTable.put(650, new String[]{decodeString(441, 23, '\0').intern(), tailError});
        // Leaves roundResidue in 0..127 for the next decode step.
        int mixed = roundCounter + 29;
        roundResidue = mixed % 128;
    }

    static void initKeyTable() {
        keyTable = new char[]{};
        keyMultiplier = 3492604171487988997L;
    }

    /**
     * In the even branch, output char idx is keyTable[offset + idx] XOR the low 16 bits of
     * keyMultiplier * idx XOR xorKey. At idx 0 the product is 0, so the first char is just
     * keyTable[offset] ^ xorKey.
     */
    private static String decodeString(int offset, int length, char xorKey) {
        char[] buf = new char[length];
        int idx = 0;
        while (idx < length) {
            // The loop never changes roundCounter, so every iteration in one call takes the same
            // branch; an odd roundCounter such as the initial 1 gives 64 and selects the even
            // branch.
            int round = roundCounter + 63;
            roundResidue = round % 128;
            if (round % 2 == 0) {
                buf[idx] = (char) (keyTable[offset + idx] ^ (keyMultiplier * idx) ^ xorKey);
                idx++;
                continue;
            }
            buf[idx] = (char) (keyTable[offset % idx] / (idx & keyMultiplier) & xorKey);
            idx += 29;
        }
        String result = new String(buf);
        // Net effect per call is roundCounter = (roundCounter + 74) % 128, which keeps an odd
        // counter odd: 1 becomes 75, then 21.
        int round = roundResidue + 11;
        roundCounter = round % 128;
        return result;
    }

    public interface ResponseParser {
        int modeRead = 1;
        int modeWrite = 2;

        Object parse(InputStream input, com.velvetec.client.Error error, String contentType, RequestInfo info);
    }

    public interface UploadCallback {
        int stateDone = 5;
        int stateFailed = 4;
        int stateNone = 0;
        int stateQueued = 2;
        int stateSending = 3;
        int stateStarted = 1;

        void onFinished();
    }

    public interface LogUploader {
        int priorityAbove = 3;
        int priorityCritical = 5;
        String defaultHost = "logger.example:443";
        String defaultUrl = "https://logger.example:443";
        int priorityHigh = 4;
        int priorityLow = 6;
        int priorityLowest = 1;
        int priorityNone = 0;
        int priorityNormal = 2;

        void upload(ResponseParser parser, String method, int timeoutSec, String path,
                    List requestList, UploadCallback callback);

        Object send(String apiKey, String apiSecret, String appId, String deviceId,
                    String osType, String osVersion, String model, String sdkVersion,
                    String locale, String timezone, String carrier, String networkType,
                    String serial, String logLevel, String[] tags);
    }

    public interface PendingTask {
        int resultPending = 2;
        int resultRetry = 1;
        int resultSuccess = 0;

        Object execute();
    }

}
