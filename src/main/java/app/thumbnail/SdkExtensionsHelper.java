package app.thumbnail;

import android.app.ActivityManager;
import android.os.ext.SdkExtensions;

import java.util.List;

/**
 * Helper class for retrieving SDK extension versions, including Android R and AdServices.
 * Also gives access to historical process exit reasons.
 */
public abstract class SdkExtensionsHelper {

    /**
     * Gets the current version of the Android R SDK extension.
     *
     * @return The version of the Android R SDK extension.
     */
    public static int getRExtensionVersion() {
        // SdkExtensions exists only from API 30, so callers must check the API level first.
        return SdkExtensions.getExtensionVersion(30);
    }

    /**
     * Gets the current version of the AdServices SDK extension.
     *
     * @return The version of the AdServices SDK extension.
     */
    public static int getAdServicesExtensionVersion() {
        // This needs API 30 or later, the same as the R extension lookup.
        return SdkExtensions.getExtensionVersion(1000000);
    }

    /**
     * Gets all recorded ApplicationExitInfo entries for this app's own processes.
     *
     * @param manager The ActivityManager instance to query.
     * @return The list of ApplicationExitInfo for the package.
     */
    public static List getHistoricalExitReasons(ActivityManager manager) {
        // A null package means the caller's own package; pid 0 means all processes; and 0 for the
        // count returns every entry.
        return manager.getHistoricalProcessExitReasons(null, 0, 0);
    }
}
