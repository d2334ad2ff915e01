/*
 * Feeds the customs package detail list: each item is a CustomsPackageRow subclass,
 * getItemViewType maps it to the ordinal of a CustomsPackageAdapterRowType, and getRowTypes gives
 * BaseListAdapter all the enum's values. replaceItems swaps the whole list and redraws every row,
 * and the handler passed in is the one handed to the view holders.
 */
package app.customspackage.holders

import android.annotation.SuppressLint
import app.base.BaseListAdapter
import sk.rentano.slovenskaposta.data.resultBodies.AmountResultBody
import sk.rentano.slovenskaposta.data.resultBodies.CustomsProcedureResultBody
import sk.rentano.slovenskaposta.data.resultBodies.EckAddressResultBody
import sk.rentano.slovenskaposta.widgets.common.space.SpaceSize
import sk.rentano.slovenskaposta.widgets.customsPackage.CustomsPackageAddressView
import sk.rentano.slovenskaposta.widgets.customsPackage.adapters.CustomsPackageAdapterRowType

/**
 * Adapter for the package detail list; each CustomsPackageRow subclass maps to one row type.
 */
@SuppressLint("NotifyDataSetChanged")
class CustomsPackageAdapter(handler: CustomsPackageHandler) : BaseListAdapter<
	CustomsPackageAdapter.CustomsPackageRow, CustomsPackageHandler, CustomsPackageAdapterRowType>(handler) {

	/**
	 * A closed set: getItemViewType's when is an expression, so a new subclass fails to compile
	 * until it gets a branch and a row type.
	 */
	sealed class CustomsPackageRow {
		/**
		 * quantity and amount may be null, so a package item can be shown without a count or a
		 * price.
		 */
		class PackageItemRow(val description: String, val quantity: Int?, val amount: AmountResultBody?) : CustomsPackageRow()
		/**
		 * addressType tells the address widget which kind of address the eckAddress is.
		 */
		class AddressRow(val addressType: CustomsPackageAddressView.AddressType, val eckAddress: EckAddressResultBody) : CustomsPackageRow()
		/**
		 * Carries the whole customs procedure body together with an optional note.
		 */
		class InfosRow(val customsProcedure: CustomsProcedureResultBody, val note: String?) : CustomsPackageRow()
		class InfoItemRow(val value: String, val clickable: Boolean) : CustomsPackageRow()
		/**
		 * Holds no data, and its view holder binds nothing.
		 */
		class DelimiterRow : CustomsPackageRow()
		/**
		 * spaceSize is the only data of a gap row.
		 */
		class SpaceRow(val spaceSize: SpaceSize) : CustomsPackageRow()
	}

	/**
	 * values() lists the constants in declaration order, matching the ordinals getItemViewType
	 * returns.
	 */
	override fun getRowTypes(): Array<CustomsPackageAdapterRowType>
		= CustomsPackageAdapterRowType.values()

	/**
	 * The view type is the enum ordinal, so reordering CustomsPackageAdapterRowType constants
	 * changes every view type number.
	 */
	override fun getItemViewType(position: Int) =
		when (val item = items[position]) {
			is CustomsPackageRow.PackageItemRow -> CustomsPackageAdapterRowType.PACKAGE_ITEM
			is CustomsPackageRow.AddressRow -> CustomsPackageAdapterRowType.ADDRESS
			is CustomsPackageRow.InfoItemRow -> CustomsPackageAdapterRowType.INFO_ITEM
			is CustomsPackageRow.InfosRow -> CustomsPackageAdapterRowType.INFOS
			is CustomsPackageRow.DelimiterRow -> CustomsPackageAdapterRowType.DELIMITER
			is CustomsPackageRow.SpaceRow -> CustomsPackageAdapterRowType.SPACE
		}.ordinal

	/**
	 * Clears and refills the list, then notifyDataSetChanged rebinds every visible row without
	 * diffing; an empty list leaves no rows at all.
	 */
	fun replaceItems(newItems: List<CustomsPackageRow>) {
		items.clear()
		items.addAll(newItems)
		notifyDataSetChanged()
	}

}
