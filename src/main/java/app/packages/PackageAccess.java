package app.packages;

import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Binder;

import com.google.errorprone.annotations.ResultIgnorabilityUnspecified;

import app.platform.SdkVersions;

/**
 * Package and permission checks performed through the {@link PackageManager} of a context.
 */
public class PackageAccess {
    protected final Context context;

    public PackageAccess(Context context) {
        this.context = context;
    }

    /**
     * Determines whether the given permission has been granted to the calling process or package (in the case of an
     * IPC).
     */
    public int checkSelfPermission(String permission) {
        // Inside an IPC this checks the caller; otherwise it checks this process. Returns
        // PackageManager.PERMISSION_GRANTED or PERMISSION_DENIED.
        return context.checkCallingOrSelfPermission(permission);
    }

    @ResultIgnorabilityUnspecified
    public int checkPermission2(String permName, String pkgName) {
        return context.getPackageManager().checkPermission(permName, pkgName);
    }

    @ResultIgnorabilityUnspecified
    public ApplicationInfo getApplicationInfo2(String pkgName, int flags) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getApplicationInfo(pkgName, flags);
    }

    public CharSequence getApplicationLabel2(String pkgName) throws PackageManager.NameNotFoundException {
        // Looks up the package with flags 0 only to resolve its label. A missing package throws
        // NameNotFoundException.
        return context.getPackageManager().getApplicationLabel(context.getPackageManager().getApplicationInfo(pkgName, 0));
    }

    @ResultIgnorabilityUnspecified
    public PackageInfo getPackageInfo2(String pkgName, int flags) throws PackageManager.NameNotFoundException {
        return context.getPackageManager().getPackageInfo(pkgName, flags);
    }

    // Utilities not mirrored from PackageManager but that are still dependent on PackageManager

    /**
     * Basically the same as {@code PackageManager.isInstantApp()}, but includes a check if the calling app is an
     * Instant App.
     */
    public boolean isCallerInstantApp() {
        // Outside an IPC the calling uid equals this process's uid, so such calls also get the
        // cached local answer.
        if (Binder.getCallingUid() == android.os.Process.myUid()) {
            // Calls from our own process are checked locally.
            return InstantApps.isInstantApp2(context);
        }
        // Otherwise resolve the calling UID to a package and ask the Package Manager.
        if (SdkVersions.isAtLeastO()) {
            final String packageName =
                    context.getPackageManager().getNameForUid(Binder.getCallingUid());
            // getNameForUid returns null for a uid with no package. That case falls through to
            // false.
            if (packageName != null) {
                return context.getPackageManager().isInstantApp(packageName);
            }
        }

        // Either the uid didn't map to a package or the SDK is too old for isInstantApp.
        return false;
    }

    /**
     * Check that a package exists in the android security db and has a matching uid.
     */
    @TargetApi(19)
    public final boolean isPackageForUid(int uid, String packageName) {
        if (SdkVersions.isAtLeastKitKat()) {
            try {
                AppOpsManager appOpsManager = (AppOpsManager)
                        context.getSystemService(Context.APP_OPS_SERVICE);
                // A missing AppOpsManager raises NullPointerException, which the SecurityException
                // handler below does not catch.
                if (appOpsManager == null) {
                    throw new NullPointerException(
                            "context.getSystemService(Context.APP_OPS_SERVICE) is null");
                }

                // checkPackage returns normally only when the package belongs to the uid;
                // otherwise it throws SecurityException.
                appOpsManager.checkPackage(uid, packageName);
                return true;
            } catch (SecurityException ignored) {
                // Any SecurityException indicates failure
                return false;
            }
        } else {
            // Before KitKat, the package must appear in the uid's package list. A null name or a
            // uid with no packages gives false.
            String[] packageNames = context.getPackageManager().getPackagesForUid(uid);
            if (packageName != null && packageNames != null) {
                for (String name : packageNames) {
                    if (packageName.equals(name)) {
                        return true;
                    }
                }
            }
            return false;
        }
    }
}
