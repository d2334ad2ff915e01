package sk.rentano.slovenskaposta.screens.serviceUnavailable.activity

import android.os.Bundle
import android.view.LayoutInflater

import androidx.activity.viewModels

import activitymodels.ServiceUnavailableViewModel

import androidx.lifecycle.AndroidViewModel
import app.base.ActionCallback
import app.base.BaseActivity
import app.base.ExtrasCallback

import app.ui.binding.FragmentContainerBinding

import sk.rentano.slovenskaposta.R
import sk.rentano.slovenskaposta.screens.serviceUnavailable.fragments.serviceUnavailable.ServiceUnavailableView

/**
 * Aktivita, ktorá slúži ako špeciálna obrazovka pri nedostupnosti služby.
 *
 * Vlastnosti:
 * - Pri návrate tlačidlom späť zavrie celú aplikáciu
 * - Slúži na zobrazenie HTML obsahu z Intent extras
 */
class ServiceUnavailableActivity : BaseActivity<ServiceUnavailableActivity.ExtrasReceiver, FragmentContainerBinding, AndroidViewModel, ActionCallback>(), ServiceUnavailableView {

    // Spravuje ViewModel (obsah chyby)
    protected val viewModel: ServiceUnavailableViewModel by viewModels {
        ServiceUnavailableViewModel.Factory(this)
    }

    /**
     * A new receiver is created on every read of this property.
     */
    override fun getParameters(): ExtrasReceiver
        = ExtrasReceiver()

    override fun getNavHostId(): Int?
        = R.id.navHostFragment

    override fun getMessage(): String? = viewModel.html

    // Inflácia ViewBindingu
    override fun inflateBinding(layoutInflater: LayoutInflater): FragmentContainerBinding =
        FragmentContainerBinding.inflate(layoutInflater)

    /**
     * Nastavenie UI pri zobrazení chybovej obrazovky
     */
    override fun onBindingReady(binding: FragmentContainerBinding) {
        setServiceUnavailableShown(true)
        // Nastavenie tejto aktivity ako aktuálnej
        setServiceUnavailableActivity(this)
        navController?.setGraph(R.xml.nav_service_unavailable)
    }

    /**
     * Správanie pri stlačení tlačidla späť:
     * → zavrie celú aplikáciu
     */
    override fun onBackPressedAction() {
        // Back never returns to earlier screens; the whole task is finished.
        closeAll()
    }

    /**
     * Pri zastavení aktivity skontroluje, či je aktuálna;
     * ak nie je, uzatvorí všetko
     */
    override fun onStop() {
        super.onStop()
        // When this instance is no longer current, stopping it closes every activity of the app
        // instead of leaving it in the back stack.
        if (getServiceUnavailableActivity() != this) {
            closeAll()
        }
    }

    /**
     * Prijatie extras z Intent (HTML obsah)
     */
    inner class ExtrasReceiver : ExtrasCallback {
        override fun onExtrasReceived(extras: Bundle) {
            // A missing key leaves html null, and the fragment then renders nothing.
            viewModel.html = extras.getString("HTML_DATA_INTENT")
        }
    }

    /**
     * Zatvorí všetky aktivity aplikácie
     */
    fun closeAll() {
        // Cleared before finishing so no reference to a finishing activity remains.
        setServiceUnavailableActivity(null)
        finishAffinity()
    }

    companion object
}
