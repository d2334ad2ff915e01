/*
 * Receives post office clicks with a refresh flag, and sheet item counts.
 */
package app.postoffice.ui

import sk.rentano.slovenskaposta.data.models.PostOffice

interface PostOfficeHandler {
    fun onPostOfficeClick(postOffice: PostOffice, refresh: Boolean)

    fun onSheetStateChanged(itemCount: Int)
}
