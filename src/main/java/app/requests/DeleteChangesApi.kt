/*
 * Builds a NetworkBoundResource for the delete-changes request, whose call sends only the payload
 * to the web client and whose result is never stored.
 */
package app.requests

import androidx.lifecycle.MutableLiveData
import network.resource.NetworkBoundResource
import sk.rentano.slovenskaposta.data.payloads.DeleteChangesPayload
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.DeleteChangesResultBody
import sk.rentano.slovenskaposta.network.PostaWebServiceClient

class DeleteChangesApi {
  companion object {
    fun deleteChanges(): NetworkBoundResource<NetworkResourceResult<DeleteChangesResultBody>, DeleteChangesPayload> {
      return object : NetworkBoundResource<NetworkResourceResult<DeleteChangesResultBody>, DeleteChangesPayload>() {
        /**
         * Has no body, so nothing from the response is written to the database.
         */
        override fun saveCallResult(result: NetworkResourceResult<DeleteChangesResultBody>) {
        }

        override fun createCall(): MutableLiveData<NetworkResourceResult<DeleteChangesResultBody>> {
          // Unlike the dashboard request, no path data is passed, and payload comes from the
          // NetworkBoundResource base.
          return PostaWebServiceClient.requests.deleteChanges(payload)
        }
      }
    }
  }
}
