/*
 * Wraps each customs procedure call of PostaWebServiceClient.requests in an anonymous
 * NetworkBoundResource. Each object captures the ids passed to its factory. When createCall runs,
 * it packs them into a fresh path map and hands that map, together with the resource's payload, to
 * the client method, whose LiveData it returns. The map keys must match what the request classes
 * read from urlParams.
 */
package app.requests

import androidx.lifecycle.LiveData
import network.resource.NetworkBoundResource
import sk.rentano.slovenskaposta.data.payloads.CreateCustomsProcedurePayload
import sk.rentano.slovenskaposta.data.payloads.GetCustomsProcedurePayload
import sk.rentano.slovenskaposta.data.payloads.SubmitCustomsProcedurePayload
import sk.rentano.slovenskaposta.data.payloads.VerifyCodePayload
import sk.rentano.slovenskaposta.data.payloads.VerifyEmailPayload
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.CreateCustomsProcedureResultBody
import sk.rentano.slovenskaposta.data.resultBodies.GetCustomsProcedureResultBody
import sk.rentano.slovenskaposta.data.resultBodies.SubmitCustomsProcedureResultBody
import sk.rentano.slovenskaposta.data.resultBodies.VerifyCodeResultBody
import sk.rentano.slovenskaposta.data.resultBodies.VerifyEmailResultBody
import sk.rentano.slovenskaposta.network.PostaWebServiceClient

/**
 * Factory functions for the customs procedure calls. Each returns a new resource, and its request
 * is built only when createCall runs.
 */
class CustomsProcedureApi {
  /**
   * Companion, so the factories are called on the class itself, as in
   * CustomsProcedureApi.getCustomsProcedure(id).
   */
  companion object {
    /**
     * shipmentId is captured here but read only when createCall runs, so its value is fixed when
     * the factory is called.
     */
    fun createCustomsProcedure(
      shipmentId: String
    ): NetworkBoundResource<NetworkResourceResult<CreateCustomsProcedureResultBody>, CreateCustomsProcedurePayload> {
      // Anonymous subclass, so each call of this factory yields its own instance with its own
      // state.
      return object : NetworkBoundResource<NetworkResourceResult<CreateCustomsProcedureResultBody>, CreateCustomsProcedurePayload>() {
        /**
         * Nothing is persisted for this call.
         */
        override fun saveCallResult(result: NetworkResourceResult<CreateCustomsProcedureResultBody>) {}

        override fun createCall(): LiveData<NetworkResourceResult<CreateCustomsProcedureResultBody>> {
          // The path map is rebuilt on every createCall, so repeated calls share no map.
          val pathParams = hashMapOf("shipmentId" to shipmentId)

          // The "shipmentId" key is the one CreateCustomsProcedureRequest reads to build its path.
          return PostaWebServiceClient.requests.createCustomsProcedure(payload, urlParams = pathParams)
        }
      }
    }

    /**
     * storageId defaults to null, which gives a lookup by shipmentId alone.
     */
    fun getCustomsProcedure(
      shipmentId: String,
      storageId: String? = null
    ): NetworkBoundResource<NetworkResourceResult<GetCustomsProcedureResultBody>, GetCustomsProcedurePayload> {
      return object : NetworkBoundResource<NetworkResourceResult<GetCustomsProcedureResultBody>, GetCustomsProcedurePayload>() {
        /**
         * Empty: this resource stores nothing from the result.
         */
        override fun saveCallResult(result: NetworkResourceResult<GetCustomsProcedureResultBody>) {}

        override fun createCall(): LiveData<NetworkResourceResult<GetCustomsProcedureResultBody>> {
          val pathParams = hashMapOf("shipmentId" to shipmentId)

          // A null storageId is left out of the map rather than added as an entry.
          storageId?.let {
            // With storageId "7" the map gets a second key, which GetCustomsProcedureRequest turns
            // into "?storage_id=7" on the URL.
            pathParams["storageId"] = it
          }

          // The path map and payload go to the client's getCustomsProcedure, whose LiveData is
          // returned as is.
          return PostaWebServiceClient.requests.getCustomsProcedure(payload, urlParams = pathParams)
        }
      }
    }

    /**
     * Both ids are captured without checks, so an empty string would still be placed in the path.
     */
    fun submitCustomsProcedure(
      shipmentId: String,
      requestId: String
    ): NetworkBoundResource<NetworkResourceResult<SubmitCustomsProcedureResultBody>, SubmitCustomsProcedurePayload> {
      return object : NetworkBoundResource<NetworkResourceResult<SubmitCustomsProcedureResultBody>, SubmitCustomsProcedurePayload>() {
        override fun saveCallResult(result: NetworkResourceResult<SubmitCustomsProcedureResultBody>) {
          if (result.isSuccess && result.isNotModified.not()) {
            result.data?.let {
            }
          }
        }

        override fun createCall(): LiveData<NetworkResourceResult<SubmitCustomsProcedureResultBody>> {
          // submit, verifyCode and verifyEmail each need both shipmentId and requestId in the path
          // map.
          val pathParams = hashMapOf("shipmentId" to shipmentId, "requestId" to requestId)

          // SubmitCustomsProcedureRequest reads both keys to form ".../eck/{requestId}/submit".
          return PostaWebServiceClient.requests.submitCustomsProcedure(payload, urlParams = pathParams)
        }
      }
    }

    /**
     * Follows the same pattern as submit: both ids go into the path map.
     */
    fun verifyCode(
      shipmentId: String,
      requestId: String
    ): NetworkBoundResource<NetworkResourceResult<VerifyCodeResultBody>, VerifyCodePayload> {
      return object : NetworkBoundResource<NetworkResourceResult<VerifyCodeResultBody>, VerifyCodePayload>() {
        /**
         * Empty, so verification results are not stored.
         */
        override fun saveCallResult(result: NetworkResourceResult<VerifyCodeResultBody>) {}

        override fun createCall(): LiveData<NetworkResourceResult<VerifyCodeResultBody>> {
          // The map is rebuilt on each createCall, with the same keys as submit and verifyEmail.
          val pathParams = hashMapOf("shipmentId" to shipmentId, "requestId" to requestId)

          return PostaWebServiceClient.requests.verifyCode(payload, urlParams = pathParams)
        }
      }
    }

    /**
     * Takes the same two ids and follows the same pattern as verifyCode, ending in the client's
     * verifyEmail.
     */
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
