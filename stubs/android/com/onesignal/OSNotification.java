package com.onesignal;

import org.json.JSONObject;

/**
 * Stand-in for OneSignal's received notification (see {@link OneSignal}): only its additional
 * data, the custom key-value pairs sent with the push.
 */
public class OSNotification {

    private final JSONObject additionalData;

    OSNotification(JSONObject additionalData) {
        this.additionalData = additionalData;
    }

    public JSONObject getAdditionalData() {
        return additionalData;
    }
}
