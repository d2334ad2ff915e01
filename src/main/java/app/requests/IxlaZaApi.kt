package app.requests

import androidx.lifecycle.LiveData
import network.resource.NetworkBoundResource
import sk.rentano.slovenskaposta.data.payloads.CreateIxlaZaPayload
import sk.rentano.slovenskaposta.data.payloads.GetIxlaZaPayload
import sk.rentano.slovenskaposta.data.payloads.SubmitIxlaZaPayload
import sk.rentano.slovenskaposta.data.payloads.VerifyCodePayload
import sk.rentano.slovenskaposta.data.payloads.VerifyEmailPayload
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.CreateIxlaZaResultBody
import sk.rentano.slovenskaposta.data.resultBodies.GetIxlaZaResultBody
import sk.rentano.slovenskaposta.data.resultBodies.SubmitIxlaZaResultBody
import sk.rentano.slovenskaposta.data.resultBodies.VerifyCodeResultBody
import sk.rentano.slovenskaposta.data.resultBodies.VerifyEmailResultBody
import sk.rentano.slovenskaposta.network.PostaWebServiceClient

/**
 * Factory functions for the customs procedure calls. Each returns a new resource, and its request
 * is built only when createCall runs.
 */
class IxlaZaApi {
  companion object {
    fun createIxlaZa(
      shipmentId: String
    ): NetworkBoundResource<NetworkResourceResult<CreateIxlaZaResultBody>, CreateIxlaZaPayload> {
      return object : NetworkBoundResource<NetworkResourceResult<CreateIxlaZaResultBody>, CreateIxlaZaPayload>() {
        /**
         * Nothing is persisted for this call.
         */
        override fun saveCallResult(result: NetworkResourceResult<CreateIxlaZaResultBody>) {}

        override fun createCall(): LiveData<NetworkResourceResult<CreateIxlaZaResultBody>> {
          // The path map is rebuilt on every createCall, so repeated calls share no map.
          val pathParams = hashMapOf("shipmentId" to shipmentId)

          return PostaWebServiceClient.requests.createIxlaZa(payload, urlParams = pathParams)
        }
      }
    }

    /**
     * storageId defaults to null, which gives a lookup by shipmentId alone.
     */
    fun getIxlaZa(
      shipmentId: String,
      storageId: String? = null
    ): NetworkBoundResource<NetworkResourceResult<GetIxlaZaResultBody>, GetIxlaZaPayload> {
      return object : NetworkBoundResource<NetworkResourceResult<GetIxlaZaResultBody>, GetIxlaZaPayload>() {
        override fun saveCallResult(result: NetworkResourceResult<GetIxlaZaResultBody>) {}

        override fun createCall(): LiveData<NetworkResourceResult<GetIxlaZaResultBody>> {
          val pathParams = hashMapOf("shipmentId" to shipmentId)

          // A null storageId is left out of the map rather than added as an entry.
          storageId?.let {
            pathParams["storageId"] = it
          }

          return PostaWebServiceClient.requests.getIxlaZa(payload, urlParams = pathParams)
        }
      }
    }

    fun submitIxlaZa(
      shipmentId: String,
      requestId: String
    ): NetworkBoundResource<NetworkResourceResult<SubmitIxlaZaResultBody>, SubmitIxlaZaPayload> {
      return object : NetworkBoundResource<NetworkResourceResult<SubmitIxlaZaResultBody>, SubmitIxlaZaPayload>() {
        override fun saveCallResult(result: NetworkResourceResult<SubmitIxlaZaResultBody>) {
          if (result.isSuccess && result.isNotModified.not()) {
            result.data?.let {
            }
          }
        }

        override fun createCall(): LiveData<NetworkResourceResult<SubmitIxlaZaResultBody>> {
          // submit, verifyCode and verifyEmail each need both shipmentId and requestId in the path
          // map.
          val pathParams = hashMapOf("shipmentId" to shipmentId, "requestId" to requestId)

          return PostaWebServiceClient.requests.submitIxlaZa(payload, urlParams = pathParams)
        }
      }
    }

    fun verifyCode(
      shipmentId: String,
      requestId: String
    ): NetworkBoundResource<NetworkResourceResult<VerifyCodeResultBody>, VerifyCodePayload> {
      return object : NetworkBoundResource<NetworkResourceResult<VerifyCodeResultBody>, VerifyCodePayload>() {
        override fun saveCallResult(result: NetworkResourceResult<VerifyCodeResultBody>) {}

        override fun createCall(): LiveData<NetworkResourceResult<VerifyCodeResultBody>> {
          val pathParams = hashMapOf("shipmentId" to shipmentId, "requestId" to requestId)

          return PostaWebServiceClient.requests.verifyCode(payload, urlParams = pathParams)
        }
      }
    }

    fun verifyEmail(
      shipmentId: String,
      requestId: String
    ): NetworkBoundResource<NetworkResourceResult<VerifyEmailResultBody>, VerifyEmailPayload> {
      return object : NetworkBoundResource<NetworkResourceResult<VerifyEmailResultBody>, VerifyEmailPayload>() {
        override fun saveCallResult(result: NetworkResourceResult<VerifyEmailResultBody>) {}

        override fun createCall(): LiveData<NetworkResourceResult<VerifyEmailResultBody>> {
          val pathParams = hashMapOf("shipmentId" to shipmentId, "requestId" to requestId)

          return PostaWebServiceClient.requests.verifyEmail(payload, urlParams = pathParams)
        }
      }
    }
  }
}
