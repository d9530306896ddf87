package com.huawei.hms.push;

/**
 * Stand-in for the Huawei push SDK's RemoteMessage: a message whose data is one JSON string.
 */
public class RemoteMessage {
    private final String data;

    public RemoteMessage(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
