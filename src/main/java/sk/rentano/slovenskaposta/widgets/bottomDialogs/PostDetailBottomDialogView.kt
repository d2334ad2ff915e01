/*
 * Content of the bottom sheet showing one post office. Assigning `configuration` first checks the
 * office type: for a `BBOX` code it immediately reports the office id to the listener, before any
 * user action. It then wires the resend button and gives the nested waiting-count view a
 * configuration with this view as its listener. The other members forward visibility, text, image
 * and adapter changes to the matching bound views, so callers drive the sheet's content from
 * outside.
 */
package sk.rentano.slovenskaposta.widgets.bottomDialogs

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.PostDetailWaitingsBinding
import java.io.Serializable
import app.postoffice.ui.PostOfficeDetailAdapter
import sk.rentano.slovenskaposta.data.models.PostOffice
import sk.rentano.slovenskaposta.database.models.PostOfficeType

class PostDetailBottomDialogView : LinearLayout, PostDetailWaitingsView.PostDetailWaitingsListener {

    var configuration: PostDetailBottomDialogConfiguration? = null
        set(value) {
            field = value
            value?.let { setupView(it) }
        }

    /**
     * The property already has a JVM setter named `setConfiguration`; the rename to
     * `applyConfiguration` avoids the signature clash. Kotlin callers still write
     * `setConfiguration(...)`, which runs the property setter and its setup.
     */
    @JvmName("applyConfiguration")
    fun setConfiguration(configuration: PostDetailBottomDialogConfiguration?) {
        this.configuration = configuration
    }

    private val binding: PostDetailWaitingsBinding

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        binding = PostDetailWaitingsBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private fun setupView(configuration: PostDetailBottomDialogConfiguration) {
        // Runs on every assignment, so assigning a configuration for a `BBOX` office twice
        // notifies the listener twice.
        if (PostOfficeType.getPostOfficeTypeByCode(configuration.postOffice.type) == PostOfficeType.BBOX) {
            configuration.listener.onBoxPostOfficeSelected(postOfficeId = configuration.postOffice.id)
        }
        binding.actionButton.setOnClickListener { handleResendClick(configuration, it) }
        // A fresh waitings configuration is built on each setup, pointing back at this view.
        binding.postDetailWaitingsPDWV.configuration = PostDetailWaitingsView.PostDetailWaitingsConfiguration(this)
    }

    fun setPostDetailWaitingsVisible(visible: Boolean) {
        // GONE removes the waiting block from layout rather than leaving empty space.
        binding.postDetailWaitingsPDWV.visibility = if (visible) View.VISIBLE else View.GONE
    }

    fun setWaitingsProgressVisible(visible: Boolean) {
        binding.postDetailWaitingsPDWV.setWaitingsProgressVisible(visible)
    }

    fun setWaitingsPeopleVisible(visible: Boolean) {
        binding.postDetailWaitingsPDWV.setWaitingsPeopleVisible(visible)
    }

    /**
     * Unlike the boolean setters, these take a raw `View` visibility constant such as
     * `View.INVISIBLE`.
     */
    fun setCloseDetailVisibility(visibility: Int) {
        binding.closeDetailIV.visibility = visibility
    }

    fun setResendHereVisibility(visibility: Int) {
        binding.actionButton.visibility = visibility
    }

    val closeDetail: View
        get() = binding.closeDetailIV

    val postDetailRecycler: RecyclerView
        get() = binding.postOfficeDetailRV

    val postOfficeOpenedTimeTV: TextView
        get() = binding.postOfficeOpenedTimeTV

    fun setPostOfficeNameText(name: String) {
        binding.titleView.text = name
    }

    fun setPostOfficeTypeText(@StringRes text: Int) {
        binding.subtitleView.setText(text)
    }

    fun setResendHereText(@StringRes text: Int) {
        binding.actionButton.setText(text)
    }

    fun setWaitingsPeople(people: Int) {
        // With 0 the nested view shows its empty-state text instead of a number.
        binding.postDetailWaitingsPDWV.setWaitingsPeople(people)
    }

    fun setupDraggerImage(@DrawableRes image: Int) {
        binding.image.setImageResource(image)
    }

    fun setupPostOfficeDetailAdapter(adapter: PostOfficeDetailAdapter) {
        binding.postOfficeDetailRV.adapter = adapter
    }

    private fun handleResendClick(configuration: PostDetailBottomDialogConfiguration, view: View) {
        configuration.listener.onResendHereClicked()
    }

    /**
     * A plain class, so two configurations are equal only when they are the same instance.
     */
    class PostDetailBottomDialogConfiguration(
        val postOffice: PostOffice,
        val listener: PostDetailBottomDialogListener,
    ) : Serializable

    interface PostDetailBottomDialogListener {
        /**
         * Called from setup when the office resolves to `BBOX`, not from a tap.
         */
        fun onBoxPostOfficeSelected(postOfficeId: String)
        fun onResendHereClicked()
    }
}
