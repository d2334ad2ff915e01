/*
 * Turns a Dashboard model into a scrolling list of typed rows and passes the adapter's row
 * callbacks on to a host listener. Assigning a configuration runs setupView, which wires
 * pull-to-refresh and flattens every block into titles, content rows, spacers and delimiters for
 * the recycler adapter. The adapter is attached in init and calls back into this view as its
 * DashboardHandler. Each callback goes to whatever configuration is current at the time and is
 * dropped while none is set. The host stops the refresh spinner through setRefreshing once its
 * reload finishes.
 */
package sk.rentano.slovenskaposta.widgets.dashboard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.dashboard.DashboardAdapter
import app.dashboard.DashboardAdapter.DashboardRow
import app.dashboard.DashboardHandler
import app.ui.binding.ViewDashboardBinding
import java.io.Serializable
import sk.rentano.slovenskaposta.data.models.Dashboard
import sk.rentano.slovenskaposta.data.models.DashboardBlockShipment
import sk.rentano.slovenskaposta.data.resultBodies.BlockItemModel
import sk.rentano.slovenskaposta.data.resultBodies.BlockModel
import sk.rentano.slovenskaposta.data.resultBodies.BlockType
import sk.rentano.slovenskaposta.widgets.common.space.SpaceSize

class DashboardView
    @JvmOverloads
    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int = 0,
    ) : LinearLayout(context, attrs, defStyleAttr),
        DashboardHandler {
        // Inflating with attachToParent true adds the layout as a child of this LinearLayout.
        // Property initializers run before the init block, so binding already exists when init
        // assigns the adapter.
        private val binding: ViewDashboardBinding = ViewDashboardBinding.inflate(LayoutInflater.from(context), this, true)
        // The adapter gets this view as its DashboardHandler, so row clicks arrive at the override
        // methods below.
        private val adapter = DashboardAdapter(this)

        // Implemented by the host; onRefresh comes from the swipe gesture, and the other methods
        // mirror the DashboardHandler callbacks forwarded by this view.
        interface DashboardListener {
            fun onRefresh()

            fun onShipmentClick(shipmentId: String)

            fun onNotificationsClick()

            fun onUrlClick(url: String)

            fun onLinkClick(url: String)

            fun onRetry()
        }

        // Bundles the data and its listener, so one assignment replaces both and rebuilds the
        // view.
        class DashboardConfiguration(
            val dashboard: Dashboard,
            val listener: DashboardListener,
        ) : Serializable

        init {
            binding.recyclerView.adapter = adapter
        }

        // Assigning null keeps the field null but skips setupView, so the rows and swipe listener
        // already in place stay as they were.
        var configuration: DashboardConfiguration? = null
            set(value) {
                field = value
                if (value != null) {
                    setupView(value)
                }
            }

        // Without the JvmName, this method and the property's generated setter would share the JVM
        // signature setConfiguration(DashboardConfiguration); Java callers see it as
        // applyConfiguration.
        @JvmName("applyConfiguration")
        fun setConfiguration(configuration: DashboardConfiguration?) {
            this.configuration = configuration
        }

        // The safe calls make any click before a configuration is assigned a no-op.
        override fun onRetry() {
            configuration?.listener?.onRetry()
        }

        override fun onNotificationsClick() {
            configuration?.listener?.onNotificationsClick()
        }

        override fun onShipmentClick(shipmentId: String) {
            configuration?.listener?.onShipmentClick(shipmentId)
        }

        override fun onUrlClick(url: String) {
            configuration?.listener?.onUrlClick(url)
        }

        override fun onLinkClick(url: String) {
            configuration?.listener?.onLinkClick(url)
        }

        private fun setupSwipeRefresh(configuration: DashboardConfiguration) {
            // The lambda captures the configuration passed in, not the property; each new
            // assignment rebinds it via setupView.
            binding.swipeRefresh.setOnRefreshListener {
                configuration.listener.onRefresh()
            }
        }

        private fun setupView(configuration: DashboardConfiguration) {
            setupSwipeRefresh(configuration = configuration)
            setupBlocks(configuration = configuration)
        }

        // This view never clears the spinner itself, so the host must call this with false after
        // onRefresh.
        fun setRefreshing(refreshing: Boolean) {
            binding.swipeRefresh.isRefreshing = refreshing
        }

        // Rows are rebuilt from scratch on every assignment. For example, a single titled ACTIONS
        // block yields Space16, Title, Space12, Actions, Space32.
        private fun setupBlocks(configuration: DashboardConfiguration) {
            val items = mutableListOf<DashboardRow>()

            items.add(DashboardRow.SpaceRow(SpaceSize.SPACE_16))

            // Blocks are emitted in list order; the index is unused.
            configuration.dashboard.blocks.forEachIndexed { _, block ->
                items.addAll(
                    buildBlockItems(
                        model = block,
                        list = configuration.dashboard.dashboardBlockShipments,
                    ),
                )
            }

            adapter.submitItems(items)
        }

        private fun buildBlockItems(
            model: BlockModel,
            list: List<DashboardBlockShipment>,
        ): List<DashboardRow> {
            val items = mutableListOf<DashboardRow>()
            // An unrecognised type maps to null and the block contributes no rows.
            when (BlockType.findBlockTypeByValue(model.type)) {
                BlockType.NOTIFICATIONS -> {
                    items.addAll(buildNotificationItems(model))
                }
                BlockType.ACTIONS -> {
                    items.addAll(buildActionItems(model))
                }
                BlockType.PARCELS -> {
                    items.addAll(buildParcelItems(model, list))
                }
                BlockType.BANNERS_HERO -> {
                    items.addAll(buildBannersHeroItems(model))
                }
                BlockType.BANNERS -> {
                    items.addAll(buildBannerItems(model))
                }
                BlockType.ARTICLES -> {
                    items.addAll(buildArticleItems(model))
                }
                null -> {
                }
            }
            return items
        }

        // If items is null the whole block is skipped, title included. An empty list with a title
        // still yields Title, Space12, Space32.
        private fun buildNotificationItems(model: BlockModel): List<DashboardRow> {
            val items = mutableListOf<DashboardRow>()

            model.items?.let {
                if (model.blockTitle != null) {
                    items.add(DashboardRow.TitleRow(model.blockTitle))
                    items.add(DashboardRow.SpaceRow(SpaceSize.SPACE_12))
                }

                // Spacers go only between entries, so n notifications get n - 1 Space12 rows.
                it.forEachIndexed { index, notification ->
                    if (index != 0) {
                        items.add(DashboardRow.SpaceRow(SpaceSize.SPACE_12))
                    }

                    items.add(DashboardRow.NotificationRow(notification))
                }

                items.add(DashboardRow.SpaceRow(SpaceSize.SPACE_32))
            }

            return items
        }

        // Unlike the notification builder, the title and its spacer are added even when items is
        // null.
        private fun buildArticleItems(model: BlockModel): List<DashboardRow> {
            val items = mutableListOf<DashboardRow>()

            if (model.blockTitle != null) {
                items.add(DashboardRow.TitleRow(model.blockTitle))
                items.add(DashboardRow.SpaceRow(SpaceSize.SPACE_16))
            }

            // For three articles the sequence is A, S16, Delim, S16, B, S16, Delim, S16, C, then
            // Space32. The delimiter is skipped after the last article, and the leading spacer is
            // skipped before the first.
            model.items?.let { list ->
                list.forEachIndexed { index, article ->
                    if (index != 0) {
                        items.add(DashboardRow.SpaceRow(SpaceSize.SPACE_16))
                    }
                    items.add(DashboardRow.ArticleRow(article))
                    if (index < list.size - 1) {
                        items.add(DashboardRow.SpaceRow(SpaceSize.SPACE_16))
                        items.add(DashboardRow.DelimiterRow)
                    }
                }

                items.add(DashboardRow.SpaceRow(SpaceSize.SPACE_32))
            }

            return items
        }

        // The block's items are ignored; one ActionsRow plus a trailing spacer is always produced.
        private fun buildActionItems(model: BlockModel): List<DashboardRow> {
            val items = mutableListOf<DashboardRow>()

            if (model.blockTitle != null) {
                items.add(DashboardRow.TitleRow(model.blockTitle))
                items.add(DashboardRow.SpaceRow(SpaceSize.SPACE_12))
            }

            items.add(DashboardRow.ActionsRow)
            items.add(DashboardRow.SpaceRow(SpaceSize.SPACE_32))

            return items
        }

        // This builder ignores model.items and draws its rows from the dashboard-wide shipment
        // list instead. When that list is empty, the whole block, title included, is omitted.
        private fun buildParcelItems(
            model: BlockModel,
            list: List<DashboardBlockShipment>,
        ): List<DashboardRow> {
            val items = mutableListOf<DashboardRow>()

            if (list.isNotEmpty()) {
                if (model.blockTitle != null) {
                    items.add(DashboardRow.TitleRow(model.blockTitle))
                    items.add(DashboardRow.SpaceRow(SpaceSize.SPACE_12))
                }

                list.forEachIndexed { index, dashboardBlockShipment ->
                    if (index != 0) {
                        items.add(DashboardRow.SpaceRow(SpaceSize.SPACE_12))
                    }
                    items.add(DashboardRow.ShipmentRow(dashboardBlockShipment))
                }

                items.add(DashboardRow.SpaceRow(SpaceSize.SPACE_32))
            }

            return items
        }

        // Each hero banner gets its own row, with Space12 between rows.
        private fun buildBannersHeroItems(model: BlockModel): List<DashboardRow> {
            val items = mutableListOf<DashboardRow>()

            model.items?.let {
                if (model.blockTitle != null) {
                    items.add(DashboardRow.TitleRow(model.blockTitle))
                    items.add(DashboardRow.SpaceRow(SpaceSize.SPACE_12))
                }

                it.forEachIndexed { index, bannerHero ->
                    if (index != 0) {
                        items.add(DashboardRow.SpaceRow(SpaceSize.SPACE_12))
                    }

                    items.add(DashboardRow.BannerHeroRow(bannerHero))
                }

                items.add(DashboardRow.SpaceRow(SpaceSize.SPACE_32))
            }

            return items
        }

        private fun buildBannerItems(model: BlockModel): List<DashboardRow> {
            val items = mutableListOf<DashboardRow>()

            model.items?.let { list ->

                if (model.blockTitle != null) {
                    items.add(DashboardRow.TitleRow(model.blockTitle))
                    items.add(DashboardRow.SpaceRow(SpaceSize.SPACE_12))
                }

                // Banners are laid out two per row
                val chunks = list.chunked(2)
                // For example, five banners chunk into [2, 2, 1], giving three BannersRow entries
                // separated by two Space12 rows. The last row holds a single banner.
                chunks.forEachIndexed { index, chunk ->
                    if (index != 0) {
                        items.add(DashboardRow.SpaceRow(SpaceSize.SPACE_12))
                    }

                    items.add(DashboardRow.BannersRow(chunk))
                }

                items.add(DashboardRow.SpaceRow(SpaceSize.SPACE_32))
            }

            return items
        }
    }
