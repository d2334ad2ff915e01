/*
 * Builds request tasks for account operations: each create function returns a new subclass of
 * NetworkBoundResource whose createCall sends the inherited payload to one PostaWebServiceClient
 * request. Three tasks write the returned account into the ApplicationDatabaseProvider database
 * through saveAccount: GetAccountTask, CreateAccountTask and PostAccountAuthTask. The other tasks
 * keep nothing locally. observeUser and currentUser read the user from that same database, as a
 * stream and as a single read.
 */
package app.requests

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import network.resource.NetworkBoundResource
import sk.rentano.slovenskaposta.application.PostaApplication
import sk.rentano.slovenskaposta.data.payloads.ChangeAccountPayload
import sk.rentano.slovenskaposta.data.payloads.CreateAccountPayload
import sk.rentano.slovenskaposta.data.payloads.DeleteAccountAuthPayload
import sk.rentano.slovenskaposta.data.payloads.GetAccountAuthPayload
import sk.rentano.slovenskaposta.data.payloads.GetAccountPayload
import sk.rentano.slovenskaposta.data.payloads.PostAccountAuthPayload
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.AccountResultBody
import sk.rentano.slovenskaposta.data.resultBodies.ChangeAccountResultBody
import sk.rentano.slovenskaposta.data.resultBodies.CreateAccountResultBody
import sk.rentano.slovenskaposta.data.resultBodies.DeleteAccountAuthResultBody
import sk.rentano.slovenskaposta.data.resultBodies.GetAccountAuthResultBody
import sk.rentano.slovenskaposta.data.resultBodies.GetAccountResultBody
import sk.rentano.slovenskaposta.data.resultBodies.PostAccountAuthResultBody
import sk.rentano.slovenskaposta.database.ApplicationDatabaseProvider
import sk.rentano.slovenskaposta.database.models.UserModel
import sk.rentano.slovenskaposta.helpers.PreferenceHelper
import sk.rentano.slovenskaposta.network.PostaWebServiceClient

/**
 * Holds no state; every member sits in the companion object, so callers use
 * AccountTasks.createGetAccountTask() and the like without an instance.
 */
class AccountTasks() {
    companion object AccountTasksHelpers {
        /**
         * A new task per call, so payloads set by separate callers never share one object.
         */
        fun createGetAccountTask(): NetworkBoundResource<NetworkResourceResult<GetAccountResultBody>, GetAccountPayload> {
            return GetAccountTask()
        }

        fun createDeleteAccountAuthTask(): NetworkBoundResource<NetworkResourceResult<DeleteAccountAuthResultBody>, DeleteAccountAuthPayload> {
            return DeleteAccountAuthTask()
        }

        fun createPostAccountAuthTask(): NetworkBoundResource<NetworkResourceResult<PostAccountAuthResultBody>, PostAccountAuthPayload> {
            return PostAccountAuthTask()
        }

        fun createGetAccountAuthTask(): NetworkBoundResource<NetworkResourceResult<GetAccountAuthResultBody>, GetAccountAuthPayload> {
            return GetAccountAuthTask()
        }

        fun createCreateAccountTask(): NetworkBoundResource<NetworkResourceResult<CreateAccountResultBody>, CreateAccountPayload> {
            return CreateAccountTask()
        }

        fun createChangeAccountTask(): NetworkBoundResource<NetworkResourceResult<ChangeAccountResultBody>, ChangeAccountPayload> {
            return ChangeAccountTask()
        }

        /**
         * Gives a LiveData that observers can follow, unlike currentUser, which returns a single
         * snapshot.
         */
        fun observeUser(): LiveData<UserModel?> {
            return ApplicationDatabaseProvider.database.getUserLiveData()
        }

        /**
         * Nullable result: callers must handle the case where the database holds no user.
         */
        fun currentUser(): UserModel? {
            return ApplicationDatabaseProvider.database.getUser()
        }

        /////////////////////////////////////////////////////////////////
        ///////////////////////    ALL CLASSES     //////////////////////
        /////////////////////////////////////////////////////////////////
        class GetAccountAuthTask :
            NetworkBoundResource<NetworkResourceResult<GetAccountAuthResultBody>, GetAccountAuthPayload>() {
            /**
             * Stores nothing locally; the auth lookup result is not written to the database or to
             * preferences.
             */
            override fun saveCallResult(data: NetworkResourceResult<GetAccountAuthResultBody>) {}
            /**
             * Runs on each load, so each call invokes the service method again with the payload
             * current at that moment.
             */
            override fun createCall(): MutableLiveData<NetworkResourceResult<GetAccountAuthResultBody>> =
                PostaWebServiceClient.requests.getAccountAuth(payload)
        }

        class GetAccountTask :
            NetworkBoundResource<NetworkResourceResult<GetAccountResultBody>, GetAccountPayload>() {
            /**
             * Saves on any success, including a not-modified one, unlike CreateAccountTask and
             * PostAccountAuthTask, which skip isNotModified results.
             */
            override fun saveCallResult(data: NetworkResourceResult<GetAccountResultBody>) {
                if (data.isSuccess) {
                    // Either the body or its account may be null; then nothing is written and the
                    // stored account stays as it was.
                    val accountFromResult = data.data?.account
                    if (accountFromResult != null) {
                        AccountTasks.saveAccount(accountFromResult)
                    }
                }
            }

            override fun createCall(): MutableLiveData<NetworkResourceResult<GetAccountResultBody>> =
                PostaWebServiceClient.requests.getAccount(payload)
        }

        class DeleteAccountAuthTask :
            NetworkBoundResource<NetworkResourceResult<DeleteAccountAuthResultBody>, DeleteAccountAuthPayload>() {
            /**
             * Leaves the local database and preferences untouched; this task neither calls
             * clearDatabase nor clears preferences.
             */
            override fun saveCallResult(data: NetworkResourceResult<DeleteAccountAuthResultBody>) {}
            override fun createCall(): MutableLiveData<NetworkResourceResult<DeleteAccountAuthResultBody>> =
                PostaWebServiceClient.requests.deleteAccountAuth(payload)
        }

        class CreateAccountTask :
            NetworkBoundResource<NetworkResourceResult<CreateAccountResultBody>, CreateAccountPayload>() {
            override fun saveCallResult(data: NetworkResourceResult<CreateAccountResultBody>) {
                // Both flags matter: a success with isNotModified true writes nothing, and so does
                // any failure.
                if (data.isSuccess && !data.isNotModified) {
                    val accountFromResult = data.data?.account
                    if (accountFromResult != null) {
                        AccountTasks.saveAccount(accountFromResult)
                    }
                }
            }

            override fun createCall(): MutableLiveData<NetworkResourceResult<CreateAccountResultBody>> =
                PostaWebServiceClient.requests.createAccount(payload)
        }

        class ChangeAccountTask :
            NetworkBoundResource<NetworkResourceResult<ChangeAccountResultBody>, ChangeAccountPayload>() {
            /**
             * Nothing is saved, so the stored account keeps its old values after a change until a
             * later save.
             */
            override fun saveCallResult(data: NetworkResourceResult<ChangeAccountResultBody>) {}

            override fun createCall(): MutableLiveData<NetworkResourceResult<ChangeAccountResultBody>> =
                PostaWebServiceClient.requests.changeAccount(payload)
        }

        class PostAccountAuthTask :
            NetworkBoundResource<NetworkResourceResult<PostAccountAuthResultBody>, PostAccountAuthPayload>() {
            override fun saveCallResult(data: NetworkResourceResult<PostAccountAuthResultBody>) {
                // Same gate as CreateAccountTask: only a fresh success with a non-null account
                // reaches the preference reset below.
                if (data.isSuccess && !data.isNotModified) {
                    val accountFromResult = data.data?.account
                    if (accountFromResult != null) {
                        // Preferences are cleared only after a non-null account has come back, so
                        // failed or not-modified responses leave them intact.
                        val application = PostaApplication.instance
                        // Runs before saveAccount, so the new account is stored after the old
                        // preferences are gone.
                        PreferenceHelper.clearPreferences(application)
                        AccountTasks.saveAccount(accountFromResult)
                    }
                }
            }

            override fun createCall(): MutableLiveData<NetworkResourceResult<PostAccountAuthResultBody>> =
                PostaWebServiceClient.requests.postAccountAuth(payload)
        }

        //////////////////////////////////////////////////////////
        ////////////////   HELPER FUNCTIONS    ///////////////////
        //////////////////////////////////////////////////////////
        fun saveAccount(accountFromResult: AccountResultBody) {
            // The single write path shared by GetAccountTask, CreateAccountTask and
            // PostAccountAuthTask.
            ApplicationDatabaseProvider.database.insertAccount(accountFromResult)
        }

        fun clearDatabase() {
            // Removes everything through deleteAll; no task in this class calls it.
            ApplicationDatabaseProvider.database.deleteAll()
        }
    }
}
