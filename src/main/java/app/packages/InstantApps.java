/*
 * Reports whether the current install runs as an Instant App and caches the answer in two static
 * fields keyed by the application context. The method is synchronized so the cached answer and its
 * context always change together.
 */
package app.packages;

import android.content.Context;

import app.platform.SdkVersions;

public class InstantApps {
    private static Boolean cachedInstantApp;
    private static Context appContext;

    /**
     * @param context Any context.
     * @return {@code true} if the current application install is an Android Instant App.
     */
    public static synchronized boolean isInstantApp2(Context context) {
        Context applicationContext = context.getApplicationContext();
        // Recomputes when nothing is cached yet or a different application context is passed in;
        // the contexts are compared by reference.
        if (appContext == null || cachedInstantApp == null || appContext != applicationContext) {
            cachedInstantApp = null;
            if (SdkVersions.isAtLeastO()) {
                cachedInstantApp = applicationContext.getPackageManager().isInstantApp();
            } else {
                try {
                    // Before Android O, the answer depends only on whether this runtime class can
                    // be loaded.
                    context.getClassLoader().loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
                    cachedInstantApp = true;
                } catch (ClassNotFoundException e) {
                    cachedInstantApp = false;
                }
            }
            appContext = applicationContext;
        }
        return cachedInstantApp;
    }
}
