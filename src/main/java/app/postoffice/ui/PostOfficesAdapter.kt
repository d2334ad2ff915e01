/*
 * Shows a list of post office rows that can be narrowed by a search query. The full list set by
 * setItems is kept apart from the displayed items of the base adapter, so filtering never loses
 * rows and an empty query restores them all. After each filter the handler is told how many rows
 * are visible. Changes use a full data refresh, with wrappers that log and swallow exceptions from
 * notifying.
 */
package app.postoffice.ui

import android.annotation.SuppressLint
import android.util.Log
import app.base.BaseListAdapter
import sk.rentano.slovenskaposta.data.models.PostOffice
import sk.rentano.slovenskaposta.helpers.TextHelper
import sk.rentano.slovenskaposta.screens.main.fragments.map.adapters.PostOfficeAdapterRowType

class PostOfficesAdapter(handler: PostOfficeHandler) :
    BaseListAdapter<PostOfficesAdapter.AdapterItem, PostOfficeHandler, PostOfficeAdapterRowType>(
        handler
    ) {
    private val listener = handler
    /**
     * Full, unfiltered list; items holds only what is currently displayed and is rebuilt from this
     * one.
     */
    private val items2 = ArrayList<AdapterItem>()

    @SuppressLint("NotifyDataSetChanged")
    private fun refreshItems() {
        items.clear()
        items.addAll(items2)
        notifyDataSetChanged()
    }

    override fun getRowTypes(): Array<PostOfficeAdapterRowType> {
        return PostOfficeAdapterRowType.values()
    }

    /**
     * Replaces the full list and clears any filter, so a query must be applied again after new
     * data arrives.
     */
    fun setItems(newItems: List<AdapterItem>) {
        items2.clear()
        items2.addAll(newItems)
        refreshItems()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun showFiltered(filteredItems: List<AdapterItem>) {
        items.clear()
        items.addAll(filteredItems)
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // AdapterItem has a single subtype, so every row maps to POST_OFFICE; a new subtype makes
        // this when fail to compile until it is handled.
        return when (items[position]) {
            is AdapterItem.PostOfficeItem -> PostOfficeAdapterRowType.POST_OFFICE.ordinal
        }
    }

    /**
     * A null or empty query restores the full list; otherwise rows are filtered from the full
     * list, never from the current filtered view.
     */
    fun filter(query: String?) {
        if (!query.isNullOrEmpty()) {
            val normalizedQuery = TextHelper.normalizeForSearch(query)
            // If splitting yields no words, the whole normalized query becomes the only word, so
            // the word test still runs.
            val words = TextHelper.splitSearchWords(normalizedQuery).ifEmpty { null }
                ?: listOf(normalizedQuery)
            // Filters the full list in items2. A row matches if its name or zip contains the
            // query, or if every word is a
            // prefix of its name, street or zip.
            val filteredWordItems = items2.filter { item ->
                item.postOffice.nameSearch.contains(normalizedQuery)
                    || item.postOffice.zip.contains(normalizedQuery)
                    || (words?.all { word ->
                    item.postOffice.nameSearch.startsWith(word)
                        || item.postOffice.streetSearch.startsWith(word)
                        || item.postOffice.zip.startsWith(word)
                } ?: false)
            }.toList()
            // Exact matches on name or street are moved to the front of the results.
            val exact = mutableListOf<AdapterItem>()
            // Rows split in two keep their original order inside each group.
            val rest = mutableListOf<AdapterItem>()
            filteredWordItems.forEach {
                if (normalizedQuery == it.postOffice.nameSearch || normalizedQuery == it.postOffice.streetSearch) {
                    exact.add(it)
                } else {
                    rest.add(it)
                }
            }
            // Inserting the exact matches at index 0 keeps their order; for query rows A
            // (partial), B (exact name), C (partial), the result is B, A, C.
            rest.addAll(0, exact)
            showFiltered(rest)
            // The handler is given the visible row count, which can be zero when nothing matches.
            listener.onSheetStateChanged(rest.size)
        } else {
            refreshItems()
            // With no query the count is the size of the full list.
            listener.onSheetStateChanged(items2.size)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun notifyDataSetChangedSafely() {
        // Any exception from notifying is logged with its message, or an empty string when the
        // message is null, and is not rethrown.
        try {
            notifyDataSetChanged()
        } catch (e: Exception) {
            Log.e("PostOfficesAdapter", e.message ?: "")
        }
    }

    fun refreshItem(item: AdapterItem) {
        // Looks up the row by post office id among displayed rows only, so a row hidden by the
        // filter gets no change notification.
        val position = items.indexOfFirst { it.postOffice.id == item.postOffice.id }
        if (position != -1) {
            try {
                notifyItemChanged(position)
            } catch (e: Exception) {
                Log.e("PostOfficesAdapter", e.message ?: "")
            }
        }
    }

    /**
     * The post office is exposed on the base type so the adapter can match and filter rows without
     * checking the subtype; highlighted defaults to true.
     */
    sealed class AdapterItem(val postOffice: PostOffice) {
        class PostOfficeItem(val office: PostOffice, val highlighted: Boolean = true) :
            AdapterItem(office)
    }

}
