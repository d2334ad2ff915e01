package accountrows

/**
 * Actions of the account list rows.
 */
interface AccountActions {
    fun onOpenAccount()

    fun refreshAccount()

    fun onRemoveAccount()
}
