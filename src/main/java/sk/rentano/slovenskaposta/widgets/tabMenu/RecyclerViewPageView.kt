/*
 * Hosts one swipe-to-refresh list page. A configuration supplies the list adapter, a LiveData of
 * SwipeRefreshState observed with the configured lifecycle owner, and a listener that is told
 * which TabMenu page the user pulled to refresh. State changes drive the refresh spinner and
 * scrolling, while pull gestures flow back out through the listener.
 */
package sk.rentano.slovenskaposta.widgets.tabMenu

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.base.BaseListAdapter
import app.ui.binding.SwipeRefreshListBinding
import java.io.Serializable

class RecyclerViewPageView: LinearLayout {

    private val binding: SwipeRefreshListBinding = SwipeRefreshListBinding.inflate(LayoutInflater.from(context), this, true)

    var configuration: RecyclerViewPageConfiguration? = null
        set(value) {
            field = value
            value?.let { setupView(it) }
        }

    @JvmName("applyConfiguration")
    fun setConfiguration(configuration: RecyclerViewPageConfiguration?) {
        this.configuration = configuration
    }

    constructor(context: Context, attributeSet: AttributeSet?): this(context, attributeSet, 0)

    constructor(context: Context, attributeSet: AttributeSet?, style: Int): super(context, attributeSet, style)

    /**
     * SCROLL_TO_TOP stops the spinner and jumps to the first row. A refreshing state is applied
     * only after a 500 ms delay, and any other non-refreshing state stops the spinner at once.
     */
    private fun handleRefreshState(view: RecyclerViewPageView, configuration: RecyclerViewPageConfiguration, refreshState: SwipeRefreshState) {
        when (refreshState) {
            SwipeRefreshState.SCROLL_TO_TOP -> {
                view.binding.refreshLayout.isRefreshing = false
                view.binding.recyclerView.scrollToPosition(0)
            }
            else -> {
                if (refreshState.isRefreshing) {
                    view.binding.refreshLayout.postDelayed({applyRefreshState(view, configuration, refreshState)}, 500)
                } else {
                    view.binding.refreshLayout.isRefreshing = false
                }
            }
        }
    }

    /**
     * Runs after the delay, so it rereads the LiveData's current value: if the state became
     * FINISHED in the meantime, the spinner stays off. The passed state is used only when the
     * LiveData holds null.
     */
    private fun applyRefreshState(view: RecyclerViewPageView, configuration: RecyclerViewPageConfiguration, refreshState: SwipeRefreshState) {
        view.binding.refreshLayout.isRefreshing = configuration.swipeRefreshState.value?.isRefreshing ?: refreshState.isRefreshing
    }

    private fun setupView(configuration: RecyclerViewPageConfiguration) {
        with(binding) {
            recyclerView.adapter = configuration.adapter
            // A new observer is registered on every setupView call and stays active for as long as
            // the lifecycle owner allows.
            configuration.swipeRefreshState.observe(configuration.lifecycleOwner, FunctionObserver { handleRefreshState(this@RecyclerViewPageView, configuration, it) })
            refreshLayout.setOnRefreshListener { notifyRefreshRequested(configuration) }
        }
    }

    private fun notifyRefreshRequested(configuration: RecyclerViewPageConfiguration) {
        configuration.listener.onRefreshRequested(configuration.tabMenu)
    }

    class RecyclerViewPageConfiguration(
            val tabMenu: TabMenu,
            val swipeRefreshState: MutableLiveData<SwipeRefreshState>,
            val adapter: BaseListAdapter<*, *, *>,
            val lifecycleOwner: LifecycleOwner,
            val listener: RecyclerViewPageListener
    ): Serializable

    interface RecyclerViewPageListener {
        fun onRefreshRequested(tabMenu: TabMenu)
    }
}
