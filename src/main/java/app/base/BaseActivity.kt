/*
 * Base activity that nests each screen's binding inside a shared coordinator frame and routes back
 * presses, intent extras and launcher registration to subclass hooks. It also watches an
 * application-wide message stream to switch to or away from a service-unavailable screen. onCreate
 * inflates the subclass binding and nests it in the frame, then runs parameters, launchers, the
 * nav controller lookup and onBindingReady, in that order. Each activity observes
 * PostaApplication.messageLiveData only between onStart and onStop. The companion keeps
 * process-wide state about the unavailable screen, and that state decides what a new message
 * triggers.
 */
package app.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.AndroidViewModel
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBinding
import androidutil.getHalfScreenHeight
import app.ui.binding.CoordinatorFrameBinding
import kotlin.system.exitProcess
import sk.rentano.slovenskaposta.application.PostaApplication
import sk.rentano.slovenskaposta.helpers.applyLocale
import sk.rentano.slovenskaposta.screens.serviceUnavailable.activity.ServiceUnavailableActivity
import sk.rentano.slovenskaposta.screens.welcome.activity.WelcomeActivity

abstract class BaseActivity<
        PARAMETERS: ExtrasCallback,
        BINDING: ViewBinding,
        VIEW_MODEL : AndroidViewModel,
        REQUEST_LAUNCHERS : ActionCallback>: AppCompatActivity() {

    companion object {
        /**
         * Held in the companion, so one value is shared by every activity in the process.
         */
        private var serviceUnavailableShown = false
        fun isServiceUnavailableShown(): Boolean = serviceUnavailableShown
        fun getServiceUnavailableActivity() = serviceUnavailableActivity
        fun setServiceUnavailableShown(shown: Boolean) {
            serviceUnavailableShown = shown
        }
        fun setServiceUnavailableActivity(value: ServiceUnavailableActivity?) {
            serviceUnavailableActivity = value
        }

        /**
         * When non-null, handleServiceState treats the unavailable screen as already showing.
         */
        private var serviceUnavailableActivity: ServiceUnavailableActivity? = null

        /**
         * A null message does nothing. With no unavailable screen registered, non-empty HTML opens
         * ServiceUnavailableActivity with it and finishes the caller. With one registered, an
         * empty string restarts the app. The other two combinations are ignored, for example
         * non-empty HTML while the screen is registered.
         */
        private fun handleServiceState(activity: BaseActivity<*, *, *, *>, data: String?) {
            data?.let { html ->
                if (serviceUnavailableActivity == null && html.isNotEmpty()){
                    val intent = Intent(activity, ServiceUnavailableActivity::class.java)
                    intent.putExtra("HTML_DATA_INTENT", html)
                    activity.startActivity(intent)
                    activity.finish()
                }else if (serviceUnavailableActivity != null && html.isEmpty()){
                    activity.restartToWelcome()
                }
            }
        }
    }

    protected lateinit var binding: BINDING
    private lateinit var baseActivityBinding: CoordinatorFrameBinding
    var navController: NavController? = null
        private set

    /**
     * Enabled from creation, so every system back press reaches onBackPressedAction instead of the
     * default handling.
     */
    private val backPressedCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            onBackPressedAction()
        }
    }

    val displayScale: Double
        get() = getHalfScreenHeight()

    fun removeServiceObserver() {
        PostaApplication.messageLiveData.removeObservers(this)
    }

    override fun attachBaseContext(newBase: Context?) {
        newBase?.let { applyLocale(it) }
        super.attachBaseContext(newBase)
    }

    protected abstract fun inflateBinding(inflater: LayoutInflater): BINDING
    protected abstract fun getNavHostId(): Int?
    protected abstract fun onBackPressedAction()
    protected open fun getParameters(): PARAMETERS? = null
    protected open fun getRequestLaunchers(): REQUEST_LAUNCHERS? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        shouldUseBaseLayout()
        val baseBinding = inflateBinding(layoutInflater)
        baseActivityBinding = CoordinatorFrameBinding.inflate(layoutInflater)
        // The base frame becomes the content view and the subclass root is added inside its
        // frameLayout, so binding.root is always a child of the shared frame.
        setContentView(baseActivityBinding.root)
        this.binding = baseBinding
        baseActivityBinding.frameLayout.addView(binding.root)
        onBackPressedDispatcher.addCallback(this, backPressedCallback)

        // Extras reach getParameters() only when the launching intent carried a bundle; both hooks
        // do nothing with the default null returns.
        passIntentParameters()
        initRequestLaunchers()

        // Initialize NavController
        val navHostId = getNavHostId()
        if (navHostId != null){
            // getNavHostId must name a NavHostFragment already in the fragment manager; a missing
            // fragment or a fragment of another type makes this cast throw.
            val navHostFragment = supportFragmentManager.findFragmentById(navHostId) as NavHostFragment
            navController = navHostFragment.navController
        }

        onBindingReady(binding)
    }

    override fun onStart() {
        super.onStart()
        // LiveData gives a newly added observer its latest value, if one was set, so each start
        // re-checks the service state even without a new message.
        PostaApplication.Companion.messageLiveData.observe(this) { data ->
            handleServiceState(this, data)
        }
    }

    override fun onStop() {
        super.onStop()
        // Removes every observer this activity owns on messageLiveData, not just the one added
        // in onStart.
        removeServiceObserver()
    }

    protected open fun shouldUseBaseLayout(): Boolean = false

    // Optional hook for subclasses to get binding ready when needed
    protected open fun onBindingReady(binding: BINDING) {
        // Default implementation does nothing
    }

    private fun passIntentParameters(){
        intent.extras?.let { bundle ->
            getParameters()?.onExtrasReceived(bundle)
        }
    }

    private fun initRequestLaunchers(){
        getRequestLaunchers()?.registerLaunchers()
    }

    protected fun restartToWelcome(){
        val intent = Intent(this, WelcomeActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        // finishAffinity closes this task's activities and exitProcess then ends the process, so
        // nothing after this runs and the companion state starts fresh in the next process.
        finishAffinity()
        exitProcess(0)
    }
}
