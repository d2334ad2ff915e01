/*
 * Base for plain fragments that inflate a ViewBinding, expose a view model supplied by the
 * subclass, and reach their host through a handler bounded by BaseView. The binding exists from
 * onCreateView to onDestroyView, and setupView receives it once the view is created.
 */
package app.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.AndroidViewModel
import androidx.viewbinding.ViewBinding

/**
 * Fragment whose host context must implement HANDLER, which is bound to BaseView.
 */
abstract class BaseFragment<BINDING : ViewBinding, VIEW_MODEL : AndroidViewModel, HANDLER : BaseView> : Fragment() {

    protected var binding: BINDING? = null 
        private set

    protected lateinit var handler: HANDLER

    /**
     * Supplied by each subclass; nothing in this base reads it.
     */
    protected abstract val viewModel: VIEW_MODEL

    protected abstract fun inflateBinding(inflater: LayoutInflater): BINDING
    protected abstract fun setupView(binding: BINDING, context: Context)

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // HANDLER erases to BaseView, so a host that is not a BaseView fails here with
        // ClassCastException; the narrower subtype is not checked.
        @Suppress("UNCHECKED_CAST")
        handler = context as HANDLER
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = inflateBinding(inflater)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        context?.let { ctx ->
            binding?.let { setupView(it, ctx) }
        }
    }

}
