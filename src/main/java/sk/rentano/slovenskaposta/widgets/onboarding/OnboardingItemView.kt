/*
 * Shows one onboarding slide with a title, a description, an optional "new" badge and an image
 * chosen by language. OnboardingItem lists the slides with their page order, resources and badge
 * flag, and findByOrder turns a page index into a slide. Assigning a configuration fills the
 * inflated layout from the chosen item and language.
 */
package sk.rentano.slovenskaposta.widgets.onboarding

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.view.isInvisible
import app.ui.binding.OnboardingItemBinding2
import java.io.Serializable
import sk.rentano.slovenskaposta.R
import sk.rentano.slovenskaposta.data.models.Language

class OnboardingItemView : LinearLayout {
    /**
     * listener is a plain constructor parameter, not a property, so the configuration keeps only
     * item and language.
     */
    class OnboardingItemConfiguration(
        val item: OnboardingItem,
        val language: Language,
        listener: OnboardingItemListener? = null,
    ) : Serializable

    interface OnboardingItemListener

    /**
     * order is the page index that findByOrder matches on. imageSK and imageEN hold one drawable
     * for each language.
     */
    enum class OnboardingItem(
        val order: Int,
        @StringRes val title: Int,
        @StringRes val description: Int,
        val showNew: Boolean,
        @DrawableRes val imageSK: Int,
        @DrawableRes val imageEN: Int,
    ) {
        SENT_SHIPMENTS(
            order = 0,
            title = R.string.onboarding_screen_1_title,
            description = R.string.onboarding_screen_1_text,
            showNew = true,
            imageSK = R.drawable.onboarding_01_sk,
            imageEN = R.drawable.onboarding_01_en
        ),
        INCOMING_SHIPMENTS(
            order = 1,
            title = R.string.onboarding_screen_2_title,
            description = R.string.onboarding_screen_2_text,
            showNew = false,
            imageSK = R.drawable.onboarding_02_sk,
            imageEN = R.drawable.onboarding_02_en
        ),
        POSTS_OVERVIEW(
            order = 2,
            title = R.string.onboarding_screen_3_title,
            description = R.string.onboarding_screen_3_text,
            showNew = false,
            imageSK = R.drawable.onboarding_03_sk,
            imageEN = R.drawable.onboarding_03_en
        );

        companion object {
            /**
             * Returns the first entry whose order matches and otherwise falls back to
             * SENT_SHIPMENTS. So findByOrder(2) gives POSTS_OVERVIEW, while findByOrder(5) or
             * findByOrder(-1) gives SENT_SHIPMENTS.
             */
            fun findByOrder(order: Int): OnboardingItem = values().find { it.order == order } ?: SENT_SHIPMENTS
        }
    }

    private val binding: OnboardingItemBinding2

    /**
     * Null is stored without touching the views, so the previous slide stays visible.
     */
    var configuration: OnboardingItemConfiguration? = null
        set(value) {
            field = value
            if (value != null) setupView(value)
        }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        binding = OnboardingItemBinding2.inflate(LayoutInflater.from(context), this, true)
    }

    private fun setupView(configuration: OnboardingItemConfiguration) {
        // isInvisible hides the badge but keeps its space, so the layout does not shift between
        // slides with and without the badge.
        binding.newBadge.isInvisible = !configuration.item.showNew
        binding.title.setText(configuration.item.title)
        binding.description.setText(configuration.item.description)

        // Language.SK selects imageSK and Language.EN selects imageEN. The title and description
        // come from string resources and follow the context's locale instead.
        when (configuration.language) {
            Language.SK -> binding.image.setImageResource(configuration.item.imageSK)
            Language.EN -> binding.image.setImageResource(configuration.item.imageEN)
        }
    }
}
