/*
 * Names the two tab pages by pager index; fromPosition maps any unknown index, such as 5, to LEFT.
 */
package sk.rentano.slovenskaposta.widgets.tabMenu

enum class TabMenu(val position: Int) {
    LEFT(0),
    RIGHT(1);

    companion object {

        fun fromPosition(position: Int): TabMenu {
            return values().firstOrNull { it.position == position } ?: LEFT
        }
    }
}
