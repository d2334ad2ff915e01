/*
 * Each constant of this enum builds one kind of settings list row. It inflates that row's view
 * binding from the parent's context and wraps it in the matching holder, together with the
 * SettingsHandler passed in. A caller therefore needs only the constant to get a ready holder. The
 * viewType argument is part of the shared RowType signature, but none of the constants reads it.
 */
package sk.rentano.slovenskaposta.screens.main.fragments.settings.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.BaseViewHolder
import app.base.RowType
import app.ui.binding.ButtonBinding
import app.ui.binding.DividerBinding
import app.ui.binding.SettingInfoLineBinding
import app.ui.binding.SettingItemBinding
import app.ui.binding.SettingsHeaderBinding
import app.ui.binding.SpaceBinding
import settings.DebugDropHolder
import settings.SettingInfoLineHolder
import settings.SettingItemHolder
import settings.SettingsDelimiterHolder
import settings.SettingsHandler
import settings.SettingsHeaderHolder
import settings.SettingsSpaceHolder

/**
 * Every constant overrides the same createViewHolder, so adding a row kind means adding a constant
 * with its own binding and holder pair.
 */
enum class SettingsAdapterRowType : RowType<SettingsHandler> {
    SETTINGS_HEADER {
        override fun createViewHolder(parent: ViewGroup, viewType: Int, handler: SettingsHandler): BaseViewHolder<*, *, *> {
            // Passing false keeps the inflated view detached so the list can attach it itself,
            // while the parent still supplies the layout params used during inflation.
            val binding = SettingsHeaderBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            // Every holder is given the same handler instance that the caller passed to
            // createViewHolder.
            return SettingsHeaderHolder(binding, handler)
        }
    },

    SETTING_ITEM {
        override fun createViewHolder(parent: ViewGroup, viewType: Int, handler: SettingsHandler): BaseViewHolder<*, *, *> {
            val binding = SettingItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return SettingItemHolder(binding, handler)
        }
    },

    SETTING_INFO_LINE {
        override fun createViewHolder(parent: ViewGroup, viewType: Int, handler: SettingsHandler): BaseViewHolder<*, *, *> {
            val binding = SettingInfoLineBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return SettingInfoLineHolder(binding, handler)
        }
    },

    /**
     * The delimiter row reuses the generic DividerBinding layout rather than a settings-specific
     * one.
     */
    DELIMITER {
        override fun createViewHolder(parent: ViewGroup, viewType: Int, handler: SettingsHandler): BaseViewHolder<*, *, *> {
            val binding = DividerBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return SettingsDelimiterHolder(binding, handler)
        }
    },

    SPACE {
        override fun createViewHolder(parent: ViewGroup, viewType: Int, handler: SettingsHandler): BaseViewHolder<*, *, *> {
            val binding = SpaceBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return SettingsSpaceHolder(binding, handler)
        }
    },

    /**
     * This row is inflated from the generic ButtonBinding layout and wrapped in DebugDropHolder.
     */
    DEBUG_DROP {
        override fun createViewHolder(parent: ViewGroup, viewType: Int, handler: SettingsHandler): BaseViewHolder<*, *, *> {
            val binding = ButtonBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
            )
            return DebugDropHolder(binding, handler)
        }
    }
}
