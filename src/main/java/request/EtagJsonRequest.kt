/*
 * Sends a Volley JSON request that may add a conditional header carrying a tag stored under the
 * request URL, and saves any tag header from each response under that same URL. getHeaders reads
 * what parseNetworkResponse saved on an earlier call, so the first call for a URL never sends the
 * conditional header. The one callback is cast to a JSONObject listener and also serves as the
 * error listener, so a not-modified reply reaches it as an error.
 */
package request

import com.android.volley.NetworkResponse
import com.android.volley.Response
import com.android.volley.VolleyError
import com.android.volley.toolbox.JsonObjectRequest
import org.json.JSONObject
import app.requests.AccountTasks
import sk.rentano.slovenskaposta.application.PostaApplication
import sk.rentano.slovenskaposta.data.models.Etag
import sk.rentano.slovenskaposta.helpers.PreferenceHelper
import sk.rentano.slovenskaposta.helpers.RetryPolicyKt.createRetryPolicy
import sk.rentano.slovenskaposta.helpers.MapHelpersKt.newParamsMap
import sk.rentano.slovenskaposta.network.requests.enums.Header
import app.network.volley.VolleyCallback

class EtagJsonRequest(
    method: Int,
    private val requestUrl: String,
    requestBody: String,
    responseHandler: VolleyCallback<*, *>
) : JsonObjectRequest(
    method, requestUrl, JSONObject(requestBody), responseHandler as Response.Listener<JSONObject>, responseHandler
) {

    init {
        retryPolicy = createRetryPolicy()
    }

    override fun getHeaders(): MutableMap<String, String> {
        val headers = newParamsMap()

        // The lookup key is the full request URL, the same key parseNetworkResponse writes, and
        // null means no earlier response carried a tag.
        val etag = PreferenceHelper.getStringPreference(requestUrl, PostaApplication.instance)
        if (etag != null) {
            val postOfficesEtag = PreferenceHelper.getObjectPreference(ETAG_POST_OFFICES_SHARED_PREFERENCES_KEY, PostaApplication.instance, Etag::class.java)
            // A URL containing "offices" gets the header only if a saved post-offices Etag exists
            // and isEtagValid is false. A URL containing "resources" likewise checks the resources
            // Etag, and any other URL gets it whenever a tag is stored.
            if (!requestUrl.contains("offices") || (postOfficesEtag != null && !postOfficesEtag.isEtagValid())) {
                val etagResources = PreferenceHelper.getObjectPreference(ETAG_RESOURCES_SHARED_PREFERENCES_KEY, PostaApplication.instance, Etag::class.java)
                if (!requestUrl.contains("resources") || (etagResources != null && etagResources.isEtagValid().not())) {
                    headers[Header.IF_NONE_MATCH.jsonName] = etag
                }
            }
        }

        // The API key header is added only when a current user with a non-null key exists, while
        // the features header is set on every call.
        AccountTasks.currentUser()?.apiKey?.let { headers[Header.X_API_KEY.jsonName] = it }
        headers[Header.X_API_FEATURES.jsonName] = "1"
        return headers
    }

    override fun parseNetworkResponse(response: NetworkResponse?): Response<JSONObject> {
        if (response != null) {
            // The tag is stored before the notModified check, so a not-modified reply still
            // refreshes the saved value.
            response.headers?.get(Header.ETAG.jsonName)?.let { PreferenceHelper.putStringPreference(requestUrl, it, PostaApplication.instance, false) }
            // A not-modified reply is returned as a VolleyError wrapping the response instead of
            // being parsed, so it reaches the error side of the callback.
            if (response.notModified) {
                return Response.error(VolleyError(response))
            }
        }
        return super.parseNetworkResponse(response)
    }

    companion object {
        private const val ETAG_POST_OFFICES_SHARED_PREFERENCES_KEY = "ETAG_POST_OFFICES_SHARED_PREFERENCES_KEY"
        private const val ETAG_RESOURCES_SHARED_PREFERENCES_KEY = "ETAG_RESOURCES_SHARED_PREFERENCES_KEY"
    }

}
