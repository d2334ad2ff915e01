/*
 * Inserts a vertical gap whose height comes from a SpaceConfiguration and whose width matches the
 * parent. Passing null to setConfiguration stores null and leaves the layout params set earlier in
 * place.
 */
package sk.rentano.slovenskaposta.widgets.common.space

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import app.ui.binding.EmptyLayoutBinding
import java.io.Serializable
import sk.rentano.slovenskaposta.helpers.DensityKt.dpToPx

class SpaceView : LinearLayout {

    private val binding: EmptyLayoutBinding
    private var configuration: SpaceConfiguration? = null

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        binding = EmptyLayoutBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private fun setupView(configuration: SpaceConfiguration) {
        // New layout params replace those of the inflated root: full parent width, and a height of
        // spaceSize.heightInDp run through dpToPx.
        binding.root.layoutParams =
            LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                dpToPx(configuration.spaceSize.heightInDp)
            )
    }

    fun getConfiguration() = configuration

    fun setConfiguration(configuration: SpaceConfiguration?) {
        this.configuration = configuration
        configuration?.let { setupView(it) }
    }

    class SpaceConfiguration(val spaceSize: SpaceSize) : Serializable
}
