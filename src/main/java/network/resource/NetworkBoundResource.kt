/*
 * Runs one network call per load and republishes its results through a single mediator LiveData.
 * load stores the payload before calling createCall, so subclasses can read payload while building
 * the call. Each emission goes to onCallResult, which drops nulls and reports unauthorized results
 * to the application. Any other result is published, saved and its source detached.
 */
package network.resource

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import sk.rentano.slovenskaposta.application.PostaApplication
import sk.rentano.slovenskaposta.data.payloads.BasePayload
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult

abstract class NetworkBoundResource<ResultType : NetworkResourceResult<*>, PayloadType : BasePayload>{
    private val mediator = MediatorLiveData<ResultType>()
    private lateinit var callLiveData: LiveData<ResultType>
    lateinit var payload: PayloadType

    val result: LiveData<ResultType> = mediator

    fun load(payload: PayloadType) {
        this.payload = payload
        callLiveData = createCall()
        val source = callLiveData

        mediator.addSource(source) {
            callLiveData = source
            onCallResult(it)
        }
    }

    /** API call */
    protected abstract fun createCall(): LiveData<ResultType>
    protected abstract fun saveCallResult(data: ResultType)

    private fun onCallResult(result: ResultType?) {
        if (result == null) return
        // Unauthorized results are neither published nor saved, and their source stays attached to
        // the mediator.
        if (result.isUnauthorized) {
            PostaApplication.onNetworkUnauthorizedResponse()
        } else {
            // An observer may load again while the result is published, replacing callLiveData.
            val source = callLiveData
            mediator.value = (result)
            saveCallResult(result)
            // Removing the captured source rather than callLiveData detaches only the call that
            // produced this result.
            mediator.removeSource(source)
        }
    }

    fun getAsLiveData() = result

}
