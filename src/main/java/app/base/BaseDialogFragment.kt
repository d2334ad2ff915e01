/*
 * Base for full-screen dialog fragments built from a ViewBinding, with the host context used as
 * the handler. The binding lives from onCreateView to onDestroyView, and setupView runs once per
 * created view. Unlike the background variant, it leaves the dialog window's background untouched.
 */
package app.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleObserver
import androidx.viewbinding.ViewBinding
import sk.rentano.slovenskaposta.R

abstract class BaseDialogFragment<BINDING : ViewBinding, VIEW_MODEL : AndroidViewModel, HANDLER : Any>
    : DialogFragment(), LifecycleObserver {
    
    /**
     * Read-only to subclasses; null before onCreateView and after onDestroyView.
     */
    protected var binding: BINDING? = null 
        private set

    protected lateinit var handler: HANDLER

    protected abstract fun inflateBinding(inflater: LayoutInflater): BINDING
    protected abstract fun setupView(binding: BINDING, context: Context)

    override fun getTheme(): Int {
        return R.style.FullscreenDialog
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        @Suppress("UNCHECKED_CAST")
        handler = context as HANDLER
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is both the owner and an observer of this lifecycle.
        lifecycle.addObserver(this)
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
        // setupView is skipped if the fragment has no context or binding at this point.
        context?.let { ctx ->
            binding?.let { setupView(it, ctx) }
        }
    }
}
