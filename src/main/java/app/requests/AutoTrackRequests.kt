/*
 * Wraps each auto-track web request in a NetworkBoundResource subclass and keeps the local
 * database copy of auto-tracks in line with some server results. Each public factory returns a new
 * call object. Its createCall sends the inherited payload through PostaWebServiceClient.requests,
 * and its saveCallResult decides what, if anything, is written locally. Of the four calls, only
 * get and delete touch the database: get stores the returned items and delete removes the matching
 * row, while add and verify leave it as it is. observeAutoTracks exposes the stored rows as
 * LiveData.
 */
package app.requests

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import network.resource.NetworkBoundResource
import sk.rentano.slovenskaposta.data.payloads.AddAutoTrackPayload
import sk.rentano.slovenskaposta.data.payloads.DeleteAutotrackPayload
import sk.rentano.slovenskaposta.data.payloads.GetAutotrackPayload
import sk.rentano.slovenskaposta.data.payloads.VerifyAutoTrackPayload
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.AddAutotrackResultBody
import sk.rentano.slovenskaposta.data.resultBodies.AutoTrackItemResultBody
import sk.rentano.slovenskaposta.data.resultBodies.DeleteAutotrackResultBody
import sk.rentano.slovenskaposta.data.resultBodies.GetAutoTrackResultBody
import sk.rentano.slovenskaposta.data.resultBodies.VerifyAutotrackResultBody
import sk.rentano.slovenskaposta.database.ApplicationDatabaseProvider
import sk.rentano.slovenskaposta.database.models.AutoTrackModel
import sk.rentano.slovenskaposta.network.PostaWebServiceClient

class AutoTrackRequests {
    companion object AutoTrackActions {

        /**
         * Each invocation builds a new call object, so every add request has its own payload and
         * result stream.
         */
        fun addAutoTrack(): NetworkBoundResource<NetworkResourceResult<AddAutotrackResultBody>, AddAutoTrackPayload> {
            return AddAutoTrackCall()
        }
        /**
         * saveCallResult is empty, so a successful add inserts nothing locally; within this
         * object, only GetAutoTrackCall writes fetched items to the database.
         */
        private class AddAutoTrackCall: NetworkBoundResource<NetworkResourceResult<AddAutotrackResultBody>, AddAutoTrackPayload>() {
            override fun saveCallResult(result: NetworkResourceResult<AddAutotrackResultBody>) {
            }

            override fun createCall(): MutableLiveData<NetworkResourceResult<AddAutotrackResultBody>> {
                return PostaWebServiceClient.requests.addAutotrack(payload)
            }
        }


        /**
         * GetAutoTrackCall uses this to persist fetched items; the list goes straight to the
         * database provider singleton.
         */
        fun storeAutoTracks(autoTracks: List<AutoTrackItemResultBody>){
            ApplicationDatabaseProvider.getInstance().insertAutoTracks(autoTracks)
        }

        /**
         * DeleteAutoTrackCall calls this only after the server reports a successful delete.
         */
        fun removeAutoTrackLocal(id: String){
            ApplicationDatabaseProvider.getInstance().deleteAutoTrack(id)
        }

        /**
         * The id is captured in the call object and used twice: as the "id" entry sent with the
         * request, and as the key of the local row to remove.
         */
        fun deleteAutoTrack(autotrackId: String): NetworkBoundResource<NetworkResourceResult<DeleteAutotrackResultBody>, DeleteAutotrackPayload>{
            return DeleteAutoTrackCall(autotrackId)
        }

        private class DeleteAutoTrackCall(private val autotrackId: String): NetworkBoundResource<NetworkResourceResult<DeleteAutotrackResultBody>, DeleteAutotrackPayload>(){
            override fun saveCallResult(result: NetworkResourceResult<DeleteAutotrackResultBody>) {
                // The local row is removed only when isSuccess holds, so a failed delete keeps
                // showing an auto-track the server still has.
                if(result.isSuccess){
                    AutoTrackActions.removeAutoTrackLocal(autotrackId)
                }
            }

            override fun createCall(): MutableLiveData<NetworkResourceResult<DeleteAutotrackResultBody>> {
                // The single "id" entry carries autotrackId alongside the payload.
                return PostaWebServiceClient.requests.deleteAutotrack(payload, hashMapOf(Pair("id", autotrackId)))
            }
        }

        /**
         * No call in this object invokes this.
         */
        fun clearAutoTracksLocal(){
            ApplicationDatabaseProvider.getInstance().clearAutoTracks()
        }

        fun getAutoTrack(): NetworkBoundResource<NetworkResourceResult<GetAutoTrackResultBody>, GetAutotrackPayload> {
            return GetAutoTrackCall()
        }

        private class GetAutoTrackCall(): NetworkBoundResource<NetworkResourceResult<GetAutoTrackResultBody>, GetAutotrackPayload>() {
            override fun saveCallResult(result: NetworkResourceResult<GetAutoTrackResultBody>) {
                // Results with isNotModified set are skipped even when they succeed, which leaves
                // the stored rows as they were. A null data body is skipped as well by the ?.also.
                if (result.isSuccess && !result.isNotModified) {
                    result.data?.also {
                        // Only the items list of the body is persisted; other fields of
                        // GetAutoTrackResultBody are not stored here.
                        AutoTrackActions.storeAutoTracks(it.items)
                    }
                }
            }

            override fun createCall(): MutableLiveData<NetworkResourceResult<GetAutoTrackResultBody>> {
                return PostaWebServiceClient.requests.getAutotrack(payload)
            }
        }

        // Observe auto tracks from database
        fun observeAutoTracks(): LiveData<List<AutoTrackModel>> {
            return ApplicationDatabaseProvider.getInstance().getAutoTracks()
        }

        // Verify auto tracks
        fun verifyAutoTrack(): NetworkBoundResource<NetworkResourceResult<VerifyAutotrackResultBody>, VerifyAutoTrackPayload> {
            return VerifyAutoTrackCall()
        }

        /**
         * Verify results reach callers only through the returned resource; nothing is persisted.
         */
        private class VerifyAutoTrackCall : NetworkBoundResource<NetworkResourceResult<VerifyAutotrackResultBody>, VerifyAutoTrackPayload>() {
            override fun saveCallResult(result: NetworkResourceResult<VerifyAutotrackResultBody>) {

            }

            override fun createCall(): MutableLiveData<NetworkResourceResult<VerifyAutotrackResultBody>> {
                return PostaWebServiceClient.requests.verifyAutotrack(payload)
            }
        }
    }
}
