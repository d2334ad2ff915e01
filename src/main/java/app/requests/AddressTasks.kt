/*
 * Hands out a fresh GetAddressesTask. That task binds the getAddresses web service request to
 * NetworkBoundResource and sends whatever payload the caller sets on it. The task class is
 * private, so callers see only the base type. Address results are never kept locally because
 * saveCallResult is empty.
 */
package app.requests

import androidx.lifecycle.MutableLiveData
import network.resource.NetworkBoundResource
import sk.rentano.slovenskaposta.data.payloads.GetAddressesPayload
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.GetAddressesResultBody
import sk.rentano.slovenskaposta.network.PostaWebServiceClient

class AddressTasks {
    companion object AddressTasksHelpers {
        /**
         * A new task per call, so separate callers never share a payload.
         */
        fun createGetAddressesTask(): NetworkBoundResource<NetworkResourceResult<GetAddressesResultBody>, GetAddressesPayload> {
            return GetAddressesTask()
        }

        /////////////////////////////////////////////////////////////////
        ////////////    TASKS    /////////////////
        /////////////////////////////////////////////////////////////////
        private class GetAddressesTask :
            NetworkBoundResource<NetworkResourceResult<GetAddressesResultBody>, GetAddressesPayload>() {
            override fun saveCallResult(data: NetworkResourceResult<GetAddressesResultBody>) {}
            /**
             * Runs on each load, so each call invokes getAddresses again with the current payload.
             */
            override fun createCall(): MutableLiveData<NetworkResourceResult<GetAddressesResultBody>> =
                PostaWebServiceClient.requests.getAddresses(payload)
        }
    }
}
