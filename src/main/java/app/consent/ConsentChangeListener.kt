/*
 * Callback that receives a ConsentView.Consent whenever its caller reports a change.
 */
package app.consent

import sk.rentano.slovenskaposta.widgets.consent.ConsentView

interface ConsentChangeListener {
    fun onConsentChanged(consent: ConsentView.Consent)
}
