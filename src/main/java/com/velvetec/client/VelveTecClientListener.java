/*
 * Callback pair: one method takes a geolocation string, the other takes an Error and a message.
 */
package com.velvetec.client;

public interface VelveTecClientListener {

    void onGeolocationAvailable(String geolocation);

    void onGeolocationFailed(Error error, String message);
}
