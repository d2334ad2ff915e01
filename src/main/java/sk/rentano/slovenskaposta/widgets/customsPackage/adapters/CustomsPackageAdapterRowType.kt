/*
 * Maps each row kind of the customs package list to the layout it inflates and the view holder
 * that wraps it. A RowType-based adapter calls createViewHolder on the constant for a row. Each
 * constant inflates its binding from the parent's context with attachToRoot false, because the
 * RecyclerView attaches the item view itself. It then passes the shared CustomsPackageHandler into
 * the holder, so every row reports to the same handler. No constant reads the viewType argument;
 * the constant alone fixes the layout.
 */
package sk.rentano.slovenskaposta.widgets.customsPackage.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.BaseViewHolder
import app.base.RowType
import app.customspackage.holders.CustomsPackageAddressViewHolder
import app.customspackage.holders.CustomsPackageDelimiterViewHolder
import app.customspackage.holders.CustomsPackageHandler
import app.customspackage.holders.CustomsPackageInfoItemViewHolder
import app.customspackage.holders.CustomsPackageInfosViewHolder
import app.customspackage.holders.CustomsPackagePriceViewHolder
import app.customspackage.holders.CustomsPackageSpaceViewHolder
import app.ui.binding.InfoItemBinding
import app.ui.binding.CustomsPackageAddressBinding
import app.ui.binding.CustomsPackageInfosBinding
import app.ui.binding.SpaceBinding
import app.ui.binding.SpacerBinding
import app.ui.binding.ShipmentPackageItemBinding

enum class CustomsPackageAdapterRowType : RowType<CustomsPackageHandler> {
    PACKAGE_ITEM {
        override fun createViewHolder(parent: ViewGroup, viewType: Int, handler: CustomsPackageHandler): BaseViewHolder<*, *, *> {
            // PACKAGE_ITEM reuses the shipment package item layout and binds it with
            // CustomsPackagePriceViewHolder, so any change to that layout reaches every place that
            // inflates ShipmentPackageItemBinding.
            val binding = ShipmentPackageItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return CustomsPackagePriceViewHolder(
                binding, handler
            )
        }
    },
    ADDRESS {
        override fun createViewHolder(parent: ViewGroup, viewType: Int, handler: CustomsPackageHandler): BaseViewHolder<*, *, *> {
            val binding = CustomsPackageAddressBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return CustomsPackageAddressViewHolder(
                binding, handler
            )
        }
    },
    INFO_ITEM {
        override fun createViewHolder(parent: ViewGroup, viewType: Int, handler: CustomsPackageHandler): BaseViewHolder<*, *, *> {
            val binding = InfoItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return CustomsPackageInfoItemViewHolder(
                binding, handler
            )
        }
    },
    INFOS {
        override fun createViewHolder(parent: ViewGroup, viewType: Int, handler: CustomsPackageHandler): BaseViewHolder<*, *, *> {
            val binding = CustomsPackageInfosBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return CustomsPackageInfosViewHolder(
                binding, handler
            )
        }
    },
    DELIMITER {
        override fun createViewHolder(parent: ViewGroup, viewType: Int, handler: CustomsPackageHandler): BaseViewHolder<*, *, *> {
            // DELIMITER inflates the spacer layout while SPACE below inflates the space layout;
            // the names are easy to swap, and swapping them would give each holder the other's
            // view.
            val binding = SpacerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return CustomsPackageDelimiterViewHolder(
                binding, handler
            )
        }
    },
    SPACE {
        override fun createViewHolder(parent: ViewGroup, viewType: Int, handler: CustomsPackageHandler): BaseViewHolder<*, *, *> {
            val binding = SpaceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return CustomsPackageSpaceViewHolder(
                binding, handler
            )
        }
    }
}
