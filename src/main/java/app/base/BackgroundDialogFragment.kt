/*
 * Base for full-screen dialog fragments built from a ViewBinding, with the host context used as a
 * handler. The calls run in order: onAttach casts the handler, onCreateView inflates the binding,
 * onViewCreated passes it to setupView, and onStart paints the dialog window with the dialog
 * background drawable. onDestroyView then drops the binding.
 */
package app.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleObserver
import androidx.viewbinding.ViewBinding
import sk.rentano.slovenskaposta.R

abstract class BackgroundDialogFragment<BINDING : ViewBinding, VIEW_MODEL : AndroidViewModel, HANDLER : Any>
    : DialogFragment(), LifecycleObserver {
    
    /**
     * Non-null only between onCreateView and onDestroyView, since a fragment can outlive its view;
     * subclasses must check it before use.
     */
    protected var binding: BINDING? = null 
        private set

    protected lateinit var handler: HANDLER

    override fun getTheme(): Int {
        return R.style.FullscreenDialog
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // HANDLER is erased to Any here, so this cast never fails at attach time; a host that does
        // not implement HANDLER fails only where the handler is first used as that type.
        @Suppress("UNCHECKED_CAST")
        handler = context as HANDLER
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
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

    override fun onStart() {
        super.onStart()
        // Runs on every start, after the dialog has been created; a missing context, dialog or
        // window simply skips it.
        context?.let { ctx ->
            dialog?.window?.setBackgroundDrawable(
                ContextCompat.getDrawable(ctx, R.drawable.background_dialogs)
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        context?.let { ctx ->
            binding?.let { setupView(it, ctx) }
        }
    }

    protected abstract fun inflateBinding(inflater: LayoutInflater): BINDING
    protected abstract fun setupView(binding: BINDING, context: Context)
}
