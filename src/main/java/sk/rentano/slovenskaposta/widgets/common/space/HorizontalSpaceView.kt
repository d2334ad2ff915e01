/*
 * Inserts a horizontal gap whose width comes from a SpaceConfiguration and whose height fills the
 * parent. The gap gets no size of its own until setConfiguration receives a non-null value, which
 * replaces the layout params of the inflated root.
 */
package sk.rentano.slovenskaposta.widgets.common.space

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import app.ui.binding.RootOnlyBinding
import java.io.Serializable
import sk.rentano.slovenskaposta.helpers.DensityKt.dpToPx

class HorizontalSpaceView : LinearLayout {

    private val binding: RootOnlyBinding
    private var configuration: SpaceConfiguration? = null

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        binding = RootOnlyBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private fun setupView(configuration: SpaceConfiguration) {
        // The width is spaceSize.heightInDp passed through dpToPx, and the height is MATCH_PARENT.
        // This is SpaceView with the axes swapped.
        binding.root.layoutParams =
            LayoutParams(
                dpToPx(
                    configuration.spaceSize.heightInDp
                ), ViewGroup.LayoutParams.MATCH_PARENT
            )
    }

    fun getConfiguration() = configuration

    fun setConfiguration(configuration: SpaceConfiguration?) {
        this.configuration = configuration
        // A null configuration is stored, but the layout params set earlier stay in place.
        configuration?.let { setupView(it) }
    }

    class SpaceConfiguration(val spaceSize: SpaceSize) : Serializable
}
