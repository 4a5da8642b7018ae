/*
 * Single callback interface that receives an Error and a message string.
 */
package com.velvetec.client;

public interface VelveTecClientStopUpdatingListener {

    void onStopUpdating(Error error, String message);
}
