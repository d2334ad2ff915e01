/*
 * Fetches the app's resources from the web service and keeps the latest copy in preferences under
 * the "resources" key, which loadResources reads back. A fresh response becomes a Resources object
 * and is stored. The application is then asked to refresh its resources, and an Etag record is
 * stored under its own key.
 */
package app.requests

import android.content.Context
import androidx.lifecycle.MutableLiveData
import network.resource.NetworkBoundResource
import sk.rentano.slovenskaposta.application.PostaApplication
import sk.rentano.slovenskaposta.data.models.Etag
import sk.rentano.slovenskaposta.data.models.Resources
import sk.rentano.slovenskaposta.data.payloads.GetResourcesPayload
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.GetResourcesResultBody
import sk.rentano.slovenskaposta.helpers.PreferenceHelper
import sk.rentano.slovenskaposta.network.PostaWebServiceClient

class ResourcesRequests {
    companion object Factory {
        /**
         * Returns what saveCallResult below last stored under "resources". What it gives before
         * any save depends on PreferenceHelper.
         */
        fun loadResources(context: Context) = PreferenceHelper.getObjectPreference<Resources>("resources",
            context, Resources::class.java)

        fun getResourcesRequest(): NetworkBoundResource<NetworkResourceResult<GetResourcesResultBody>,
                GetResourcesPayload> {
            return GetResourcesRequest()
        }

        private class GetResourcesRequest :
            NetworkBoundResource<NetworkResourceResult<GetResourcesResultBody>,
                    GetResourcesPayload>() {
            override fun saveCallResult(result: NetworkResourceResult<GetResourcesResultBody>) {
                // A failed or not-modified response leaves both stored values as they are. A
                // successful response with a null body is skipped as well.
                if (result.isSuccess && !result.isNotModified) {
                    result.data?.let { body ->
                        val resources = Resources(body)
                        PreferenceHelper.putObjectPreference("resources",
                            resources, PostaApplication.instance.applicationContext,
                            useApply = false)

                        // Runs only after the resources write has returned.
                        PostaApplication.instance.refreshResources()

                        // Built from fixed values, not taken from the response.
                        val etag = Etag(1000127, true)

                        PreferenceHelper.putObjectPreference(
                            "ETAG_RESOURCES_SHARED_PREFERENCES_KEY",
                            etag, PostaApplication.instance, useApply = false)
                    }
                }
            }

            override fun createCall(): MutableLiveData<NetworkResourceResult<GetResourcesResultBody>> {
                return PostaWebServiceClient.requests.getResources(payload)
            }
        }
    }
}
