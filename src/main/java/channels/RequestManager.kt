package channels

import android.content.Context
import app.network.api.ApiRequest

/**
 * A channel that requests are sent through. PostaWebServiceClient starts, feeds, cancels and stops it.
 */
abstract class RequestManager {

    abstract fun start(context: Context, serverUrl: String)

    abstract fun add(webServiceRequest: ApiRequest)

    abstract fun cancelAll()

    abstract fun stop()
}
