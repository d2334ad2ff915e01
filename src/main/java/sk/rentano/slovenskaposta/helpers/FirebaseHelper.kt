/*
 * Diagnostic reporting through PostaApplication's logCrash and logEvent. checkShipmentsCount
 * compares the current shipment count with the count saved under SHIPMENTS_LAST_COUNT_DB and
 * reports a drop as an event. The other functions format error details into crash-log messages.
 */
package sk.rentano.slovenskaposta.helpers

import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.requests.AccountTasks
import sk.rentano.slovenskaposta.application.PostaApplication
import sk.rentano.slovenskaposta.database.models.ShipmentModel

fun reportLessDatabase(guestId: String, previousCount: Int, newCount: Int) {
    logLessDatabase(guestId, previousCount, newCount)
}

// Reports when the stored shipment count dropped since the last check
fun checkShipmentsCount(shipments: List<ShipmentModel>) {
    // The work runs in a fresh scope on the IO dispatcher, not tied to the caller, so this returns
    // at once and the report and saved count happen later.
    CoroutineScope(Dispatchers.IO).launch {
        // Without a current user or user id, the coroutine stops before saving, so the stored
        // count is left unchanged as well.
        val userModel = AccountTasks.currentUser() ?: return@launch
        val guestId = userModel.id ?: return@launch
        val lastCount = PreferenceHelper.getIntPreference("SHIPMENTS_LAST_COUNT_DB", PostaApplication.instance)
        val newCount = shipments.size
        // Only a decrease is reported. If the last count was 12 and now 9, (12, 9) is reported and
        // 9 is saved, so the same drop is not reported again. Equal or higher counts are only
        // saved.
        if (newCount < lastCount) {
            reportLessDatabase(guestId, lastCount, newCount)
        }
        PreferenceHelper.putIntPreference("SHIPMENTS_LAST_COUNT_DB", newCount, PostaApplication.instance, false)
    }
}

fun logChromeTabsError(message: String?) {
    // A null message is logged as empty text.
    PostaApplication.logCrash("Chrome custom tabs cannot be used, message: ${message ?: ""}")
}

fun logNetworkError(errorCode: Int, errorMessage: String) {
    PostaApplication.logCrash("NetworkError: errorCode = $errorCode, errorMessage = $errorMessage")
}

fun logSendReclamationError(errorCode: Int, errorMessage: String, shipmentId: String) {
    PostaApplication.logCrash("SendReclamation: errorCode = $errorCode, errorMessage = $errorMessage, shipmentId = $shipmentId")
}

private fun logLessDatabase(guestId: String, previousCount: Int, newCount: Int) {
    // The event name carries only the first and last four characters of the guest id, followed by
    // the current epoch milliseconds and both counts.
    PostaApplication.logEvent(
        "lessdb_${guestId.take(4)}_${guestId.takeLast(4)}" +
                "_${Date().time}_$previousCount" +
                "_$newCount"
    )
}
