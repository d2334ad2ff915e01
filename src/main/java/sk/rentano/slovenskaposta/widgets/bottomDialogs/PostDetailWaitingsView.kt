/*
 * Shows how many people are waiting, with a progress bar and an empty-state label. The visibility
 * and count methods act on the same views. `setWaitingsPeopleVisible(true)` shows both the count
 * and the empty text, so `setWaitingsPeople` must follow it to leave just one showing. The stored
 * configuration is not otherwise used.
 */
package sk.rentano.slovenskaposta.widgets.bottomDialogs

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.ui.binding.StatusItemBinding
import java.io.Serializable

class PostDetailWaitingsView : LinearLayout {

    var configuration: PostDetailWaitingsConfiguration? = null
        set(value) {
            field = value
            value?.let { setupView(it) }
        }

    private val binding: StatusItemBinding

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        binding = StatusItemBinding.inflate(LayoutInflater.from(context), this, true)
    }

    fun setWaitingsProgressVisible(visible: Boolean) {
        binding.waitingsTotalProgressBar.visibility = if (visible) VISIBLE else GONE
    }

    fun setWaitingsPeopleVisible(visible: Boolean) {
        // Toggles the count, its icon and the empty text together, regardless of the current
        // count.
        binding.waitingsTotalPeopleTV.visibility = if (visible) VISIBLE else GONE
        binding.waitingsTotalPeopleInnerIV.visibility = if (visible) VISIBLE else GONE
        binding.waitingsTotalEmptyPeopleTV.visibility = if (visible) VISIBLE else GONE
    }

    /**
     * Only swaps between the count text and the empty text; the icon and progress bar are
     * untouched.
     */
    fun setWaitingsPeople(people: Int) {
        // For example, 0 shows the empty label, and 7 hides it and shows "7"; a negative count is
        // printed as is.
        if (people == 0) {
            binding.waitingsTotalEmptyPeopleTV.visibility = VISIBLE
            binding.waitingsTotalPeopleTV.visibility = GONE
        } else {
            binding.waitingsTotalEmptyPeopleTV.visibility = GONE
            binding.waitingsTotalPeopleTV.visibility = VISIBLE
            binding.waitingsTotalPeopleTV.text = people.toString()
        }
    }

    private fun setupView(configuration: PostDetailWaitingsConfiguration) {
    }

    class PostDetailWaitingsConfiguration(
        private val listener: PostDetailWaitingsListener,
    ) : Serializable

    interface PostDetailWaitingsListener
}
