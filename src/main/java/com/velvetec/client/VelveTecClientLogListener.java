/*
 * Callback interface that takes a memberless nested LogLevel and a message string for each log
 * update.
 */
package com.velvetec.client;

public interface VelveTecClientLogListener {

    void onLogUpdated(LogLevel level, String message);

    class LogLevel {
    }
}
