/*
 * Keeps one shared client that sends API requests through transport channels looked up by integer
 * id, plus a factory that wraps each API operation's inputs in a new LiveData object. Building the
 * client fills the channel map with a single Volley-backed HTTP channel under id 1. It then starts
 * every Volley channel with the application instance and a base URL, which is read once from a
 * system property or falls back to a default. Callers get the shared client through the companion
 * and hand ApiRequest objects to dispatchTo, which prepares them and queues them on the chosen
 * channel. They empty a channel's queue with cancel or RequestFactory.cancelRequests and stop
 * every channel with shutdown. The factory's methods return MutableLiveData of
 * NetworkResourceResult, and among them only cancelRequests reaches the client.
 */
package sk.rentano.slovenskaposta.network

import androidx.lifecycle.MutableLiveData

import java.util.HashMap

import channels.RequestManager
import app.volley.VolleyRequestManager

import sk.rentano.slovenskaposta.application.PostaApplication
import sk.rentano.slovenskaposta.data.pathData.DeleteContactPathData
import sk.rentano.slovenskaposta.data.pathData.GetContactPathData
import sk.rentano.slovenskaposta.data.pathData.GetDashboardPathData
import sk.rentano.slovenskaposta.data.pathData.GetEphShipmentDocumentPathData
import sk.rentano.slovenskaposta.data.pathData.GetEphShipmentPathData
import sk.rentano.slovenskaposta.data.pathData.GetEphShipmentPaymentPathData
import sk.rentano.slovenskaposta.data.pathData.GetShipmentDocumentPathData
import sk.rentano.slovenskaposta.data.pathData.PostOfficeBBoxSlotPathData
import sk.rentano.slovenskaposta.data.pathData.SendReclamationPathData
import sk.rentano.slovenskaposta.data.pathData.StartEphShipmentPaymentPathData
import sk.rentano.slovenskaposta.data.pathData.UpdateContactPathData
import sk.rentano.slovenskaposta.data.pathData.ValidateReclamationPathData
import sk.rentano.slovenskaposta.data.payloads.AddAutoTrackPayload
import sk.rentano.slovenskaposta.data.payloads.AddParcelChangePayload
import sk.rentano.slovenskaposta.data.payloads.AddShipmentPayload
import sk.rentano.slovenskaposta.data.payloads.ChangeAccountPayload
import sk.rentano.slovenskaposta.data.payloads.ChangeShipmentPayload
import sk.rentano.slovenskaposta.data.payloads.CreateAccountPayload
import sk.rentano.slovenskaposta.data.payloads.CreateContactPayload
import sk.rentano.slovenskaposta.data.payloads.CreateCustomsProcedurePayload
import sk.rentano.slovenskaposta.data.payloads.CreateTicketPayload
import sk.rentano.slovenskaposta.data.payloads.DeleteAccountAuthPayload
import sk.rentano.slovenskaposta.data.payloads.DeleteAutotrackPayload
import sk.rentano.slovenskaposta.data.payloads.DeleteChangesPayload
import sk.rentano.slovenskaposta.data.payloads.DeleteContactPayload
import sk.rentano.slovenskaposta.data.payloads.DeleteShipmentPayload
import sk.rentano.slovenskaposta.data.payloads.DeleteTicketPayload
import sk.rentano.slovenskaposta.data.payloads.GetAccountAuthPayload
import sk.rentano.slovenskaposta.data.payloads.GetAccountPayload
import sk.rentano.slovenskaposta.data.payloads.GetAddressesPayload
import sk.rentano.slovenskaposta.data.payloads.GetAutotrackPayload
import sk.rentano.slovenskaposta.data.payloads.GetContactPayload
import sk.rentano.slovenskaposta.data.payloads.GetContactsPayload
import sk.rentano.slovenskaposta.data.payloads.GetCustomsProcedurePayload
import sk.rentano.slovenskaposta.data.payloads.GetDashboardPayload
import sk.rentano.slovenskaposta.data.payloads.GetEphShipmentDocumentPayload
import sk.rentano.slovenskaposta.data.payloads.GetEphShipmentPayload
import sk.rentano.slovenskaposta.data.payloads.GetEphShipmentPaymentPayload
import sk.rentano.slovenskaposta.data.payloads.GetEphShipmentsPayload
import sk.rentano.slovenskaposta.data.payloads.GetPostOfficeBBoxSlotsPayload
import sk.rentano.slovenskaposta.data.payloads.GetPostOfficeWaitingsPayload
import sk.rentano.slovenskaposta.data.payloads.GetPostOfficesPayload
import sk.rentano.slovenskaposta.data.payloads.GetResourcesPayload
import sk.rentano.slovenskaposta.data.payloads.GetParcelChangePayload
import sk.rentano.slovenskaposta.data.payloads.GetShipmentDocumentPayload
import sk.rentano.slovenskaposta.data.payloads.GetShipmentPayload
import sk.rentano.slovenskaposta.data.payloads.GetShipmentsPayload
import sk.rentano.slovenskaposta.data.payloads.GetTicketPayload
import sk.rentano.slovenskaposta.data.payloads.PostAccountAuthPayload
import sk.rentano.slovenskaposta.data.payloads.SearchEphPostPayload
import sk.rentano.slovenskaposta.data.payloads.SendEphPaymentPayload
import sk.rentano.slovenskaposta.data.payloads.SendEphShipmentPayload
import sk.rentano.slovenskaposta.data.payloads.SendReclamationPayload
import sk.rentano.slovenskaposta.data.payloads.StartEphPaymentPayload
import sk.rentano.slovenskaposta.data.payloads.SubmitCustomsProcedurePayload
import sk.rentano.slovenskaposta.data.payloads.UpdateContactPayload
import sk.rentano.slovenskaposta.data.payloads.ValidateContactPayload
import sk.rentano.slovenskaposta.data.payloads.ValidateEphShipmentPayload
import sk.rentano.slovenskaposta.data.payloads.ValidateReclamationPayload
import sk.rentano.slovenskaposta.data.payloads.VerifyAutoTrackPayload
import sk.rentano.slovenskaposta.data.payloads.VerifyCodePayload
import sk.rentano.slovenskaposta.data.payloads.VerifyEmailPayload
import sk.rentano.slovenskaposta.data.queryData.GetContactsQueryData
import sk.rentano.slovenskaposta.data.queryData.GetEphShipmentDocumentQueryData
import sk.rentano.slovenskaposta.data.queryData.GetEphShipmentsQueryData
import sk.rentano.slovenskaposta.data.queryData.GetShipmentDocumentQueryData
import sk.rentano.slovenskaposta.data.queryData.SearchEphPostQueryData
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.AddAutotrackResultBody
import sk.rentano.slovenskaposta.data.resultBodies.AddParcelChangeResultBody
import sk.rentano.slovenskaposta.data.resultBodies.AddShipmentResultBody
import sk.rentano.slovenskaposta.data.resultBodies.ChangeAccountResultBody
import sk.rentano.slovenskaposta.data.resultBodies.ChangeShipmentResultBody
import sk.rentano.slovenskaposta.data.resultBodies.CreateAccountResultBody
import sk.rentano.slovenskaposta.data.resultBodies.CreateContactResultBody
import sk.rentano.slovenskaposta.data.resultBodies.CreateCustomsProcedureResultBody
import sk.rentano.slovenskaposta.data.resultBodies.CreateTicketResultBody
import sk.rentano.slovenskaposta.data.resultBodies.DeleteAccountAuthResultBody
import sk.rentano.slovenskaposta.data.resultBodies.DeleteAutotrackResultBody
import sk.rentano.slovenskaposta.data.resultBodies.DeleteChangesResultBody
import sk.rentano.slovenskaposta.data.resultBodies.DeleteContactResultBody
import sk.rentano.slovenskaposta.data.resultBodies.DeleteShipmentResultBody
import sk.rentano.slovenskaposta.data.resultBodies.DeleteTicketResultBody
import sk.rentano.slovenskaposta.data.resultBodies.GetAccountAuthResultBody
import sk.rentano.slovenskaposta.data.resultBodies.GetAccountResultBody
import sk.rentano.slovenskaposta.data.resultBodies.GetAddressesResultBody
import sk.rentano.slovenskaposta.data.resultBodies.GetAutoTrackResultBody
import sk.rentano.slovenskaposta.data.resultBodies.GetContactResultBody
import sk.rentano.slovenskaposta.data.resultBodies.GetContactsResultBody
import sk.rentano.slovenskaposta.data.resultBodies.GetCustomsProcedureResultBody
import sk.rentano.slovenskaposta.data.resultBodies.GetDashboardResultBody
import sk.rentano.slovenskaposta.data.resultBodies.GetEphShipmentDocumentResultBody
import sk.rentano.slovenskaposta.data.resultBodies.GetEphShipmentPaymentResultBody
import sk.rentano.slovenskaposta.data.resultBodies.GetEphShipmentResultBody
import sk.rentano.slovenskaposta.data.resultBodies.GetEphShipmentsResultBody
import sk.rentano.slovenskaposta.data.resultBodies.GetPostOfficeBBoxSlotsResultBody
import sk.rentano.slovenskaposta.data.resultBodies.GetPostOfficeWaitingsResultBody
import sk.rentano.slovenskaposta.data.resultBodies.GetPostOfficesResultBody
import sk.rentano.slovenskaposta.data.resultBodies.GetResourcesResultBody
import sk.rentano.slovenskaposta.data.resultBodies.GetParcelChangeResultBody
import sk.rentano.slovenskaposta.data.resultBodies.GetShipmentDocumentResultBody
import sk.rentano.slovenskaposta.data.resultBodies.GetShipmentResultBody
import sk.rentano.slovenskaposta.data.resultBodies.GetShipmentsResultBody
import sk.rentano.slovenskaposta.data.resultBodies.GetTicketResultBody
import sk.rentano.slovenskaposta.data.resultBodies.PostAccountAuthResultBody
import sk.rentano.slovenskaposta.data.resultBodies.SearchEphPostResultBody
import sk.rentano.slovenskaposta.data.resultBodies.SendEphPaymentResultBody
import sk.rentano.slovenskaposta.data.resultBodies.SendEphShipmentResultBody
import sk.rentano.slovenskaposta.data.resultBodies.SendReclamationResultBody
import sk.rentano.slovenskaposta.data.resultBodies.StartEphPaymentResultBody
import sk.rentano.slovenskaposta.data.resultBodies.SubmitCustomsProcedureResultBody
import sk.rentano.slovenskaposta.data.resultBodies.UpdateContactResultBody
import sk.rentano.slovenskaposta.data.resultBodies.ValidateContactResultBody
import sk.rentano.slovenskaposta.data.resultBodies.ValidateEphShipmentResultBody
import sk.rentano.slovenskaposta.data.resultBodies.ValidateReclamationResultBody
import sk.rentano.slovenskaposta.data.resultBodies.VerifyAutotrackResultBody
import sk.rentano.slovenskaposta.data.resultBodies.VerifyCodeResultBody
import sk.rentano.slovenskaposta.data.resultBodies.VerifyEmailResultBody

import app.network.api.ApiRequest

/**
 * Owns the map from channel id to RequestManager, filled once at construction and only read
 * afterwards. The companion holds the shared instance, but the constructor is public, so any other
 * instance would build and start its own separate channels.
 */
class PostaWebServiceClient {

    /**
     * Passed to start for every Volley channel, so changing it affects all of them at once. The
     * system property posta.api.url, when set, replaces the default.
     */
    val baseUrl: String = System.getProperty("posta.api.url") ?: "https://api.courier.example/private/ma/v1/"

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so baseUrl is
     * already set and this map already exists when the init block below runs. Moving the init
     * block above this line would make initChannels read channels before it is assigned.
     */
    private val channels: HashMap<Int, RequestManager> = createChannels()

    /**
     * Starting the channels is part of construction, so the instance that instanceOf hands out is
     * already started the first time any caller sees it.
     */
    init {
        initChannels()
    }

    // Starts every Volley based channel against the base url
    private fun initChannels() {
        // Walks the whole map but only calls start on entries that are VolleyRequestManager; any
        // other RequestManager would be skipped here, although cancel and shutdown still act on
        // it. The URL passed is this instance's baseUrl, fixed when the client was built, so a
        // later change to the system property does not reach an existing client.
        channels.forEach { channel ->
            when(channel.value){
                is VolleyRequestManager -> channel.value.start(PostaApplication.instance,baseUrl)
            }
        }
    }

    /**
     * Builds a fresh map with exactly one entry: HTTP's id 1 mapped to a new VolleyRequestManager.
     * A further channel needs its own CommunicationChannelType id as the key, and if its manager
     * is not a VolleyRequestManager, initChannels will not start it.
     */
    private fun createChannels(): HashMap<Int, RequestManager> {
        val start: HashMap<Int, RequestManager> = HashMap()
        start[CommunicationChannelType.HTTP.communicationChannelId] = VolleyRequestManager()
        return start
    }

    /**
     * prepare runs before the channel lookup, so every request is prepared even when the id is
     * unknown. An unknown id then makes this method return silently, with no error and no
     * queueing. Example: dispatchTo(1, r) prepares r and adds it to the Volley manager, while
     * dispatchTo(2, r) prepares r and then drops it.
     */
    fun <TRequest: ApiRequest> dispatchTo(channelId: Int, request: TRequest){
        request.prepare()
        val channel = channels[channelId] ?: return
        channel.add(request);
    }

    /**
     * Empties the queue of that one channel through cancelAll and leaves every other channel
     * untouched. An id that is not in the map does nothing.
     */
    fun cancel(channelId: Int) {
        val channel = channels[channelId] ?: return
        channel.cancelAll()
    }

    /**
     * The shared client is built on the first instanceOf call, not when the companion loads. That
     * first call may come directly or through initialize, shutdown or
     * RequestFactory.cancelRequests.
     */
    companion object{
        /**
         * The default lazy mode is synchronized, so concurrent first calls to instanceOf still
         * build one client and run its channel start-up once.
         */
        private val instance: Lazy<PostaWebServiceClient> = lazy(::PostaWebServiceClient)
        /**
         * Created together with the companion and independent of the lazy client. RequestFactory
         * has no fields, so this one value serves every caller.
         */
        val requests = RequestFactory()

        /**
         * The first call runs the constructor, which builds and starts the channels; every later
         * call returns that same object.
         */
        fun instanceOf(): PostaWebServiceClient {
            return instance.value
        }

        /**
         * On first use, instanceOf constructs the client, whose init block starts the channels,
         * and initChannels then calls start again on each Volley channel of that same instance. On
         * later calls only this second start runs. Both use the baseUrl captured at construction.
         */
        fun initialize(){
            val value = instanceOf()
            value.initChannels()
        }

        /**
         * Calls stop on every channel in the map, Volley or not. If no client exists yet,
         * instanceOf first builds and starts one, and it is then stopped at once. The map keeps
         * its entries and the lazy instance stays set, so instanceOf keeps returning this client
         * after shutdown; initialize calls start on its Volley channels again.
         */
        fun shutdown(){
            val value = instanceOf()
            value.channels.forEach { channel -> channel.value.stop() }
        }

    }

    /**
     * Each constant's id is the key used by createChannels, dispatchTo and cancel. Ids have to
     * differ, because createChannels stores managers by id and a repeated id would overwrite the
     * earlier entry.
     */
    enum class CommunicationChannelType(val communicationChannelId: Int) {
        /**
         * Id 1 is the only key createChannels fills, and RequestFactory.cancelRequests cancels
         * through it.
         */
        HTTP(1);
    }

    /**
     * One method per API operation, reached as PostaWebServiceClient.requests. Each method passes
     * its arguments unchanged, in the order received, to the constructor of a new LiveData object,
     * so two calls with equal arguments give two distinct objects. Apart from cancelRequests,
     * nothing here touches the client or its channels.
     */
    class RequestFactory{

        /**
         * Payload first and path data second, which is also the order in which they reach
         * GetEphShipmentPaymentLiveData.
         */
        fun getEphShipmentPayment(
            requestBody: GetEphShipmentPaymentPayload,
            pathData: GetEphShipmentPaymentPathData
        ):MutableLiveData<NetworkResourceResult<GetEphShipmentPaymentResultBody>>{
            return GetEphShipmentPaymentLiveData(requestBody,pathData)
        }

        /**
         * Query data comes as its own typed object beside the payload, unlike the methods that
         * take a raw urlParams map.
         */
        fun getEphShipments(
            requestBody: GetEphShipmentsPayload,
            queryData: GetEphShipmentsQueryData
        ): MutableLiveData<NetworkResourceResult<GetEphShipmentsResultBody>> {
            return GetEphShipmentsLiveData(requestBody, queryData)
        }

        /**
         * The path data type is PostOfficeBBoxSlotPathData, singular and without the Get prefix
         * that its payload and result types carry.
         */
        fun getPostOfficeBBoxSlots(
            requestBody: GetPostOfficeBBoxSlotsPayload,
            pathData: PostOfficeBBoxSlotPathData
        ): MutableLiveData<NetworkResourceResult<GetPostOfficeBBoxSlotsResultBody>> {
            return GetPostOfficeBBoxSlotsLiveData(requestBody, pathData)
        }

        /**
         * urlParams is passed on as the same HashMap object the caller supplied; this method makes
         * no copy of it.
         */
        fun getPostOfficeWaitings(
            requestBody: GetPostOfficeWaitingsPayload,
            urlParams: HashMap<String, String>
        ): MutableLiveData<NetworkResourceResult<GetPostOfficeWaitingsResultBody>> {
            return GetPostOfficeWaitingsLiveData(requestBody, urlParams)
        }

        /**
         * Takes only a payload; no path, query or url data goes to the LiveData.
         */
        fun getPostOffices(requestBody: GetPostOfficesPayload): MutableLiveData<NetworkResourceResult<GetPostOfficesResultBody>> {
            return GetPostOfficesLiveData(requestBody)
        }

        fun getResources(requestBody: GetResourcesPayload): MutableLiveData<NetworkResourceResult<GetResourcesResultBody>> {
            return GetResourcesLiveData(requestBody)
        }

        /**
         * Passes the payload with a raw urlParams map rather than a typed path or query object.
         */
        fun getShipment(
            requestBody: GetShipmentPayload,
            urlParams: HashMap<String, String>
        ): MutableLiveData<NetworkResourceResult<GetShipmentResultBody>> {
            return GetShipmentLiveData(requestBody, urlParams)
        }


        /**
         * Same payload-plus-urlParams shape as getShipment, handed on as received.
         */
        fun getParcelChange(requestBody: GetParcelChangePayload, urlParams: HashMap<String, String>): MutableLiveData<NetworkResourceResult<GetParcelChangeResultBody>> {
            return GetParcelChangeLiveData(requestBody, urlParams)
        }


        /**
         * One of two methods that take payload, path data and query data together;
         * getEphShipmentDocument is the other, and both pass them on in that order.
         */
        fun getShipmentDocument(
            requestBody: GetShipmentDocumentPayload,
            pathData: GetShipmentDocumentPathData,
            queryData: GetShipmentDocumentQueryData
        ): MutableLiveData<NetworkResourceResult<GetShipmentDocumentResultBody>> {
            return GetShipmentDocumentLiveData(requestBody, pathData, queryData)
        }

        /**
         * Takes only a payload, with no url data, and returns a new GetShipmentsLiveData.
         */
        fun getShipments(requestBody: GetShipmentsPayload): MutableLiveData<NetworkResourceResult<GetShipmentsResultBody>> {
            return GetShipmentsLiveData(requestBody)
        }

        fun getTicket(requestBody: GetTicketPayload): MutableLiveData<NetworkResourceResult<GetTicketResultBody>> {
            return GetTicketLiveData(requestBody)
        }

        /**
         * Payload-only, like getTicket above; each call yields a new PostAccountAuthLiveData.
         */
        fun postAccountAuth(requestBody: PostAccountAuthPayload): MutableLiveData<NetworkResourceResult<PostAccountAuthResultBody>> {
            return PostAccountAuthLiveData(requestBody)
        }

        /**
         * Search EphShipmentPosts with defined query
         */
        fun searchEphPost(
            requestBody: SearchEphPostPayload,
            queryData: SearchEphPostQueryData
        ): MutableLiveData<NetworkResourceResult<SearchEphPostResultBody>> {
            // Payload first and query data second, forwarded in that order.
            return SearchEphPostLiveData(requestBody, queryData)
        }


        fun sendEphPayment(
            requestBody: SendEphPaymentPayload
        ): MutableLiveData<NetworkResourceResult<SendEphPaymentResultBody>> {
            // Payload-only; no path or query object accompanies the Eph payment.
            return SendEphPaymentLiveData(requestBody)
        }

        fun sendEphShipment(
            requestBody: SendEphShipmentPayload
        ): MutableLiveData<NetworkResourceResult<SendEphShipmentResultBody>> {
            return SendEphShipmentLiveData(requestBody)
        }

        /**
         * Path data comes before the payload here and in the constructor call, the reverse of most
         * methods in this factory. startEphPayment, validateReclamation and getDashboard use the
         * same reversed order, so keep to each signature when calling them.
         */
        fun sendReclamation(
            pathData: SendReclamationPathData,
            requestBody: SendReclamationPayload
        ): MutableLiveData<NetworkResourceResult<SendReclamationResultBody>> {
            return SendReclamationLiveData(pathData, requestBody)
        }

        fun startEphPayment(
            pathData: StartEphShipmentPaymentPathData,
            requestBody: StartEphPaymentPayload
        ): MutableLiveData<NetworkResourceResult<StartEphPaymentResultBody>> {
            // Path data first, then payload, as in sendReclamation.
            return StartEphPaymentLiveData(pathData, requestBody)
        }

        fun submitCustomsProcedure(
            requestBody: SubmitCustomsProcedurePayload,
            urlParams: HashMap<String, String>
        ): MutableLiveData<NetworkResourceResult<SubmitCustomsProcedureResultBody>> {
            // The customs procedure is addressed through a urlParams map, as are
            // createCustomsProcedure and getCustomsProcedure.
            return SubmitCustomsProcedureLiveData(requestBody, urlParams)
        }

        fun updateContact(
            requestBody: UpdateContactPayload,
            pathData: UpdateContactPathData
        ): MutableLiveData<NetworkResourceResult<UpdateContactResultBody>> {
            // Payload first and path data second, unlike the path-first reclamation methods.
            return UpdateContactLiveData(requestBody, pathData)
        }

        fun validateContact(requestBody: ValidateContactPayload): MutableLiveData<NetworkResourceResult<ValidateContactResultBody>> {
            return ValidateContactLiveData(requestBody)
        }

        fun validateEphShipment(requestBody: ValidateEphShipmentPayload): MutableLiveData<NetworkResourceResult<ValidateEphShipmentResultBody>> {
            return ValidateEphShipmentLiveData(requestBody)
        }

        fun validateReclamation(
            pathData: ValidateReclamationPathData,
            requestBody: ValidateReclamationPayload
        ): MutableLiveData<NetworkResourceResult<ValidateReclamationResultBody>> {
            // Path-first order, matching sendReclamation, so both reclamation calls take their
            // arguments the same way.
            return ValidateReclamationLiveData(pathData, requestBody)
        }

        /**
         * The method and result type are spelled Autotrack, while the payload type is spelled
         * VerifyAutoTrackPayload, with a capital T.
         */
        fun verifyAutotrack(requestBody: VerifyAutoTrackPayload): MutableLiveData<NetworkResourceResult<VerifyAutotrackResultBody>> {
            return VerifyAutotrackLiveData(requestBody)
        }

        /**
         * Takes a payload with a urlParams map, both passed on as received; verifyEmail below has
         * the same shape.
         */
        fun verifyCode(requestBody: VerifyCodePayload, urlParams: HashMap<String, String>): MutableLiveData<NetworkResourceResult<VerifyCodeResultBody>> {
            return VerifyCodeLiveData(requestBody, urlParams)
        }

        fun verifyEmail(requestBody: VerifyEmailPayload, urlParams: HashMap<String, String>): MutableLiveData<NetworkResourceResult<VerifyEmailResultBody>> {
            return VerifyEmailLiveData(requestBody, urlParams)
        }

        /**
         * The payload type is AddAutoTrackPayload, but the result type is AddAutotrackResultBody.
         */
        fun addAutotrack(requestBody: AddAutoTrackPayload): MutableLiveData<NetworkResourceResult<AddAutotrackResultBody>> {
            return AddAutotrackLiveData(requestBody)
        }

        fun addShipment(requestBody: AddShipmentPayload): MutableLiveData<NetworkResourceResult<AddShipmentResultBody>> {
            return AddShipmentLiveData(requestBody)
        }

        fun addParcelChange(
            requestBody: AddParcelChangePayload,
            urlParams: HashMap<String, String>
        ): MutableLiveData<NetworkResourceResult<AddParcelChangeResultBody>> {
            // The payload and urlParams map are handed on in the order received, as in
            // getParcelChange.
            return AddParcelChangeLiveData(requestBody, urlParams)
        }

        /**
         * The only factory method that returns nothing and acts on the client. It fetches the
         * shared instance, building and starting it if none exists yet, and then cancels every
         * request on the HTTP channel, id 1. Requests on any other channel are left alone.
         */
        fun cancelRequests(){
            instanceOf().cancel(PostaWebServiceClient.CommunicationChannelType.HTTP.communicationChannelId)
        }

        fun changeAccount(requestBody: ChangeAccountPayload): MutableLiveData<NetworkResourceResult<ChangeAccountResultBody>> {
            return ChangeAccountLiveData(requestBody)
        }

        fun changeShipment(requestBody: ChangeShipmentPayload, urlParams: HashMap<String, String>): MutableLiveData<NetworkResourceResult<ChangeShipmentResultBody>> {
            // Payload with urlParams; each call builds a new ChangeShipmentLiveData.
            return ChangeShipmentLiveData(requestBody, urlParams);
        }

        fun createAccount(requestBody: CreateAccountPayload): MutableLiveData<NetworkResourceResult<CreateAccountResultBody>> {
            return CreateAccountLiveData(requestBody)
        }

        fun createContact(requestBody: CreateContactPayload): MutableLiveData<NetworkResourceResult<CreateContactResultBody>> {
            return CreateContactLiveData(requestBody)
        }

        fun createCustomsProcedure(requestBody: CreateCustomsProcedurePayload, urlParams: HashMap<String, String>): MutableLiveData<NetworkResourceResult<CreateCustomsProcedureResultBody>> {
            // Payload and urlParams, following the same pattern as the other customs procedure
            // calls.
            return CreateCustomsProcedureLiveData(requestBody, urlParams)
        }

        fun createTicket(requestBody: CreateTicketPayload): MutableLiveData<NetworkResourceResult<CreateTicketResultBody>> {
            return CreateTicketLiveData(requestBody)
        }

        fun deleteAccountAuth(requestBody: DeleteAccountAuthPayload): MutableLiveData<NetworkResourceResult<DeleteAccountAuthResultBody>> {
            return DeleteAccountAuthLiveData(requestBody)
        }

        fun deleteAutotrack(requestBody: DeleteAutotrackPayload, urlParams: HashMap<String, String>): MutableLiveData<NetworkResourceResult<DeleteAutotrackResultBody>> {
            // Unlike addAutotrack and getAutotrack, which take only a payload, this delete also
            // takes a urlParams map.
            return DeleteAutotrackLiveData(requestBody, urlParams)
        }

        fun deleteChanges(requestBody: DeleteChangesPayload): MutableLiveData<NetworkResourceResult<DeleteChangesResultBody>> {
            return DeleteChangesLiveData(requestBody)
        }

        fun deleteContact(requestBody: DeleteContactPayload, pathData: DeleteContactPathData): MutableLiveData<NetworkResourceResult<DeleteContactResultBody>> {
            // Payload first and a typed DeleteContactPathData second, matching updateContact and
            // getContact.
            return DeleteContactLiveData(requestBody, pathData)
        }

        fun deleteShipment(requestBody: DeleteShipmentPayload, urlParams: HashMap<String, String>): MutableLiveData<NetworkResourceResult<DeleteShipmentResultBody>> {
            // deleteShipment takes a urlParams map, while addShipment takes only a payload.
            return DeleteShipmentLiveData(requestBody, urlParams)
        }

        fun deleteTicket(requestBody: DeleteTicketPayload): MutableLiveData<NetworkResourceResult<DeleteTicketResultBody>> {
            return DeleteTicketLiveData(requestBody)
        }

        fun getAccount(requestBody: GetAccountPayload): MutableLiveData<NetworkResourceResult<GetAccountResultBody>> {

            // Payload-only; the account is chosen by whatever the payload carries.
            return GetAccountLiveData(requestBody)
        }

        fun getAccountAuth(requestBody: GetAccountAuthPayload): MutableLiveData<NetworkResourceResult<GetAccountAuthResultBody>> {
            return GetAccountAuthLiveData(requestBody)
        }

        fun getAddresses(requestBody: GetAddressesPayload): MutableLiveData<NetworkResourceResult<GetAddressesResultBody>> {
            return GetAddressesLiveData(requestBody)
        }

        fun getAutotrack(requestBody: GetAutotrackPayload): MutableLiveData<NetworkResourceResult<GetAutoTrackResultBody>> {
            return GetAutotrackLiveData(requestBody)
        }

        /**
         * Payload and path data are forwarded in that order, as in updateContact and
         * deleteContact.
         */
        fun getContact(requestBody: GetContactPayload, pathData: GetContactPathData): MutableLiveData<NetworkResourceResult<GetContactResultBody>> {
            return GetContactLiveData(requestBody, pathData)
        }

        fun getContacts(requestBody: GetContactsPayload, queryData: GetContactsQueryData): MutableLiveData<NetworkResourceResult<GetContactsResultBody>> {
            // Query data sits beside the payload as a typed object, as in getEphShipments.
            return GetContactsLiveData(requestBody, queryData)
        }

        fun getCustomsProcedure(requestBody: GetCustomsProcedurePayload, urlParams: HashMap<String, String>): MutableLiveData<NetworkResourceResult<GetCustomsProcedureResultBody>> {
            return GetCustomsProcedureLiveData(requestBody, urlParams)
        }

        fun getDashboard(pathData: GetDashboardPathData, requestBody: GetDashboardPayload): MutableLiveData<NetworkResourceResult<GetDashboardResultBody>> {
            // Path data first, then payload, the same reversed order as sendReclamation.
            return GetDashboardLiveData(pathData, requestBody)
        }

        fun getEphShipment(
            requestBody: GetEphShipmentPayload,
            pathData: GetEphShipmentPathData
        ): MutableLiveData<NetworkResourceResult<GetEphShipmentResultBody>> {
            // Payload first, then path data, unlike the path-first startEphPayment.
            return GetEphShipmentLiveData(requestBody, pathData)
        }


        fun getEphShipmentDocument(
            requestBody: GetEphShipmentDocumentPayload,
            pathData: GetEphShipmentDocumentPathData,
            queryData: GetEphShipmentDocumentQueryData
        ): MutableLiveData<NetworkResourceResult<GetEphShipmentDocumentResultBody>> {
            // All three inputs reach GetEphShipmentDocumentLiveData in the order received:
            // payload, path data, query data.
            return GetEphShipmentDocumentLiveData(requestBody, pathData, queryData)
        }
    }
}
