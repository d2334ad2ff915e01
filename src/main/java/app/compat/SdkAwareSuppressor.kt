/*
 * Adds one throwable as suppressed to another, calling addSuppressed directly when the platform
 * level allows and otherwise using the inherited reflective path.
 */
package app.compat

import app.throwable.ThrowableSuppressor

open class SdkAwareSuppressor : ThrowableSuppressor() {

    private object SdkVersion {
        val sdkInt = (runCatching {
            Class.forName("android.os.Build\$VERSION")
                .getField("SDK_INT")
                .get(null)
        }.getOrNull() as? Int)
            .takeIf { it != null && it > 0 }
    }

    /**
     * An unknown level, because reflection failed or the value was not positive, counts as new
     * enough, so the direct call is used.
     */
    private fun isSdkAtLeast(sdkInt: Int) = SdkVersion.sdkInt.let { it == null || it >= sdkInt }

    override fun suppress(cause: Throwable, exception: Throwable) {
        if (isSdkAtLeast(19)) {
            cause.addSuppressed(exception)
        } else {
            super.suppress(cause, exception)
        }
    }
}
