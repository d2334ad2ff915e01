/*
 * Renders one small banner tile from a BlockItemModel and forwards taps as the item's bannerLink
 * to BannerListener; BlockBannersView creates these tiles and listens to them. Its setupView
 * matches BlockBannerHeroView's but inflates ImageTextItemBinding. It offers no applyConfiguration
 * function, so from Java it is configured through the property setter alone.
 */
package sk.rentano.slovenskaposta.widgets.dashboard.blocks

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.ui.binding.ImageTextItemBinding
import com.bumptech.glide.Glide
import sk.rentano.slovenskaposta.data.resultBodies.BlockItemModel
import java.io.Serializable

class BlockBannerView: LinearLayout {
    private val binding: ImageTextItemBinding

    constructor(context: Context, attrs: AttributeSet?): this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr) {
        val inflater = LayoutInflater.from(context)
        binding = ImageTextItemBinding.inflate(inflater, this, true)
    }

    class BlockBannerConfiguration(
        val blockItem: BlockItemModel,
        val listener: BannerListener
    ): Serializable

    interface BannerListener {
        fun onBannerClick(url: String)
    }

    var configuration: BlockBannerConfiguration? = null
        set(value) {
            field = value
            value?.let {
                setupView(it)
            }
        }

    private fun handleClick(configuration: BlockBannerConfiguration, view: View) {
        // A tile whose item has no bannerLink swallows the tap, since the listener is called only
        // for a non-null link.
        configuration.blockItem.bannerLink?.let {
            configuration.listener.onBannerClick(it)
        }
    }

    private fun setupView(configuration: BlockBannerConfiguration) {
        Glide.with(context).load(configuration.blockItem.bannerImageUrl).into(binding.image)

        // The title is hidden before the null check so that a reused tile whose new item lacks a
        // heading does not keep the old title visible.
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
