/*
 * Base for bottom-sheet dialog fragments built from a ViewBinding. onAttach casts the host context
 * to the handler, onCreateView inflates the binding, onViewCreated passes it with the context to
 * setupView, and onDestroyView releases it. The theme comes from the bottom-sheet dialog style.
 */
package app.base

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleObserver
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import sk.rentano.slovenskaposta.R

abstract class BaseBottomSheet<BINDING: ViewBinding, VIEW_MODEL : AndroidViewModel, HANDLER: Any>: BottomSheetDialogFragment(),
    LifecycleObserver {
    protected lateinit var handler: HANDLER
    /**
     * Private, unlike the other bases, so subclasses reach the views only through the setupView
     * argument; it is null outside the view lifecycle.
     */
    private var binding: BINDING? = null

    override fun getTheme(): Int = R.style.AppBottomSheetDialogTheme

    protected abstract fun inflateBinding(inflater: LayoutInflater): BINDING
    protected abstract fun setupView(binding: BINDING, context: Context)

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Unchecked because HANDLER is erased; a host that does not implement it fails later, at
        // its first typed use.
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

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        context?.let { ctx -> binding?.let { setupView(it, ctx) } }
    }
}
