/*
 * Lays out up to two banner tiles, left and right, from a list of BlockItemModel and relays their
 * taps to a single BannersListener. Setting configuration fills the left tile from index 0 and the
 * right tile from index 1, registering this view as each tile's listener. onBannerClick looks up
 * the listener in the current configuration when the tap happens, so replacing the configuration
 * redirects later taps.
 */
package sk.rentano.slovenskaposta.widgets.dashboard.blocks

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.ui.binding.BannerBlocksGuidelineBinding
import sk.rentano.slovenskaposta.data.resultBodies.BlockItemModel
import java.io.Serializable

class BlockBannersView: LinearLayout, BlockBannerView.BannerListener {
    private val binding: BannerBlocksGuidelineBinding

    constructor(context: Context, attrs: AttributeSet?): this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr) {
        val inflater = LayoutInflater.from(context)
        binding = BannerBlocksGuidelineBinding.inflate(inflater, this, true)
    }

    class BlockBannersConfiguration(
        val blockItems: List<BlockItemModel>,
        val listener: BannersListener
    ): Serializable

    interface BannersListener {
        fun onBannerClick(url: String)
    }

    var configuration: BlockBannersConfiguration? = null
        set(value) {
            field = value
            value?.let {
                setupView(it)
            }
        }

    @JvmName("applyConfiguration")
    fun setConfiguration(configuration: BlockBannersConfiguration?) {
        this.configuration = configuration
    }

    private fun setupView(configuration: BlockBannersConfiguration) {
        // getOrNull keeps short lists from throwing. With one item, the left tile is shown and the
        // right stays gone; with an empty list both are gone. Items after index 1 are never shown.
        val firstBlockItem = configuration.blockItems.getOrNull(0)
        val secondBlockItem = configuration.blockItems.getOrNull(1)

        // Both tiles are hidden first so that a list shorter than the previous one hides the tile
        // it no longer fills.
        binding.leftBlockBannerBBV.visibility = View.GONE
        binding.rightBlockBannerBBV.visibility = View.GONE

        firstBlockItem?.let {
            binding.leftBlockBannerBBV.visibility = View.VISIBLE
            binding.leftBlockBannerBBV.configuration = BlockBannerView.BlockBannerConfiguration(it, this)
        }

        secondBlockItem?.let {
            binding.rightBlockBannerBBV.visibility = View.VISIBLE
            binding.rightBlockBannerBBV.configuration = BlockBannerView.BlockBannerConfiguration(it, this)
        }
    }

    override fun onBannerClick(url: String) {
        // With a null configuration the click is dropped, even though the tiles keep this view as
        // their listener.
        configuration?.listener?.onBannerClick(url)
    }
}
