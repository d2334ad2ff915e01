/*
 * Shows a post office's waiting entries: setItems replaces the whole list and redraws it, and each
 * row gets its view type from the ordinal of a waiting row-type enum constant.
 */
package app.postoffice.ui

import android.annotation.SuppressLint
import app.base.BaseListAdapter
import app.postoffice.ui.PostOfficeWaitingAdapter.WaitingRow
import sk.rentano.slovenskaposta.data.models.PostOfficeWaiting
import sk.rentano.slovenskaposta.screens.main.fragments.map.adapters.PostOfficeWaitingsAdapterRowType

/**
 * Adapter for the waiting rows of a post office.
 */
class PostOfficeWaitingAdapter(private val handler: PostOfficeWaitingHandler) :
    BaseListAdapter<WaitingRow, PostOfficeWaitingHandler, PostOfficeWaitingsAdapterRowType>(handler) {

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(newItems: List<WaitingRow>) {
        this.items.clear()
        this.items.addAll(newItems)
        notifyDataSetChanged()
    }

    override fun getRowTypes(): Array<PostOfficeWaitingsAdapterRowType> {
        return PostOfficeWaitingsAdapterRowType.values()
    }



    /**
     * WaitingRow has one subclass, so every position returns the WAITING ordinal; adding a
     * subclass makes this when fail to compile until it gets a branch.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is WaitingRow.WaitingItem -> PostOfficeWaitingsAdapterRowType.WAITING.ordinal
        }
    }

    sealed class WaitingRow {
        class WaitingItem(val waiting: PostOfficeWaiting) : WaitingRow()
    }
}
