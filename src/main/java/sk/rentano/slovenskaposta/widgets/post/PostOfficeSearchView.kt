/*
 * Drives a post office search bar with a text field, a search icon that swaps with a back arrow,
 * and a clear icon. Assigning a configuration resets the bar to a disabled state and wires the
 * clear and back icons. enableSearch must then be called before the field accepts input, taps or
 * text changes. showSearch and hideSearch switch between the active look (back arrow and keyboard)
 * and the idle look (search icon). Taps and back presses are reported to the configuration's
 * listener.
 */
package sk.rentano.slovenskaposta.widgets.post

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import app.ui.binding.PostOfficeSearchBinding2
import java.io.Serializable
import sk.rentano.slovenskaposta.helpers.KeyboardHelper

class PostOfficeSearchView : LinearLayout {

    internal val binding: PostOfficeSearchBinding2 =
        PostOfficeSearchBinding2.inflate(LayoutInflater.from(context), this, true)
    /**
     * One watcher instance is kept so that enableSearch can remove and re-add the same object.
     */
    private val textWatcher = SearchTextWatcher(this)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(
        context: Context, attrs: AttributeSet?,
        defStyle: Int
    ) : super(context, attrs, defStyle)

    /**
     * Each non-null assignment disables the field again, so enableSearch has to be called after
     * it.
     */
    var configuration: PostOfficeSearchConfiguration? = null
        set(value) {
            field = value
            value?.let {
                setupView(it)
            }
        }

    private fun setupView(configuration: PostOfficeSearchConfiguration) {
        binding.searchTIET.isEnabled = false
        binding.backArrowIV.visibility = View.GONE
        binding.closeIV.visibility = View.GONE
        binding.closeIV.setOnClickListener {
            onCloseClicked(this, it)
        }
        binding.backArrowIV.setOnClickListener {
            onBackClicked(configuration, it)
        }
    }

    fun showSearch() {
        focusSearchField()
        // The clear icon appears only when the field already holds text.
        binding.closeIV.visibility =
            if (binding.searchTIET.text != null && binding.searchTIET.text!!.isNotEmpty()) View.VISIBLE else View.GONE
        KeyboardHelper.showKeyboard(binding.searchTIET)
        showBackArrow()
    }

    fun clearQuery() {
        binding.searchTIET.text?.clear()
    }

    fun hideSearch() {
        binding.searchTIET.clearFocus()
        // The icon is hidden only when the text exists and is empty. A non-empty field keeps the
        // clear icon while the bar is idle.
        binding.closeIV.visibility =
            if (binding.searchTIET.text != null && binding.searchTIET.text!!.isEmpty()) View.GONE else View.VISIBLE
        showSearchIcon()
    }

    fun disableSearch() {
        binding.searchTIET.isEnabled = false
        // Clicks on the search icon are still taken but do nothing, replacing the listener that
        // enableSearch set.
        binding.searchIV.setOnClickListener {
            ignoreClick(it)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    fun enableSearch() {
        binding.searchIV.setOnClickListener {
            onSearchClicked(this, it)
        }
        binding.searchTIET.isEnabled = true
        binding.searchTIET.setOnTouchListener { v, event ->
            onSearchTouched(this, v, event)
        }
        // Removing the watcher first stops repeated enableSearch calls from attaching it more than
        // once.
        binding.searchTIET.removeTextChangedListener(textWatcher)
        binding.searchTIET.addTextChangedListener(textWatcher)
    }

    fun showBackArrow() {
        // These animations have zero duration, so the alpha change is immediate and visibility is
        // set in the end callback. Each animator holds one listener, so this call replaces the one
        // left by showSearchIcon.
        binding.backArrowIV.animate()?.alpha(1f)?.setDuration(0)
            ?.setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    binding.backArrowIV.visibility = View.VISIBLE
                }
            })
        binding.searchIV.animate()?.alpha(0f)?.setDuration(0)
            ?.setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    binding.searchIV.visibility = View.INVISIBLE
                }
            })
    }

    fun focusSearchField() {
        binding.searchTIET.requestFocus()
    }

    private fun showSearchIcon() {
        binding.backArrowIV.animate()?.alpha(0f)?.setDuration(0)
            ?.setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    binding.backArrowIV.visibility = View.INVISIBLE
                }
            })
        binding.searchIV.animate()?.alpha(1f)?.setDuration(0)
            ?.setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    binding.searchIV.visibility = View.VISIBLE
                }
            })
    }

    private fun onSearchClicked(view: PostOfficeSearchView, v: View) {
        // Reads the current configuration, so nothing is reported before one is assigned.
        configuration?.listener?.onSearchFocused()
    }

    private fun onSearchTouched(view: PostOfficeSearchView, v: View, event: MotionEvent): Boolean {
        // Only lifting the finger reports focus. Returning false leaves the event to the field, so
        // it still handles focus and the cursor.
        if (event.action == MotionEvent.ACTION_UP) {
            configuration?.listener?.onSearchFocused()
        }
        return false
    }

    private fun onCloseClicked(view: PostOfficeSearchView, v: View) {
        view.clearQuery()
    }

    private fun onBackClicked(configuration: PostOfficeSearchConfiguration, view: View) {
        // Uses the configuration captured when the listener was wired, not the current property
        // value.
        configuration.listener.onSearchReset()
    }

    private fun ignoreClick(view: View) {}

    data class PostOfficeSearchConfiguration(
        val query: String?,
        val listener: PostOfficeSearchListener
    ) : Serializable

    interface PostOfficeSearchListener {
        fun onSearchFocused()
        fun onQueryChanged(query: String?)
        fun onSearchReset()
    }

}
