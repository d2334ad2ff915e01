package adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

/**
 * Pages are the fragments of the given list, in its order; the list may grow and shrink, and
 * notifyDataSetChanged then adds or drops the pages.
 */
class FragmentsPagerAdapter(
    fragmentManager: FragmentManager,
    private val fragments: List<Fragment>
) : FragmentStatePagerAdapter(fragmentManager, BEHAVIOR_SET_USER_VISIBLE_HINT) {

    override fun getCount(): Int = fragments.size

    override fun getItem(position: Int): Fragment = fragments[position]

    /**
     * A fragment no longer in the list reports POSITION_NONE, so the pager removes its page.
     */
    override fun getItemPosition(item: Any): Int {
        val position = fragments.indexOf(item)
        return if (position >= 0) position else POSITION_NONE
    }
}
