/*
 * Supplies post office data from two sources: network requests built as NetworkBoundResource
 * subclasses, and reads from the local database through ApplicationDatabaseProvider.
 * getPostOffices is the only request whose saveCallResult stores anything. It writes the fetched
 * offices into the database, which the live and direct read methods then read.
 */
package app.requests

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import network.resource.NetworkBoundResource
import sk.rentano.slovenskaposta.application.PostaApplication
import sk.rentano.slovenskaposta.data.models.Etag
import sk.rentano.slovenskaposta.data.pathData.PostOfficeBBoxSlotPathData
import sk.rentano.slovenskaposta.data.payloads.GetPostOfficeBBoxSlotsPayload
import sk.rentano.slovenskaposta.data.payloads.GetPostOfficeWaitingsPayload
import sk.rentano.slovenskaposta.data.payloads.GetPostOfficesPayload
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.GetPostOfficeBBoxSlotsResultBody
import sk.rentano.slovenskaposta.data.resultBodies.GetPostOfficeWaitingsResultBody
import sk.rentano.slovenskaposta.data.resultBodies.GetPostOfficesResultBody
import sk.rentano.slovenskaposta.database.ApplicationDatabaseProvider
import sk.rentano.slovenskaposta.database.models.PostOfficeModel
import sk.rentano.slovenskaposta.helpers.PreferenceHelper
import sk.rentano.slovenskaposta.network.PostaWebServiceClient

/**
 * Post Office Requests
 */
class PostOfficeRequests {
    
    companion object {
        
        /** Requests */
        fun getPostOfficeBBoxSlots(postOfficeId: String): NetworkBoundResource<NetworkResourceResult<GetPostOfficeBBoxSlotsResultBody>, GetPostOfficeBBoxSlotsPayload> =
            object : NetworkBoundResource<NetworkResourceResult<GetPostOfficeBBoxSlotsResultBody>, GetPostOfficeBBoxSlotsPayload>() {
                
                // The return type is narrowed to MutableLiveData, a subtype of LiveData, which
                // Kotlin allows in an override. The office id is wrapped in path data each time
                // the call is created.
                override fun createCall(): MutableLiveData<NetworkResourceResult<GetPostOfficeBBoxSlotsResultBody>> {
                    return PostaWebServiceClient.requests.getPostOfficeBBoxSlots(payload, PostOfficeBBoxSlotPathData(postOfficeId))
                }
                
                override fun saveCallResult(result: NetworkResourceResult<GetPostOfficeBBoxSlotsResultBody>) {}
            }
        
        /**
         * Returns an observable database record for the id without touching the network.
         * getPostOffice below reads the same record once as a plain value.
         */
        fun getPostOfficeLive(id: String): LiveData<PostOfficeModel> {
            return ApplicationDatabaseProvider.requests.observePostOffice(id)
        }
        
        fun getPostOffice(id: String): PostOfficeModel {
            return ApplicationDatabaseProvider.requests.getPostOffice(id)
        }
        
        fun getPostOfficeWaitings(postOfficeId: String): NetworkBoundResource<NetworkResourceResult<GetPostOfficeWaitingsResultBody>, GetPostOfficeWaitingsPayload> =
            object : NetworkBoundResource<NetworkResourceResult<GetPostOfficeWaitingsResultBody>, GetPostOfficeWaitingsPayload>() {
                
                override fun createCall(): MutableLiveData<NetworkResourceResult<GetPostOfficeWaitingsResultBody>> {
                    // The id is sent as a plain map with the single key "id" rather than as a
                    // path-data class, so that key must match what the client expects.
                    return PostaWebServiceClient.requests.getPostOfficeWaitings(payload, hashMapOf(Pair("id", postOfficeId)))
                }
                
                override fun saveCallResult(result: NetworkResourceResult<GetPostOfficeWaitingsResultBody>) {}
            }
        
        fun getPostOffices(): NetworkBoundResource<NetworkResourceResult<GetPostOfficesResultBody>, GetPostOfficesPayload> =
            object : NetworkBoundResource<NetworkResourceResult<GetPostOfficesResultBody>, GetPostOfficesPayload>() {
                
                override fun createCall(): MutableLiveData<NetworkResourceResult<GetPostOfficesResultBody>> {
                    return PostaWebServiceClient.requests.getPostOffices(payload)
                }
                
                override fun saveCallResult(result: NetworkResourceResult<GetPostOfficesResultBody>) {
                    // Failures and not-modified responses are skipped here, and the let below
                    // skips a null body, so only fresh data is written.
                    if (result.isSuccess && !result.isNotModified) {
                        result.data?.let {
                            // Before the insert, a fixed Etag value is stored under the post
                            // offices key and the LAST_SEARCHED preference is removed, both
                            // through the application instance.
                            PreferenceHelper.putObjectPreference("ETAG_POST_OFFICES_SHARED_PREFERENCES_KEY", Etag(1000127, true), PostaApplication.instance, false)
                            PreferenceHelper.removePreference("LAST_SEARCHED", PostaApplication.instance, false)
                            // The outer it is the result body and the inner it is each entry of
                            // its offices list. Every office becomes one PostOfficeModel, so an
                            // empty list sends an empty list to createPostOffices.
                            ApplicationDatabaseProvider.requests.createPostOffices(it.offices.map { PostOfficeModel(it) })
                        }
                    }
                }
            }
        
        /**
         * Observes all stored offices, so observers see what getPostOffices saved.
         */
        fun getPostOfficeListLive(): LiveData<List<PostOfficeModel>> {
            return ApplicationDatabaseProvider.requests.observePostOffices()
        }
    }
}
