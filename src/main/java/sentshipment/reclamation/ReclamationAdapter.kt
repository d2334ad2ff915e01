/*
 * List adapter of a shipment's claims, made of claim rows and spacer rows. replaceItems swaps the
 * whole row list. Each row's view type is the ordinal of its kind in
 * ShipmentReclamationAdapterRowType.values(), which is the same array getRowTypes returns.
 */
package sentshipment.reclamation

import android.annotation.SuppressLint
import app.base.BaseListAdapter
import sentshipment.reclamation.ReclamationAdapter.ReclamationRow
import sk.rentano.slovenskaposta.data.resultBodies.EphClaimResultBody
import sk.rentano.slovenskaposta.widgets.common.space.SpaceSize
import sk.rentano.slovenskaposta.widgets.shipments.adapters.ShipmentReclamationAdapterRowType

/**
 * replaceItems redraws the whole list with notifyDataSetChanged, which this lint check would
 * otherwise flag.
 */
@SuppressLint("NotifyDataSetChanged")
class ReclamationAdapter(
  eventHandler: ConfigurableView,
) : BaseListAdapter<ReclamationRow, ConfigurableView, ShipmentReclamationAdapterRowType>(eventHandler) {

  override fun getRowTypes() = ShipmentReclamationAdapterRowType.values()

  fun replaceItems(newData: List<ReclamationRow>) {
    super.items.clear()
    super.items.addAll(newData)
    notifyDataSetChanged()
  }

  override fun getItemViewType(position: Int): Int {
    return when (super.items[position]) {
      is ReclamationRow.ClaimRow -> ShipmentReclamationAdapterRowType.RECLAMATION_ITEM.ordinal
      is ReclamationRow.SpaceRow -> ShipmentReclamationAdapterRowType.SPACE.ordinal
    }
  }

  /**
   * Sealed, so the when in getItemViewType must cover each subclass, and a new row kind does not
   * compile until it is mapped.
   */
  sealed class ReclamationRow {
    class ClaimRow(val claim: EphClaimResultBody) : ReclamationRow()
    class SpaceRow(val spaceSize: SpaceSize) : ReclamationRow()
  }
}
