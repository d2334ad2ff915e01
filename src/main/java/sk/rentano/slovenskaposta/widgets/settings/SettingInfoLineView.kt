/*
 * Inflates a two-text-view layout into this row. Assigning a non-null configuration stores it and
 * calls `setupView`, which leaves the inflated layout unchanged, so the row shows whatever that
 * layout defines.
 */
package sk.rentano.slovenskaposta.widgets.settings

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.ui.binding.TwoTextViewBinding
import java.io.Serializable

class SettingInfoLineView: LinearLayout {
    private val binding: TwoTextViewBinding

    var configuration: SettingInfoLineConfiguration? = null
        set(value) {
            field = value
            value?.let {
                setupView(it)
            }
        }

    /**
     * `JvmName` keeps this Java-facing method from clashing with the setter generated for the
     * `configuration` property.
     */
    @JvmName("applyConfiguration")
    fun setConfiguration(configuration: SettingInfoLineConfiguration?) {
        this.configuration = configuration
    }

    constructor(context: Context, attrs: AttributeSet?): this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr) {
        // The layout is inflated and attached during construction, so it exists before any
        // configuration is assigned.
        binding = TwoTextViewBinding.inflate(LayoutInflater.from(context), this, true)
    }
    
    private fun setupView(configuration: SettingInfoLineConfiguration) {
    }

    // ----- MARK: - Configuration -----

    class SettingInfoLineConfiguration(private val listener: SettingInfoLineListener): Serializable

    // ----- MARK: - Listener -----

    interface SettingInfoLineListener {

    }
}
