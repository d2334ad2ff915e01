/*
 * Shows one auto-track contact as a row. Assigning a configuration, through the property or
 * applyConfiguration, runs setupView. It shows an email value unchanged or reformats a phone
 * number, picks which of two images is visible from the editing state, and makes the end image
 * report the contact to the listener. A null configuration changes nothing on screen.
 */
package sk.rentano.slovenskaposta.widgets.profile

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.ui.binding.ImageTextImageBinding
import io.michaelrocks.libphonenumber.android.NumberParseException
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import java.io.Serializable
import sk.rentano.slovenskaposta.application.PostaApplication
import sk.rentano.slovenskaposta.data.payloads.AutoTrackType
import sk.rentano.slovenskaposta.data.resultBodies.AutoTrackItemResultBody
import sk.rentano.slovenskaposta.screens.tracking.fragments.tracking.TrackingFragment

class VerifyContactView : LinearLayout {
    private val binding: ImageTextImageBinding

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        val li = LayoutInflater.from(context)
        // attachToRoot true makes the inflated layout a child of this LinearLayout; binding is a
        // val, so it must be set here in the constructor.
        binding = ImageTextImageBinding.inflate(li, this, true)
    }

    var configuration: VerifyContactConfiguration? = null
        set(value) {
            field = value
            // A null value is stored but the previous text, images and click listener stay as they
            // were.
            value?.let { setupView(it) }
        }

    /**
     * The property setter already compiles to setConfiguration with this parameter type, so this
     * method needs another JVM name to avoid a signature clash.
     */
    @JvmName("applyConfiguration")
    fun setConfiguration(configuration: VerifyContactConfiguration?) {
        this.configuration = configuration
    }

    class VerifyContactConfiguration(
                                          val contact: AutoTrackItemResultBody,
                                          val editing: TrackingFragment.EDIT,
                                          val listener: VerifyContactListener) : Serializable

    interface VerifyContactListener {
        fun onVerify(item: AutoTrackItemResultBody)
    }

    private fun onVerifyClick(config: VerifyContactConfiguration, view: View) {
        config.listener.onVerify(config.contact)
    }

    private fun setupView(config: VerifyContactConfiguration) = with(binding) {
        // Only the EMAIL code is shown verbatim; every other type, including unknown ones, goes
        // through phone formatting.
        titleText.text = when (config.contact.type) {
            AutoTrackType.EMAIL.code -> config.contact.value
            else -> try {
                val phoneUtil = PhoneNumberUtil.createInstance(PostaApplication.instance)
                // The "SK" default region means a number written without a country code is parsed
                // as Slovak.
                val phone = phoneUtil.parse(config.contact.value, "SK")
                val formattedIntlPhone = phoneUtil.format(phone, PhoneNumberUtil.PhoneNumberFormat.E164)
                // Split the E.164 number into space-separated groups
                val sb = StringBuilder(formattedIntlPhone)
                // Each insert index counts the spaces already added, e.g. "+421901234567" becomes
                // "+421 901234567", then "+421 901 234567", then "+421 901 234 567".
                sb.insert(4, " ")
                sb.insert(8, " ")
                sb.insert(12, " ")
                // The StringBuilder itself is the branch result; as a CharSequence it can be
                // assigned to the TextView text directly.
                sb
            } catch (e: NumberParseException) {
                config.contact.value
            } catch (e: StringIndexOutOfBoundsException) {
                config.contact.value
            }
        }

        // INVISIBLE rather than GONE keeps both image slots reserved, so the title does not shift
        // when the mode changes.
        if (config.editing == TrackingFragment.EDIT.NOT_EDITING) {
            startImage.visibility = View.VISIBLE
            endImage.visibility = View.INVISIBLE
        } else {
            startImage.visibility = View.INVISIBLE
            endImage.visibility = View.VISIBLE
        }

        // Each setupView call replaces the listener, so a click always reports the contact of the
        // latest configuration.
        endImage.setOnClickListener {
            onVerifyClick(config, it)
        }
    }

}
