/*
 * Supplies the single row type of the post office list, which inflates the post office layout and
 * wraps it in a view holder that reports to the given handler.
 */
package sk.rentano.slovenskaposta.screens.main.fragments.map.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.BaseViewHolder
import app.base.RowType
import app.postoffice.ui.PostOfficeHandler
import app.postoffice.ui.PostOfficeViewHolder
import app.ui.binding.PostOfficeBinding

enum class PostOfficeAdapterRowType: RowType<PostOfficeHandler> {
    POST_OFFICE {
        override fun createViewHolder(
            parent: ViewGroup,
            viewType: Int,
            handler: PostOfficeHandler
        ): BaseViewHolder<*, *, *> {
            // Passing false leaves attaching the item view to the RecyclerView, while the parent
            // still supplies layout params.
            return PostOfficeBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ).let {
                PostOfficeViewHolder(it, handler)
            }
        }
    }
}
