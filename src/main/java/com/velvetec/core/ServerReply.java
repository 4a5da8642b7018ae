/*
 * Mutable holder for a reply's address, timestamp, token, status, code and message, filled in
 * field by field through setters.
 */
package com.velvetec.core;

public final class ServerReply {
    private String address;
    private long timestamp;
    private String token;
    private int status;
    private int code;
    private String message;

    public final String getMessage() {
        return message;
    }

    public final String getToken() {
        return token;
    }

    public final void setStatus(int status) {
        this.status = status;
    }

    public final String getAddress() {
        return address;
    }

    public final void setMessage(String value) {
        message = value;
    }

    public final int getCode() {
        return code;
    }

    public final void setToken(String value) {
        token = value;
    }

    public final long getTimestamp() {
        return timestamp;
    }

    public final int getStatus() {
        return status;
    }

    public final void setAddress(String value) {
        address = value;
    }

    public final void setCode(int value) {
        code = value;
    }

    public final void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Strings start empty and numbers start at -1, so a getter returns these values for any field
     * no setter has stored; setters accept null and store it as given.
     */
    public ServerReply() {
        address = "";
        timestamp = -1;
        token = "";
        status = -1;
        code = -1;
        message = "";
    }
}
