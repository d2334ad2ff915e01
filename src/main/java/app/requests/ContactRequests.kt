/*
 * Builds one NetworkBoundResource call object per contact operation: create, delete, fetch one,
 * list, update and validate. Each factory stores its path or query arguments in the new object.
 * createCall then combines them with the inherited payload and hands both to the matching
 * PostaWebServiceClient.requests method. Every saveCallResult here is empty, so contact results
 * are never written locally and reach callers only through the LiveData that createCall returns.
 */
package app.requests

import androidx.lifecycle.LiveData
import network.resource.NetworkBoundResource
import sk.rentano.slovenskaposta.data.pathData.DeleteContactPathData
import sk.rentano.slovenskaposta.data.pathData.GetContactPathData
import sk.rentano.slovenskaposta.data.pathData.UpdateContactPathData
import sk.rentano.slovenskaposta.data.payloads.CreateContactPayload
import sk.rentano.slovenskaposta.data.payloads.DeleteContactPayload
import sk.rentano.slovenskaposta.data.payloads.GetContactPayload
import sk.rentano.slovenskaposta.data.payloads.GetContactsPayload
import sk.rentano.slovenskaposta.data.payloads.UpdateContactPayload
import sk.rentano.slovenskaposta.data.payloads.ValidateContactPayload
import sk.rentano.slovenskaposta.data.queryData.GetContactsQueryData
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.ContactKind
import sk.rentano.slovenskaposta.data.resultBodies.CreateContactResultBody
import sk.rentano.slovenskaposta.data.resultBodies.DeleteContactResultBody
import sk.rentano.slovenskaposta.data.resultBodies.GetContactResultBody
import sk.rentano.slovenskaposta.data.resultBodies.GetContactsResultBody
import sk.rentano.slovenskaposta.data.resultBodies.UpdateContactResultBody
import sk.rentano.slovenskaposta.data.resultBodies.ValidateContactResultBody
import sk.rentano.slovenskaposta.network.PostaWebServiceClient

class ContactRequests {
    companion object ContactActions {
        /**
         * No path or query data is needed here, so createCall passes only the inherited payload.
         */
        fun createContact(): NetworkBoundResource<NetworkResourceResult<CreateContactResultBody>, CreateContactPayload>{
            return CreateContactCall()
        }
        /**
         * The empty saveCallResult means a created contact is not stored locally by this call.
         */
        private class CreateContactCall: NetworkBoundResource<NetworkResourceResult<CreateContactResultBody>, CreateContactPayload>(){
            override fun createCall(): LiveData<NetworkResourceResult<CreateContactResultBody>> {
                return PostaWebServiceClient.requests.createContact(payload)
            }
            override fun saveCallResult(result: NetworkResourceResult<CreateContactResultBody>) {
            }
        }
        /**
         * The caller builds the DeleteContactPathData, and it is sent unchanged with the payload
         * when createCall runs.
         */
        fun deleteContact(pathData: DeleteContactPathData): NetworkBoundResource<NetworkResourceResult<DeleteContactResultBody>, DeleteContactPayload>{
            return DeleteContactCall(pathData)
        }
        /**
         * pathData is private and immutable, so each delete call object always targets the path
         * data it was built with.
         */
        private class DeleteContactCall(private val pathData: DeleteContactPathData): NetworkBoundResource<NetworkResourceResult<DeleteContactResultBody>, DeleteContactPayload>(){
            override fun createCall(): LiveData<NetworkResourceResult<DeleteContactResultBody>> {
                return PostaWebServiceClient.requests.deleteContact(payload, pathData)
            }
            override fun saveCallResult(result: NetworkResourceResult<DeleteContactResultBody>) {
            }
        }
        /**
         * Unlike delete and update, this takes a raw id string and wraps it in GetContactPathData
         * only inside createCall.
         */
        fun getContact(contactId: String): NetworkBoundResource<NetworkResourceResult<GetContactResultBody>, GetContactPayload>{
            return GetContactCall(contactId)
        }
        private class GetContactCall(private val contactId: String): NetworkBoundResource<NetworkResourceResult<GetContactResultBody>, GetContactPayload>(){
            override fun createCall(): LiveData<NetworkResourceResult<GetContactResultBody>> {
                // A new GetContactPathData is built on each createCall, so repeated calls on the
                // same object reuse the same contactId.
                val data = GetContactPathData(contactId)
                return PostaWebServiceClient.requests.getContact(payload, data)
            }
            override fun saveCallResult(result: NetworkResourceResult<GetContactResultBody>) {
            }
        }
        /**
         * limit, the page size, defaults to 51 when omitted. For example,
         * getContacts(kind, null, 20) asks for 51 contacts starting at offset 20. offset is a Long
         * while limit is an Int.
         */
        fun getContacts(contactKind: ContactKind, search: String?, offset: Long, limit: Int = 51): NetworkBoundResource<NetworkResourceResult<GetContactsResultBody>, GetContactsPayload>{
            // The four arguments are kept as they are, including a null search, and are assembled
            // into query data only in createCall. With the default page size of 51, consecutive
            // pages start at offsets 0, 51 and 102 (each offset is the previous offset plus 51).
            return GetContactsCall(contactKind, search, offset, limit)
        }
        /**
         * offset is stored as a Long while limit stays an Int. Both go into the query data
         * unchanged, so nothing here checks for negative or zero values.
         */
        private class GetContactsCall(private val contactKind: ContactKind, private val search: String?, private val offset: Long, private val limit: Int): NetworkBoundResource<NetworkResourceResult<GetContactsResultBody>, GetContactsPayload>(){
            override fun createCall(): LiveData<NetworkResourceResult<GetContactsResultBody>> {
                // Arguments are passed by position in the order kind, search, offset, limit, and a
                // null search is forwarded unchanged.
                val data = GetContactsQueryData(
                    contactKind,
                    search,
                    offset,
                    limit
                )
                // Query data travels as a separate argument from the payload, in the same way that
                // path data does for the delete, get and update calls.
                return PostaWebServiceClient.requests.getContacts(payload, data)
            }
            override fun saveCallResult(result: NetworkResourceResult<GetContactsResultBody>) {
            }
        }
        /**
         * Like deleteContact, this takes path data from the caller and sends it unchanged
         * alongside the payload.
         */
        fun updateContact(pathData: UpdateContactPathData): NetworkBoundResource<NetworkResourceResult<UpdateContactResultBody>, UpdateContactPayload>{
            return UpdateContactCall(pathData)
        }
        private class UpdateContactCall(private val pathData: UpdateContactPathData): NetworkBoundResource<NetworkResourceResult<UpdateContactResultBody>, UpdateContactPayload>(){
            override fun createCall(): LiveData<NetworkResourceResult<UpdateContactResultBody>> {
                return PostaWebServiceClient.requests.updateContact(payload, pathData)
            }
            override fun saveCallResult(result: NetworkResourceResult<UpdateContactResultBody>) {
            }
        }
        /**
         * Each validation gets a new call object, and its result is delivered only through the
         * returned resource because saveCallResult stores nothing.
         */
        fun validateContact(): NetworkBoundResource<NetworkResourceResult<ValidateContactResultBody>, ValidateContactPayload>{
            return ValidateContactCall()
        }
        private class ValidateContactCall: NetworkBoundResource<NetworkResourceResult<ValidateContactResultBody>, ValidateContactPayload>(){
            override fun createCall(): LiveData<NetworkResourceResult<ValidateContactResultBody>> {
                return PostaWebServiceClient.requests.validateContact(payload)
            }
            override fun saveCallResult(result: NetworkResourceResult<ValidateContactResultBody>) {
            }
        }
    }
}
