/*
 * A settings row for one whole filter, made of a title, an on/off switch and, depending on the
 * filter type, a horizontal tile list or a vertical radio list. setConfiguration stores the
 * configuration, and setupView picks the layout by filterType, feeds the matching adapter and
 * syncs the switch. The view is also the callback for both adapters: a chosen radio item goes back
 * to radioAdapter.selectItem and a changed tile item to tilesAdapter.updateItem. Item selection
 * therefore stays inside the adapters. Only toggling the switch is reported outward, through
 * FilterChangeListener.
 */
package sk.rentano.slovenskaposta.widgets.filter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.binding.SettingsBinding
import filters.FilterAdapter
import filters.FilterRadioButtonsAdapter
import filters.PostsFilterAdapter
import filters.PostsFilterListener
import filters.RadioButtonActions
import java.io.Serializable
import sk.rentano.slovenskaposta.data.models.FilterItem
import sk.rentano.slovenskaposta.data.models.FilterTypeEnum
import sk.rentano.slovenskaposta.widgets.common.space.SpaceSize

class FilterView : LinearLayout, PostsFilterListener,
    RadioButtonActions {


    /**
     * Both adapters are built once with this view as their callback and are reused each time a
     * configuration is applied.
     */
    private val tilesAdapter = PostsFilterAdapter(this)
    private val radioAdapter = FilterRadioButtonsAdapter(this)
    private val binding: SettingsBinding
    private var configuration: FilterConfiguration? = null

    constructor(context: Context, attrs: AttributeSet?) : this(
        context,
        attrs,
        0
    )

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        val inflater = LayoutInflater.from(context)
        binding = SettingsBinding.inflate(inflater, this, true)
    }

    override fun onSelected(filterItem: FilterItem) {
        radioAdapter.selectItem(filterItem)
    }

    override fun onFilterChanged(filterItem: FilterItem) {
        tilesAdapter.updateItem(filterItem)
    }


    // Reports the toggled state of the whole filter
    private fun handleCheckedChange(
        view: FilterView?,
        compoundButton: CompoundButton,
        isChecked: Boolean
    ) {
        // Reports the negation of the stored filter's isActive, not the switch's isChecked
        // argument. The two agree as long as the switch was last synced from isActive in
        // setupView. Does nothing when no configuration or listener is set.
        configuration?.listener?.onFilterChanged(
            configuration!!.filter, !configuration!!.filter.filter.isActive
        )
    }

    private val checkedChangeListener =
        CompoundButton.OnCheckedChangeListener { compoundButton, isChecked ->
            handleCheckedChange(
                this,
                compoundButton,
                isChecked
            )
        }

    private fun setupView(configuration: FilterConfiguration) {
        binding.titleView.text = binding.titleView.context.getString(configuration.filter.filter.filterEnum.titleId)
        when (configuration.filter.filter.filterEnum.filterType) {
            FilterTypeEnum.ONOFF_TILES -> {
                // In tile mode the list area is shown only while the filter is active, the header
                // is hidden, and the tiles scroll horizontally in footerListView.
                binding.listView.visibility =
                    if (configuration.filter.filter.isActive) View.VISIBLE else View.GONE
                binding.headerLayout.visibility = View.GONE
                binding.footerListView.setHasFixedSize(true)
                binding.footerListView.layoutManager =
                    LinearLayoutManager(binding.footerListView.context, LinearLayoutManager.HORIZONTAL, false)
                binding.footerListView.adapter = tilesAdapter

                // Builds the tile list with a SPACE_8 spacer between neighbours but none after the
                // last one. For three items the result is tile, space, tile, space, tile. index
                // counts the items already added, so the size-minus-one check skips only the final
                // spacer, and an empty item list yields an empty submission.
                var index = 0
                tilesAdapter.submitItems(
                    mutableListOf<PostsFilterAdapter.Item>().apply {
                        configuration.filter.filter.filterItems.forEach {
                            add(PostsFilterAdapter.Item.FilterRow(it))
                            if (index++ != configuration.filter.filter.filterItems.size - 1) {
                                add(
                                    PostsFilterAdapter.Item.SpaceRow(SpaceSize.SPACE_8)
                                )
                            }
                        }
                    }
                )
            }

            FilterTypeEnum.ONOFF_RADIOBUTTONS -> {
                binding.listView.visibility = View.GONE
                // In radio mode it is the header layout, not listView, that follows the filter's
                // active state. The items are listed vertically in listContainer.
                binding.headerLayout.visibility =
                    if (configuration.filter.filter.isActive) View.VISIBLE else View.GONE
                binding.listContainer.setHasFixedSize(true)
                binding.listContainer.layoutManager =
                    LinearLayoutManager(binding.listContainer.context, LinearLayoutManager.VERTICAL, false)
                binding.listContainer.adapter = radioAdapter
                radioAdapter.submitItems(configuration.filter.filter.filterItems)
            }

            // Plain on/off filters hide both list areas, leaving just the title and the switch.
            FilterTypeEnum.ONOFF -> {
                binding.listView.visibility = View.GONE
                binding.headerLayout.visibility = View.GONE
            }
        }

        // Detaching the listener before setting isChecked keeps this programmatic change from
        // calling handleCheckedChange and reporting a toggle nobody made. It is reattached
        // afterwards so that real taps are reported.
        binding.enabledSwitch.setOnCheckedChangeListener(null)
        binding.enabledSwitch.isChecked = configuration.filter.filter.isActive
        binding.enabledSwitch.setOnCheckedChangeListener(checkedChangeListener)

    }

    fun getConfiguration(): FilterConfiguration? {
        return configuration
    }

    fun setConfiguration(configuration: FilterConfiguration?) {
        this.configuration = configuration
        if (this.configuration != null) {
            setupView(this.configuration!!)
        }
    }

    class FilterConfiguration(
        val filter: FilterAdapter.Row.FilterItemRow,
        val listener: FilterChangeListener
    ) : Serializable

    interface FilterChangeListener {
        fun onFilterChanged(
            filter: FilterAdapter.Row.FilterItemRow,
            isChecked: Boolean
        )
    }
}
