/*
 * Supplies what parcel change rows need from their screen: actions to run, texts to fill in for a
 * redirect target, and read-only fields to display.
 */
package resendinfo

import androidx.appcompat.widget.AppCompatTextView
import sk.rentano.slovenskaposta.data.resultBodies.ParcelChangeResultBody

interface ResendInfoCallback {
    fun onAction(action: String, category: String?, data: Map<String, String>?)

    fun bindTexts(id: String, title: AppCompatTextView, name: AppCompatTextView, address: AppCompatTextView)

    fun buildReadonlyFields(change: ParcelChangeResultBody): Map<String, String>
}
