/*
 * Builds the two reclamation calls, sending and validating, as NetworkBoundResource objects that
 * callers get from the companion's factory methods. Each request keeps its path data from
 * construction. Only when createCall runs does it combine that path data with the payload held by
 * the base class and hand both to the shared PostaWebServiceClient. Neither request writes a
 * result to local storage, so callers see only what the network call returns.
 */
package app.requests

import androidx.lifecycle.LiveData
import network.resource.NetworkBoundResource
import sk.rentano.slovenskaposta.data.pathData.SendReclamationPathData
import sk.rentano.slovenskaposta.data.pathData.ValidateReclamationPathData
import sk.rentano.slovenskaposta.data.payloads.SendReclamationPayload
import sk.rentano.slovenskaposta.data.payloads.ValidateReclamationPayload
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.SendReclamationResultBody
import sk.rentano.slovenskaposta.data.resultBodies.ValidateReclamationResultBody
import sk.rentano.slovenskaposta.network.PostaWebServiceClient

class ReclamationRequests {
    companion object Factory {
        /**
         * Returns a new request object on each call. The path data is captured here, while the
         * payload is read later, when the call is created.
         */
        fun sendReclamation(pathData: SendReclamationPathData): NetworkBoundResource<NetworkResourceResult<SendReclamationResultBody>, SendReclamationPayload> {
            return SendReclamationRequest(pathData)
        }

        fun validateReclamation(pathData: ValidateReclamationPathData): NetworkBoundResource<NetworkResourceResult<ValidateReclamationResultBody>, ValidateReclamationPayload> {
            return ValidateReclamationRequest(pathData)
        }

        private class SendReclamationRequest(private val pathData: SendReclamationPathData) :
            NetworkBoundResource<NetworkResourceResult<SendReclamationResultBody>,
                    SendReclamationPayload>() {
            override fun saveCallResult(result: NetworkResourceResult<SendReclamationResultBody>) {
                // No caching data
            }

            override fun createCall(): LiveData<NetworkResourceResult<SendReclamationResultBody>> {
                // Reads payload from the base class at this moment, so the payload that is set
                // when the call is created is what gets sent along with pathData.
                return PostaWebServiceClient.requests.sendReclamation(pathData, payload)
            }
        }

        private class ValidateReclamationRequest(private val pathData: ValidateReclamationPathData) :
            NetworkBoundResource<NetworkResourceResult<ValidateReclamationResultBody>,
                    ValidateReclamationPayload>() {
            override fun saveCallResult(result: NetworkResourceResult<ValidateReclamationResultBody>) {
                // No caching data
            }

            override fun createCall(): LiveData<NetworkResourceResult<ValidateReclamationResultBody>> {
                return PostaWebServiceClient.requests.validateReclamation(pathData, payload)
            }
        }
    }
}
