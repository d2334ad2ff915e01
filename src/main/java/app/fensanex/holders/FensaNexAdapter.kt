package app.fensanex.holders

import android.annotation.SuppressLint
import app.base.BaseListAdapter
import sk.rentano.slovenskaposta.data.resultBodies.AmountResultBody
import sk.rentano.slovenskaposta.data.resultBodies.IxlaZaResultBody
import sk.rentano.slovenskaposta.data.resultBodies.EckAddressResultBody
import sk.rentano.slovenskaposta.widgets.common.space.SpaceSize
import sk.rentano.slovenskaposta.widgets.fensaNex.FensaNexAddressView
import sk.rentano.slovenskaposta.widgets.fensaNex.adapters.FensaNexAdapterRowType

/**
 * Adapter for the package detail list; each FensaNexRow subclass maps to one row type.
 */
@SuppressLint("NotifyDataSetChanged")
class FensaNexAdapter(handler: FensaNexHandler) : BaseListAdapter<
	FensaNexAdapter.FensaNexRow, FensaNexHandler, FensaNexAdapterRowType>(handler) {

	/**
	 * Adding a subclass breaks the exhaustive `when` in getItemViewType until a branch maps it to
	 * a row type.
	 */
	sealed class FensaNexRow {
		class PackageItemRow(val description: String, val quantity: Int?, val amount: AmountResultBody?) : FensaNexRow()
		class AddressRow(val addressType: FensaNexAddressView.AddressType, val eckAddress: EckAddressResultBody) : FensaNexRow()
		class InfosRow(val ixlaZa: IxlaZaResultBody, val note: String?) : FensaNexRow()
		class InfoItemRow(val value: String, val clickable: Boolean) : FensaNexRow()
		class DelimiterRow : FensaNexRow()
		class SpaceRow(val spaceSize: SpaceSize) : FensaNexRow()
	}

	override fun getRowTypes(): Array<FensaNexAdapterRowType>
		= FensaNexAdapterRowType.values()

	/**
	 * The view type is the enum ordinal, so reordering FensaNexAdapterRowType constants
	 * changes every view type number.
	 */
	override fun getItemViewType(position: Int) =
		when (val item = items[position]) {
			is FensaNexRow.PackageItemRow -> FensaNexAdapterRowType.PACKAGE_ITEM
			is FensaNexRow.AddressRow -> FensaNexAdapterRowType.ADDRESS
			is FensaNexRow.InfoItemRow -> FensaNexAdapterRowType.INFO_ITEM
			is FensaNexRow.InfosRow -> FensaNexAdapterRowType.INFOS
			is FensaNexRow.DelimiterRow -> FensaNexAdapterRowType.DELIMITER
			is FensaNexRow.SpaceRow -> FensaNexAdapterRowType.SPACE
		}.ordinal

	/**
	 * Replaces the whole list and redraws every row; an empty list leaves the adapter empty.
	 */
	fun replaceItems(newItems: List<FensaNexRow>) {
		items.clear()
		items.addAll(newItems)
		// A full refresh gives no per-row change animations; the lint warning about this is
		// suppressed on the class.
		notifyDataSetChanged()
	}

}
