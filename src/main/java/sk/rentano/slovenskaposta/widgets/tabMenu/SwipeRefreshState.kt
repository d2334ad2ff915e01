/*
 * Lists the refresh states of a list page, each flagged by whether the spinner should show;
 * SCROLL_TO_TOP also reads as not refreshing.
 */
package sk.rentano.slovenskaposta.widgets.tabMenu

enum class SwipeRefreshState(val isRefreshing: Boolean) {
    REFRESHING(true),
    FINISHED(false),
    SCROLL_TO_TOP(false);

    companion object {

        fun fromRefreshing(isRefreshing: Boolean): SwipeRefreshState {
            return if (isRefreshing) REFRESHING else FINISHED
        }
    }
}
