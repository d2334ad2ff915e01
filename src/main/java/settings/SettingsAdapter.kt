/*
 * Adapter for the settings list, where each SettingsRow subclass maps to one
 * SettingsAdapterRowType whose ordinal serves as the view type. The base adapter gets the full
 * enum from getRowTypes, and callers swap the whole list through replaceItems.
 */
package settings

import android.annotation.SuppressLint
import app.base.BaseListAdapter
import settings.SettingsAdapter.SettingsRow
import sk.rentano.slovenskaposta.data.payloads.UserAccount
import sk.rentano.slovenskaposta.screens.main.fragments.settings.adapters.SettingsAdapterRowType
import sk.rentano.slovenskaposta.widgets.common.space.SpaceSize
import sk.rentano.slovenskaposta.widgets.settings.SettingItemView

/**
 * Suppressed because replaceItems redraws the whole list instead of reporting changes to single
 * items.
 */
@SuppressLint("NotifyDataSetChanged")
class SettingsAdapter(handler: SettingsHandler) : BaseListAdapter<SettingsRow, SettingsHandler, SettingsAdapterRowType>(handler) {
    override fun getRowTypes(): Array<SettingsAdapterRowType> {
        return SettingsAdapterRowType.values()
    }

    fun replaceItems(newItems: List<SettingsRow>) {
        this.items.clear()
        this.items.addAll(newItems)
        notifyDataSetChanged()
    }

    /**
     * An ordinal equals that constant's index in the values() array that getRowTypes returns. For
     * example, a SpaceRow yields SPACE.ordinal, which is SPACE's position in that array, so
     * reordering the enum keeps both in step.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        // The when is an expression over a sealed class, so a new row subclass will not compile
        // until it is mapped here.
        return when (item) {
            is SettingsRow.HeaderRow -> SettingsAdapterRowType.SETTINGS_HEADER.ordinal
            is SettingsRow.ItemRow -> SettingsAdapterRowType.SETTING_ITEM.ordinal
            is SettingsRow.InfoLineRow -> SettingsAdapterRowType.SETTING_INFO_LINE.ordinal
            is SettingsRow.DelimiterRow -> SettingsAdapterRowType.DELIMITER.ordinal
            is SettingsRow.SpaceRow -> SettingsAdapterRowType.SPACE.ordinal
            is SettingsRow.DebugDropRow -> SettingsAdapterRowType.DEBUG_DROP.ordinal
        }
    }

    sealed class SettingsRow {
        class HeaderRow(val account: UserAccount?): SettingsRow()
        class ItemRow(val type: SettingItemView.SettingType): SettingsRow()
        class  InfoLineRow: SettingsRow()
        class DelimiterRow: SettingsRow()
        class SpaceRow(val spaceSize: SpaceSize): SettingsRow()
        class DebugDropRow: SettingsRow()
    }
}
