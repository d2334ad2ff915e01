package com.onesignal;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for the OneSignal push service SDK (com.onesignal:OneSignal 4.x; no push service here).
 * Only the members the app calls, under the library's names. Tags are kept in memory. An open
 * event given to {@link #openNotification(JSONObject)} (by a test or the start runner) reaches the
 * registered open handler, as a tap on a push notification carrying that additional data would.
 */
public class OneSignal {

    public interface OSNotificationOpenedHandler {
        void notificationOpened(OSNotificationOpenedResult result);
    }

    public interface PromptForPushNotificationPermissionResponseHandler {
        void response(boolean accepted);
    }

    public interface OSGetTagsHandler {
        void tagsAvailable(JSONObject tags);
    }

    private static Context appContext;
    private static String appId;
    private static OSNotificationOpenedHandler notificationOpenedHandler;
    private static final JSONObject tags = new JSONObject();

    public static void initWithContext(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void setAppId(String newAppId) {
        appId = newAppId;
    }

    public static void setNotificationOpenedHandler(OSNotificationOpenedHandler handler) {
        notificationOpenedHandler = handler;
    }

    /**
     * Answers at once with whether the system lets the app post notifications.
     */
    public static void promptForPushNotifications(boolean fallbackToSettings,
                                                  PromptForPushNotificationPermissionResponseHandler handler) {
        if (handler != null) {
            handler.response(appContext != null && NotificationManagerCompat.from(appContext).areNotificationsEnabled());
        }
    }

    public static void getTags(OSGetTagsHandler getTagsHandler) {
        getTagsHandler.tagsAvailable(tags);
    }

    public static void sendTag(String key, String value) {
        try {
            tags.put(key, value);
        } catch (JSONException ignored) {
        }
    }

    /**
     * Not in the library: delivers an opened notification with this additional data to the
     * registered open handler. Returns false when none is registered.
     */
    public static boolean openNotification(JSONObject additionalData) {
        if (notificationOpenedHandler == null) {
            return false;
        }
        notificationOpenedHandler.notificationOpened(new OSNotificationOpenedResult(new OSNotification(additionalData)));
        return true;
    }
}
