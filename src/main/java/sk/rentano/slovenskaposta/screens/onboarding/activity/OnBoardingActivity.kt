/*
 * Hosts the onboarding flow in one fragment container and sets its navigation graph once the
 * binding is ready. The onboarding type arrives through extras, and ExtrasListener stores it in
 * the type view model. When openNextScreen runs, it saves that type to preferences, starts the
 * main screen and finishes. A back press only closes the activity.
 */
package sk.rentano.slovenskaposta.screens.onboarding.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import androidx.lifecycle.AndroidViewModel
import androidx.viewbinding.ViewBinding
import app.base.ActionCallback
import app.base.BaseActivity
import app.base.ExtrasCallback
import app.ui.binding.FragmentHostBinding2
import app.onboarding.OnboardingTypeViewModel
import onboardingviewmodel.OnboardingPrimaryViewModel
import sk.rentano.slovenskaposta.R
import sk.rentano.slovenskaposta.helpers.PreferenceHelper
import sk.rentano.slovenskaposta.helpers.SerializableExtras
import sk.rentano.slovenskaposta.helpers.StatusBarHelper
import sk.rentano.slovenskaposta.screens.main.MainActivity
import sk.rentano.slovenskaposta.screens.onboarding.fragments.onBoarding.OnBoardingView
import sk.rentano.slovenskaposta.screens.onboarding.models.OnboardingType

class OnBoardingActivity : BaseActivity<OnBoardingActivity.ExtrasListener, ViewBinding, AndroidViewModel, ActionCallback>(), OnBoardingView {

    private val primaryViewModel: OnboardingPrimaryViewModel by viewModels { OnboardingPrimaryViewModel.Factory(this) }
    private val typeViewModel: OnboardingTypeViewModel by viewModels { OnboardingTypeViewModel.Factory(this) }

    override fun onBackPressedAction() = finish()

    override fun openNextScreen() {
        // If no type was received through extras, nothing happens: no preference is written and
        // the activity stays open.
        typeViewModel.type?.let { type ->
            PreferenceHelper.putObjectPreference("ON_BOARDING_TYPE_SHARED_PREFERENCES_KEY", type, this, false)
            with(Intent(this, MainActivity::class.java)) {
                startActivity(this)
            }
            // Finishing after startActivity takes onboarding off the back stack, so going back
            // from the main screen does not return here.
            finish()
        }
    }

    override fun inflateBinding(layoutInflater: LayoutInflater): FragmentHostBinding2 {
        return FragmentHostBinding2.inflate(layoutInflater)
    }

    override fun getNavHostId(): Int? {
        return R.id.fragmentContainer
    }

    override fun onOnboardingFinished(){
        // This path differs from openNextScreen: it restarts to the welcome screen through the
        // base class, without saving a type or opening MainActivity.
        super.restartToWelcome()
    }

    override fun getParameters(): ExtrasListener = ExtrasListener()

    protected fun setupBinding(binding: FragmentHostBinding2) {
        StatusBarHelper.setStatusBarColor(this, R.color.backgroundLayerThree)
    }

    inner class ExtrasListener: ExtrasCallback{
        override fun onExtrasReceived(extras: Bundle) {
            // openNextScreen only acts on a non-null type, so this must run before openNextScreen
            // is called.
            typeViewModel.type =
                SerializableExtras.getBundleSerializable(
                    extras, "ON_BOARDING_TYPE__EXTRAS_KEY", OnboardingType::class.java
                )
        }
    }

    override fun onBindingReady(binding: ViewBinding) {
        // The cast holds because inflateBinding always returns a FragmentHostBinding2.
        setupBinding(binding as FragmentHostBinding2)
        // The graph is set after setupBinding; if navController is null, the safe call skips it
        // and no graph is set.
        navController?.setGraph(R.xml.nav_onboarding)
    }

    companion object
}
