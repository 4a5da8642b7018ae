/*
 * Declares the contract a client exposes: requesting a geolocation once, with or without an
 * attempt number, and starting, stopping and querying continuous updates. It also covers setting a
 * license key, user ID, phone number, SafetyNet key and geolocation reason, and registering
 * listeners for events, device configuration, logs, Bluetooth and stop-updating. The remaining
 * methods check location services and the app-usage permission, open the app-usage settings and
 * expose custom fields.
 */
package com.velvetec.client;

public interface IVelveTecClient {

    void requestGeolocation();

    /**
     * Variant of the one-shot request that carries the attempt number supplied by the caller.
     */
    void requestGeolocation(int attemptNumber);

    void startUpdating();

    void stopUpdating();

    boolean isUpdating();

    void setLicense(String licenseKey);

    void setEventListener(VelveTecClientListener listener);

    void setDeviceConfigEventListener(VelveTecClientDeviceConfigListener deviceConfigEventListener);

    void setLogEventListener(VelveTecClientLogListener logEventListener);

    void setBluetoothListener(VelveTecClientBluetoothListener bluetoothListener);

    String getRequestUUID();

    VelveTecClientListener getEventListener();

    VelveTecClientDeviceConfigListener getDeviceConfigEventListener();

    VelveTecClientLogListener getLogEventListener();

    void setStopUpdatingListener(VelveTecClientStopUpdatingListener stopUpdatingListener);

    void setUserId(String userId);

    String getUserId();

    void setUserPhoneNumber(String phone);

    String getUserPhoneNumber();

    void setSafetyNetApiKey(String key);

    boolean isLocationServicesEnabled(LocationServiceType locationServiceType);

    boolean hasAppUsagePermission();

    boolean showAppUsageSettings();

    CustomFields getCustomFields();

    void setGeolocationReason(String reason);

    String getGeolocationReason();

    /**
     * Selects which location provider isLocationServicesEnabled checks: satellite GPS or the
     * network-based provider that uses Wi-Fi and mobile cells.
     */
    enum LocationServiceType {
        GPS_LOCATION,
        WIFI_AND_MOBILE_NETWORK_LOCATION
    }
}
