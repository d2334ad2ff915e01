package sk.rentano.slovenskaposta.helpers

import android.content.Intent
import android.net.Uri

object ExternalNavigationIntents {

/**
 * Opens the destination ("lat,lng") outside the app, in whatever map or navigation app handles it.
 */
fun navigationIntent(destination: String): Intent {
    return Intent(Intent.ACTION_VIEW, Uri.parse("geo:$destination?q=$destination"))
}
}
