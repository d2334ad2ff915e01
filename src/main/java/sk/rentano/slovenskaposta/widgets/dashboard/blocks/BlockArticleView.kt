/*
 * Renders one article block from a BlockItemModel and forwards taps on the root to ArticleListener
 * with the item's content URL. The heading, body text and cover image are each shown only when
 * present. Assigning configuration runs setupView, which first hides each part and then reveals
 * only those that have data. Reassigning the view with another item therefore leaves no stale
 * heading or text visible.
 */
package sk.rentano.slovenskaposta.widgets.dashboard.blocks

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import app.ui.binding.TitleImageBinding
import com.bumptech.glide.Glide
import sk.rentano.slovenskaposta.data.resultBodies.BlockItemModel
import java.io.Serializable

class BlockArticleView: LinearLayout {
    private val binding: TitleImageBinding

    constructor(context: Context, attrs: AttributeSet?): this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr) {
        val inflater = LayoutInflater.from(context)
        binding = TitleImageBinding.inflate(inflater, this, true)
    }

    class BlockArticleConfiguration(
        val blockItem: BlockItemModel,
        val listener: ArticleListener
    ): Serializable

    interface ArticleListener {
        fun onArticleClick(contentUrl: String)
    }

    var configuration: BlockArticleConfiguration? = null
        set(value) {
            field = value
            value?.let {
                setupView(it)
            }
        }

    @JvmName("applyConfiguration")
    fun setConfiguration(configuration: BlockArticleConfiguration?) {
        this.configuration = configuration
    }

    /**
     * A tap on an item without contentUrl calls nothing. The root still has a click listener and
     * so still reacts as clickable.
     */
    private fun handleClick(configuration: BlockArticleConfiguration, view: View) {
        configuration.blockItem.contentUrl?.let {
            configuration.listener.onArticleClick(it)
        }
    }

    private fun setupView(configuration: BlockArticleConfiguration) {
        binding.blockArticleTitleTV.visibility = View.GONE
        configuration.blockItem.heading?.let {
            binding.blockArticleTitleTV.visibility = View.VISIBLE
            binding.blockArticleTitleTV.text = it
        }

        binding.blockArticleDescriptionTV.visibility = View.GONE
        configuration.blockItem.text?.let {
            binding.blockArticleDescriptionTV.visibility = View.VISIBLE
            binding.blockArticleDescriptionTV.text = it
        }

        // When coverImageUrl is null, only the visibility is reset; the image view keeps whatever
        // Glide loaded into it before, hidden.
        binding.blockArticleImageIV.visibility = View.GONE
        configuration.blockItem.coverImageUrl?.let { url ->
            binding.blockArticleImageIV.visibility = View.VISIBLE
            // Glide.with(context) ties the request to the lifecycle of the context this view was
            // created with.
            Glide.with(context).load(url).into(binding.blockArticleImageIV)
        }

        binding.root.setOnClickListener {
            handleClick(configuration, it)
        }
    }
}
