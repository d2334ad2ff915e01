/*
 * Renders a large banner from a BlockItemModel. The banner image is loaded with Glide, the heading
 * is shown only when present, and a tap passes the item's bannerLink to BannerHeroListener. All UI
 * work happens in setupView, triggered by assigning configuration. Assigning null leaves the
 * previous image, title and click listener untouched.
 */
package sk.rentano.slovenskaposta.widgets.dashboard.blocks

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.ui.binding.ShapeImageTextBinding
import com.bumptech.glide.Glide
import sk.rentano.slovenskaposta.data.resultBodies.BlockItemModel
import java.io.Serializable

class BlockBannerHeroView: LinearLayout {
    private val binding: ShapeImageTextBinding

    constructor(context: Context, attrs: AttributeSet?): this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr) {
        val inflater = LayoutInflater.from(context)
        binding = ShapeImageTextBinding.inflate(inflater, this, true)
    }

    class BlockBannerHeroConfiguration(
        val blockItem: BlockItemModel,
        val listener: BannerHeroListener
    ): Serializable

    interface BannerHeroListener {
        fun onBannerClick(url: String)
    }

    var configuration: BlockBannerHeroConfiguration? = null
        set(value) {
            field = value
            value?.let {
                setupView(it)
            }
        }

    /**
     * Renamed on the JVM because the configuration property's setter already takes the name
     * setConfiguration with the same parameter type.
     */
    @JvmName("applyConfiguration")
    fun setConfiguration(configuration: BlockBannerHeroConfiguration?) {
        this.configuration = configuration
    }

    /**
     * Only a non-null bannerLink reaches the listener, so a banner without a link does nothing
     * when tapped.
     */
    private fun handleClick(configuration: BlockBannerHeroConfiguration, view: View) {
        configuration.blockItem.bannerLink?.let {
            configuration.listener.onBannerClick(it)
        }
    }

    private fun setupView(configuration: BlockBannerHeroConfiguration) {
        // Unlike the heading, the image is loaded without a null check, and the image view's
        // visibility is never changed here.
        Glide.with(context).load(configuration.blockItem.bannerImageUrl).into(binding.image)

        binding.blockBannerTitleTV.visibility = View.GONE
        configuration.blockItem.heading?.let {
            binding.blockBannerTitleTV.visibility = View.VISIBLE
            binding.blockBannerTitleTV.text = it
        }

        binding.root.setOnClickListener {
            handleClick(configuration, it)
        }
    }
}
