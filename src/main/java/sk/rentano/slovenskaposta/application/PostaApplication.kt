/*
 * Acts as the process-wide hub: it serves as the Application, observes the process lifecycle and
 * receives multipart upload progress. Application.onCreate registers the process observer, keeps
 * the three repository results observed and starts OneSignal. The process ON_CREATE callback then
 * sets the static instance and starts the database, geofencing, resources and web client. On every
 * process ON_RESUME, the current user model decides whether post offices, resources and account
 * are loaded. The companion holds shared LiveData and, on an unauthorized response, wipes stored
 * data and restarts the app.
 */
package sk.rentano.slovenskaposta.application

import android.app.Application
import android.content.Intent
import android.content.res.Configuration
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ProcessLifecycleOwner
import app.base.BaseActivity
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.onesignal.OneSignal
import java.util.Date
import kotlin.system.exitProcess
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.startup.AccountMigration
import app.startup.PermissionStatusChecker
import app.requests.AccountTasks
import app.requests.PostOfficeRequests
import app.requests.ResourcesRequests
import app.requests.ShipmentRequests
import request.MultipartRequest
import network.resource.NetworkBoundResource
import sk.rentano.slovenskaposta.data.models.Resources
import sk.rentano.slovenskaposta.data.payloads.GetAccountPayload
import sk.rentano.slovenskaposta.data.payloads.GetPostOfficesPayload
import sk.rentano.slovenskaposta.data.payloads.GetResourcesPayload
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.GetAccountResultBody
import sk.rentano.slovenskaposta.data.resultBodies.GetPostOfficesResultBody
import sk.rentano.slovenskaposta.data.resultBodies.GetResourcesResultBody
import sk.rentano.slovenskaposta.database.ApplicationDatabaseProvider
import sk.rentano.slovenskaposta.database.models.UserModel
import sk.rentano.slovenskaposta.dialogs.overlayProgressAlert.OverlayProgressDialogAction
import sk.rentano.slovenskaposta.dialogs.progress.ProgressDialogData
import sk.rentano.slovenskaposta.helpers.applyLocale
import sk.rentano.slovenskaposta.helpers.PreferenceHelper.clearPreferences
import sk.rentano.slovenskaposta.helpers.PreferenceHelper.getLongPreference
import sk.rentano.slovenskaposta.helpers.observeOnce
import sk.rentano.slovenskaposta.location.geoFencing.GeofencingManager
import sk.rentano.slovenskaposta.managers.DocumentManager
import sk.rentano.slovenskaposta.network.PostaWebServiceClient
import sk.rentano.slovenskaposta.network.notifications.ShipmentNotificationHandler
import sk.rentano.slovenskaposta.screens.welcome.activity.WelcomeActivity

class PostaApplication : Application(), DefaultLifecycleObserver, MultipartRequest.ProgressListener {

    companion object {
        /**
         * Assigned in the process ON_CREATE callback, not in Application.onCreate, so any access
         * before that callback throws UninitializedPropertyAccessException.
         */
        lateinit var instance: PostaApplication
            private set
        lateinit var geofencingManager: GeofencingManager
            private set

        /**
         * Only this class can replace the LiveData; refreshResources fills it through postValue.
         */
        var resourcesLiveData: MutableLiveData<Resources?> = MutableLiveData()
            private set

        val messageLiveData = MutableLiveData<String>()

        val resources: Resources?
            get() {
                return resourcesLiveData.value
            }

        val authProvider by lazy { AccountMigration }
        val documentManager by lazy { DocumentManager }
        val sessionProvider by lazy { PermissionStatusChecker }

        /**
         * With a user that has an apiKey and is logged in, all three repositories load, subject to
         * the post-office time check. With an apiKey but no login, the account load is skipped.
         * With no apiKey or no user, only post offices can load.
         */
        private fun handleUserModel(application: PostaApplication, userModel: UserModel?) {
            if (userModel == null) {
                // Without a user, post offices load only while getServiceUnavailableActivity
                // returns non-null.
                if (BaseActivity.getServiceUnavailableActivity() != null) {
                    application.postOfficesRepository.load(GetPostOfficesPayload())
                }
                return
            }

            application.run {
                if (userModel.apiKey != null) {
                    // Post offices are refreshed at most every 30 seconds
                    if (Date().time - getLongPreference("LAST_GET_POST_OFFICES", this) > 30 * 1000) {
                        postOfficesRepository.load(GetPostOfficesPayload())
                    }
                    // Resources reload on every call, with no time check.
                    resourcesRepository.load(GetResourcesPayload())
                    if (userModel.isUserLoggedIn()) {
                        accountRepository.load(GetAccountPayload())
                    }
                } else {
                    if (BaseActivity.getServiceUnavailableActivity() != null) {
                        postOfficesRepository.load(GetPostOfficesPayload())
                    }
                }
            }
        }

        fun onNetworkUnauthorizedResponse() {
            // Each call opens a new scope on the main thread, not tied to any lifecycle. The steps
            // run in order, so the data is cleared before the restart.
            CoroutineScope(Dispatchers.Main).launch {
                clearPreferences(instance)
                AccountTasks.clearDatabase()
                ShipmentRequests.clearShipments()
                restartApplication()
            }
        }

        // Opens the welcome screen in a fresh task and terminates the current process.
        private fun restartApplication() {
            val intent = Intent(instance, WelcomeActivity::class.java)
            // NEW_TASK is required to start an activity from the application context; CLEAR_TASK
            // drops the existing activity stack.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            instance.startActivity(intent)
            // Ending the process right after the start request means the companion's static state
            // is not carried into the restarted app.
            exitProcess(0)
        }

        fun logEvent(reason: String) {
            // Sends the event name with no parameters.
            FirebaseAnalytics.getInstance(this.instance).logEvent(reason, null)
        }

        fun logCrash(message: String) {
            // Wraps the message in a Throwable so it is recorded as a non-fatal exception with the
            // stack trace from this call.
            FirebaseCrashlytics.getInstance().recordException(Throwable(message))
        }
    }

    /**
     * These are private instance fields; the companion reaches them through the application passed
     * to handleUserModel.
     */
    private val postOfficesRepository: NetworkBoundResource<NetworkResourceResult<GetPostOfficesResultBody>, GetPostOfficesPayload> =
        PostOfficeRequests.getPostOffices()
    private val resourcesRepository: NetworkBoundResource<NetworkResourceResult<GetResourcesResultBody>, GetResourcesPayload> =
        ResourcesRequests.getResourcesRequest()
    private val accountRepository: NetworkBoundResource<NetworkResourceResult<GetAccountResultBody>, GetAccountPayload> =
        AccountTasks.createGetAccountTask()

    private val progressDialogData = MutableLiveData<ProgressDialogData?>()
    private val overlayProgressAction = MutableLiveData<OverlayProgressDialogAction>()

    /**
     * Returns the mutable object itself, so callers can post to it as well as observe it.
     */
    val overlayProgressActionData: MutableLiveData<OverlayProgressDialogAction>
        get() = overlayProgressAction

    val progressDialogDataLiveData: MutableLiveData<ProgressDialogData?>
        get() = progressDialogData

    // MultipartRequest.ProgressListener Implementation
    override fun onProgress(progress: Int) {
        // postValue allows calls from any thread; rapid updates can merge, so observers may see
        // only the latest progress.
        progressDialogData.postValue(
            ProgressDialogData(
                progress
            )
        )
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Reapplies the app locale after each configuration change.
        applyLocale(baseContext)
    }

    fun refreshResources() {
        // loadResources runs on the calling thread; postValue hands the result to observers on the
        // main thread.
        resourcesLiveData.postValue(ResourcesRequests.loadResources(this))
    }

    // Application Initialization
    override fun onCreate(owner: LifecycleOwner) {
        super<DefaultLifecycleObserver>.onCreate(owner)
        instance = this
        ApplicationDatabaseProvider.init()

        // Geofencing
        geofencingManager = GeofencingManager(this)
        // Resources
        refreshResources()
        PostaWebServiceClient.initialize()
    }

    override fun onCreate() {
        super<Application>.onCreate()
        // Adding the observer here makes ProcessLifecycleOwner replay ON_CREATE, which runs the
        // initialization above.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
        // Empty observers keep each result LiveData active for the whole process, even when no
        // screen observes it.
        postOfficesRepository.result.observe(ProcessLifecycleOwner.get()) { }
        resourcesRepository.result.observe(ProcessLifecycleOwner.get()) { }
        accountRepository.result.observe(ProcessLifecycleOwner.get()) { }
        // OneSignal Init
        initOneSignal()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Undoes the observer registrations from onCreate and shuts down the web client.
        documentManager.clearCache()
        postOfficesRepository.result.removeObservers(ProcessLifecycleOwner.get())
        resourcesRepository.result.removeObservers(ProcessLifecycleOwner.get())
        accountRepository.result.removeObservers(ProcessLifecycleOwner.get())
        PostaWebServiceClient.shutdown()
        super.onDestroy(owner)
    }

    private fun initOneSignal() {
        OneSignal.initWithContext(this)

        OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID")

        // Notification opens are handled with the application as context.
        OneSignal.setNotificationOpenedHandler(ShipmentNotificationHandler(this))
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Every return of the process to the foreground triggers a new user check.
        observeUserModel(owner)
    }

    private fun observeUserModel(owner: LifecycleOwner) {
        // Each resume adds a new observation of the user and passes the result to handleUserModel.
        AccountTasks.observeUser().observeOnce(owner) {
            handleUserModel(this, it)
        }
    }
}
