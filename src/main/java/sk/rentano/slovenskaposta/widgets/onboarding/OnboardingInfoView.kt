/*
 * Shows one onboarding info page as an icon with two texts. OnboardingInfo enumerates four pages,
 * and each pairs a drawable with a title and a description string resource. Assigning a
 * configuration that holds one of these pages loads its three resources into the inflated layout.
 * The layout itself is inflated once, in the constructor.
 */
package sk.rentano.slovenskaposta.widgets.onboarding

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.ui.binding.ImageWithTwoTextsBinding
import java.io.Serializable
import sk.rentano.slovenskaposta.R

class OnboardingInfoView : LinearLayout {
    /**
     * listener is a plain constructor parameter, not a property, so the configuration keeps only
     * onboardingInfo.
     */
    class OnboardingInfoConfiguration(
        val onboardingInfo: OnboardingInfo,
        listener: OnboardingInfoListener? = null,
    ) : Serializable

    interface OnboardingInfoListener

    /**
     * Each entry carries only resource IDs. The text and the icon are resolved when setupView
     * applies them to the views.
     */
    enum class OnboardingInfo(
        @DrawableRes val iconRes: Int,
        @StringRes val titleRes: Int,
        @StringRes val descriptionRes: Int,
    ) {
        ONBOARDING_230_1(
            iconRes = R.drawable.ic_shield_check,
            titleRes = R.string.onboarding_230_screen_1_title,
            descriptionRes = R.string.onboarding_230_screen_1_text,
        ),
        ONBOARDING_230_2(
            iconRes = R.drawable.ic_eye_main_blue,
            titleRes = R.string.onboarding_230_screen_2_title,
            descriptionRes = R.string.onboarding_230_screen_2_text,
        ),
        ONBOARDING_230_3(
            iconRes = R.drawable.ic_info_circle_main_blue,
            titleRes = R.string.onboarding_230_screen_3_title,
            descriptionRes = R.string.onboarding_230_screen_3_text,
        ),
        ONBOARDING_230_4(
            iconRes = R.drawable.ic_hand_stop_main_blue,
            titleRes = R.string.onboarding_230_screen_4_title,
            descriptionRes = R.string.onboarding_230_screen_4_text,
        )
    }

    private val binding: ImageWithTwoTextsBinding

    /**
     * Null is stored without touching the views, so the page shown before stays visible.
     */
    var configuration: OnboardingInfoConfiguration? = null
        set(value) {
            field = value
            if (value != null) setupView(value)
        }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        binding = ImageWithTwoTextsBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * setText and setImageResource with a resource ID look the resource up through the view's
     * context, so the strings follow that context's locale.
     */
    private fun setupView(configuration: OnboardingInfoConfiguration) {
        binding.icon.setImageResource(configuration.onboardingInfo.iconRes)
        binding.subtitle.setText(configuration.onboardingInfo.titleRes)
        binding.title.setText(configuration.onboardingInfo.descriptionRes)
    }
}
