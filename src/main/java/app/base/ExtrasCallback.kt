package app.base

import android.os.Bundle

/**
 * Reads the extras of the intent that started a BaseActivity; called from onCreate before the
 * launchers are registered.
 */
interface ExtrasCallback {
    fun onExtrasReceived(extras: Bundle)
}
