/*
 * Checks the running device's API level against fixed thresholds.
 */
package sk.rentano.slovenskaposta.helpers;

import android.os.Build;

public final class BuildVersionKt {

    public static final boolean isLegacyAndroid() {
        // This is true for API 28 (Android 9 Pie) and every lower level.
        return Build.VERSION.SDK_INT <= Build.VERSION_CODES.P;
    }

    public static final boolean isAndroid13OrNewer() {
        // API level 33 is Android 13, so this is true from 33 upward.
        return Build.VERSION.SDK_INT >= 33;
    }

}
