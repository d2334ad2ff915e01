package app.platform;

import android.os.Build;

public final class SdkVersions {

    public static boolean isAtLeastKitKat() {
        // API level 19 is Android 4.4.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    public static boolean isAtLeastO() {
        // API level 26 is Android 8.0.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

}
