/*
 * Keeps the rows of a post office detail screen in the base adapter's items list, in display
 * order, and maps each row class to a view type through the ordinal of a row-type enum constant.
 * setItems loads the full list, after which addReceptionSlots and removeReceptionSlots insert or
 * drop the reception-slots row, placed by the position of the opening-hours row.
 * refreshOpeningHours rebinds only the opening-hours row, and only during the first half hour
 * after midnight.
 */
package app.postoffice.ui

import android.annotation.SuppressLint
import app.base.BaseListAdapter
import app.postoffice.ui.PostOfficeDetailAdapter.DetailRow
import app.postoffice.ui.PostOfficeDetailAdapter.DetailRow.AddressRow
import app.postoffice.ui.PostOfficeDetailAdapter.DetailRow.OpeningHoursRow
import app.postoffice.ui.PostOfficeDetailAdapter.DetailRow.ReceptionSlotsRow
import app.postoffice.ui.PostOfficeDetailAdapter.DetailRow.ServicesRow
import app.postoffice.ui.PostOfficeDetailAdapter.DetailRow.TelephoneRow
import app.postoffice.ui.PostOfficeDetailAdapter.DetailRow.WaitingsRow
import java.util.Calendar
import sk.rentano.slovenskaposta.data.models.PostOffice
import sk.rentano.slovenskaposta.data.resultBodies.GetPostOfficeBBoxSlotsResultBody
import sk.rentano.slovenskaposta.screens.main.fragments.map.MapFragmentMode
import sk.rentano.slovenskaposta.screens.main.fragments.map.adapters.PostOfficeDetailAdapterRowType

/**
 * Adapter for the rows of a post office detail.
 */
class PostOfficeDetailAdapter(private val handler: PostOfficeDetailHandler) :
    BaseListAdapter<DetailRow, PostOfficeDetailHandler, PostOfficeDetailAdapterRowType>(handler) {
    
    /**
     * Acts only from 00:00 to 00:29 local time: at 00:15 the opening-hours row, if listed, is
     * rebound in place, while at 00:30 or 23:59 nothing is notified.
     */
    fun refreshOpeningHours() {
        val calendar = Calendar.getInstance()
        if (calendar[Calendar.HOUR_OF_DAY] == 0 && calendar[Calendar.MINUTE] < 30
        ) {
            val i = items.indexOfFirst { it is OpeningHoursRow }
            if (i != -1) {
                notifyItemChanged(i)
            }
        }
    }
    
    @SuppressLint("NotifyDataSetChanged")
    fun addReceptionSlots(bBoxSlotsResultBody: GetPostOfficeBBoxSlotsResultBody) {
        // Any earlier slots row is removed first, so repeated calls replace it instead of
        // stacking, and the insert index below is computed on the list without it.
        val receptionSlotsRow = items.firstOrNull { it is ReceptionSlotsRow }
        receptionSlotsRow?.let { items.remove(it) }

        val openingHoursRow = items.firstOrNull { it is OpeningHoursRow }
        // If no opening-hours row exists, no slots row is added back.
        openingHoursRow?.let {
            // One before the opening-hours row, clamped at 0: [Address, Waitings, OpeningHours]
            // puts slots at index 1, giving [Address, Slots, Waitings, OpeningHours]; with
            // OpeningHours at index 0 slots go first.
            val index = (items.indexOf(it) - 1).coerceAtLeast(0)
            items.add(index, ReceptionSlotsRow(bBoxSlotsResultBody))
            notifyDataSetChanged()
        }
    }
    
    @SuppressLint("NotifyDataSetChanged")
    fun removeReceptionSlots() {
        val receptionSlotsRow = items.firstOrNull { it is ReceptionSlotsRow }
        receptionSlotsRow?.let {
            items.remove(it)
            notifyDataSetChanged()
        }
    }
    
    @SuppressLint("NotifyDataSetChanged")
    fun setItems(newItems: List<DetailRow>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }
    
    override fun getRowTypes(): Array<PostOfficeDetailAdapterRowType> {
        return PostOfficeDetailAdapterRowType.values()
    }
    
    /**
     * The when stays exhaustive over the sealed DetailRow, and each ordinal equals that constant's
     * index in the array getRowTypes returns.
     */
    override fun getItemViewType(i: Int): Int {
        return when (items[i]) {
            is ReceptionSlotsRow -> PostOfficeDetailAdapterRowType.RECEPTION_SLOTS.ordinal
            is OpeningHoursRow -> PostOfficeDetailAdapterRowType.OPENING_HOURS.ordinal
            is WaitingsRow -> PostOfficeDetailAdapterRowType.WAITINGS.ordinal
            is AddressRow -> PostOfficeDetailAdapterRowType.ADDRESS.ordinal
            is ServicesRow -> PostOfficeDetailAdapterRowType.SERVICES.ordinal
            is TelephoneRow -> PostOfficeDetailAdapterRowType.TELEPHONE.ordinal
        }
    }
    
    sealed class DetailRow {
        class WaitingsRow(val postOffice: PostOffice) : DetailRow()
        class OpeningHoursRow(val postOffice: PostOffice) : DetailRow()
        class ReceptionSlotsRow(val bBoxSlotsResultBody: GetPostOfficeBBoxSlotsResultBody) : DetailRow()
        class TelephoneRow(val postOffice: PostOffice) : DetailRow()
        class AddressRow(val postOffice: PostOffice) : DetailRow()
        class ServicesRow(val postOffice: PostOffice, val fragmentMode: MapFragmentMode) : DetailRow()
    }
}
