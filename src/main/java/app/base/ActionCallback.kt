package app.base

/**
 * Registers a BaseActivity's activity-result launchers; called from onCreate, before the activity
 * is started.
 */
interface ActionCallback {
    fun registerLaunchers()
}
