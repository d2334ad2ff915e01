/*
 * Lists parcel changes with space rows between them. Each item's class picks a row type ordinal,
 * which the base adapter receives for choosing the row's view holder. submitList replaces the
 * whole list and redraws it.
 */
package resendinfo

import android.annotation.SuppressLint
import app.base.BaseListAdapter
import sk.rentano.slovenskaposta.data.resultBodies.ParcelChangeResultBody
import sk.rentano.slovenskaposta.screens.resend.fragments.resend.adapters.ResendInfoAdapterRowType
import sk.rentano.slovenskaposta.widgets.common.space.SpaceSize

/**
 * A full redraw is needed because submitList does no diffing between the old and new items.
 */
@SuppressLint("NotifyDataSetChanged")
class ResendInfoAdapter(handler: ResendInfoCallback) :
    BaseListAdapter<ResendInfoAdapter.Item, ResendInfoCallback, ResendInfoAdapterRowType>(handler) {

    sealed class Item {
        class ChangeItem(val change: ParcelChangeResultBody) : Item()
        class SpaceItem(val spaceSize: SpaceSize) : Item()
    }

    override fun getRowTypes(): Array<ResendInfoAdapterRowType> = ResendInfoAdapterRowType.values()

    fun submitList(newItems: List<Item>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    /**
     * Exhaustive over the sealed Item, so a new Item subclass needs a branch here before it
     * compiles.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is Item.ChangeItem -> ResendInfoAdapterRowType.PARCEL_CHANGE.ordinal
            is Item.SpaceItem -> ResendInfoAdapterRowType.SPACE.ordinal
        }
    }
}
