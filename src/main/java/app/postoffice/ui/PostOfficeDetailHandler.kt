/*
 * Callbacks for a chosen destination, a changed post office id, and observing waitings into a
 * ListWithButtonBinding for a PostOffice.
 */
package app.postoffice.ui

import app.ui.binding.ListWithButtonBinding
import sk.rentano.slovenskaposta.data.models.PostOffice

interface PostOfficeDetailHandler {
    fun onDestinationSelected(destination: String)

    fun onPostOfficeDetailChanged(postOfficeId: String)

    fun observeWaitings(waitingsBinding: ListWithButtonBinding, postOffice: PostOffice)
}
