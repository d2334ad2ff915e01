package sk.rentano.slovenskaposta.helpers

import android.content.Intent
import android.net.Uri

object ExternalNavigationIntents {

/**
 * Opens the destination URL outside the app, in whatever app handles it.
 */
fun navigationIntent(destination: String): Intent {
    return Intent(Intent.ACTION_VIEW, Uri.parse(destination))
}
}
