/*
 * Single-method callback interface that receives one message string when the listener is told
 * Bluetooth is disabled.
 */
package com.velvetec.client;

public interface VelveTecClientBluetoothListener {

    void onBluetoothDisable(String message);
}
