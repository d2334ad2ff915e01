/*
 * Shows the notification settings as a list of switches, keeps each switch's state in a boolean
 * preference keyed by its `Notifications.code`, and copies those settings to and from the user's
 * account. `setupView` attaches the adapter and the refresh observer, then loads the account. A
 * successful load overwrites the five stored preferences, rebuilds the list and may replace the
 * account's settings with an empty payload when permission is missing. A switch change comes back
 * through `onNotificationToggled`, which checks push permission, stores the new value and sends a
 * `ChangeAccountPayload`.
 */
package sk.rentano.slovenskaposta.screens.notifications.fragments.notifications

import android.content.Context
import android.view.LayoutInflater
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.onesignal.OneSignal
import network.resource.NetworkBoundResource
import app.ui.binding.RecyclerToolbarBinding4
import sk.rentano.slovenskaposta.R
import sk.rentano.slovenskaposta.application.PostaApplication
import sk.rentano.slovenskaposta.data.models.Notifications
import sk.rentano.slovenskaposta.data.payloads.ChangeAccountPayload
import sk.rentano.slovenskaposta.data.payloads.CreateAccountNotifsPayload
import sk.rentano.slovenskaposta.data.payloads.GetAccountPayload
import sk.rentano.slovenskaposta.data.repositories.resource.NetworkResourceResult
import sk.rentano.slovenskaposta.data.resultBodies.ChangeAccountResultBody
import sk.rentano.slovenskaposta.data.resultBodies.GetAccountResultBody
import sk.rentano.slovenskaposta.database.models.UserModel
import sk.rentano.slovenskaposta.dialogs.customAlert.CustomAlertDialogType
import sk.rentano.slovenskaposta.helpers.PreferenceHelper
import sk.rentano.slovenskaposta.helpers.createNotifsPayload
import sk.rentano.slovenskaposta.helpers.emptyNotifsPayload
import sk.rentano.slovenskaposta.helpers.observeOnce
import sk.rentano.slovenskaposta.managers.PermissionResult
import sk.rentano.slovenskaposta.screens.notifications.activity.viewModels.RefreshState
import notifications.adapter.AccountFragmentCallbacks
import notifications.adapter.NotificationsAdapter
import sk.rentano.slovenskaposta.widgets.common.space.SpaceSize
import sk.rentano.slovenskaposta.widgets.toolbar.ToolbarView
import viewmodel.NotificationsViewModel
import app.base.BaseFragment
import app.requests.AccountTasks

/**
 * The fragment is both the toolbar listener and the adapter's callback target, so back clicks and
 * switch changes arrive here.
 */
class NotificationsFragment : BaseFragment<RecyclerToolbarBinding4, NotificationsViewModel, NotificationsView>(),
    ToolbarView.ToolbarListener, AccountFragmentCallbacks {
    /**
     * The adapter is given this fragment as `AccountFragmentCallbacks`, which is how a switch
     * change reaches `onNotificationToggled`.
     */
    private val adapter = NotificationsAdapter(this)

    /**
     * Set again on every `loadAccount`, so it always refers to the most recent account fetch.
     */
    private var accountRequest: NetworkBoundResource<NetworkResourceResult<GetAccountResultBody>, GetAccountPayload>? =
        null
    /**
     * Set again on every `updateAccountNotifications`, so each change of settings gets a new task.
     */
    private var changeAccountRequest: NetworkBoundResource<NetworkResourceResult<ChangeAccountResultBody>, ChangeAccountPayload>? =
        null

    override val viewModel: NotificationsViewModel by viewModels { createViewModelFactory(this) }

    /**
     * The refresh observer is attached before the account load starts.
     */
    override fun setupView(binding: RecyclerToolbarBinding4, context: Context) {
        binding.toolbar.setConfiguration(
            ToolbarView.ToolbarConfiguration(
                ToolbarView.ToolbarType.NOTIFICATIONS,
                this
            )
        )

        binding.recyclerView.adapter = adapter

        observeRefreshState()
        loadAccount(context)
    }

    override fun inflateBinding(layoutInflater: LayoutInflater): RecyclerToolbarBinding4 {
        return RecyclerToolbarBinding4.inflate(layoutInflater)
    }

    override fun onBackClick() {
        handler.finish()
    }

    /**
     * Nothing is stored when permission is missing. `SHOW_PERMISSION_DIALOG` prompts first and
     * re-enters this method only if permission is granted. `PERMANENTLY_DENIED` just shows the
     * settings alert.
     */
    override fun onNotificationToggled(type: Notifications, isEnabled: Boolean) {
        when (handler.permissionResult) {
            PermissionResult.SHOW_PERMISSION_DIALOG -> {
                OneSignal.promptForPushNotifications(false) { isGranted ->
                    onPermissionResult(type, isEnabled, isGranted)
                }
            }

            PermissionResult.PERMANENTLY_DENIED -> {
                handler.showAlert(CustomAlertDialogType.NOTIFICATIONS_PERMISSION_SETTINGS)
            }

            PermissionResult.GRANTED -> {
                // If the fragment has no context, the change is dropped without storing or sending
                // anything.
                context?.let { context ->
                    when (type) {
                        Notifications.PARCEL_STATE_CHANGE,
                        Notifications.PARCEL_DELIVERED,
                        Notifications.PARCEL_HANDOVER_EXPIRE -> {
                            // The preference is stored first, with `useApply = false`. Then
                            // `createNotifsPayload(context)` builds the payload sent to the
                            // account.
                            PreferenceHelper.putBooleanPreference(
                                type.code,
                                isEnabled,
                                context,
                                useApply = false
                            )

                            updateAccountNotifications(createNotifsPayload(context))
                        }

                        // This type stores no preference here and sends no account update; it only
                        // passes the new state to `handler.setRefreshing`.
                        Notifications.RETAINED_NEARBY -> {
                            handler.setRefreshing(isEnabled)
                        }

                        Notifications.EPH_PARCEL_DELIVERED,
                        Notifications.EPH_PARCEL_HANDOVER_EXPIRE -> {
                            // These types need a logged-in user, so the account data is read once
                            // before anything is stored.
                            viewModel
                                .getAccountData()
                                .observeOnce(viewLifecycleOwner) { userModel ->
                                    onAccountModelLoaded(type, isEnabled, context, userModel)
                                }
                        }
                    }

                    // The list is rebuilt from the stored preferences right away. For the two EPH
                    // types, the value is stored later in `onAccountModelLoaded`, and the list is
                    // rebuilt again when the change request reports back.
                    updateList(context)
                }
            }
        }
    }

    private fun createViewModelFactory(fragment: NotificationsFragment): ViewModelProvider.Factory {
        return NotificationsViewModel.Factory(fragment)
    }

    /**
     * Builds nine rows in fixed order: a header, four parcel switches, a space, a delimiter, a
     * second header and one EPH switch. Each switch reads its state from the preference named by
     * its type's code.
     */
    private fun updateList(context: Context) {
        val rows = ArrayList<NotificationsAdapter.NotificationRow>().apply {
            add(NotificationsAdapter.NotificationRow.HeaderRow(R.string.notifications_section_my_parcels))

            add(
                NotificationsAdapter.NotificationRow.SwitchRow(
                    type = Notifications.PARCEL_STATE_CHANGE,
                    isEnabled = PreferenceHelper.getBooleanPreference(
                        Notifications.PARCEL_STATE_CHANGE.code,
                        context
                    )
                )
            )
            add(
                NotificationsAdapter.NotificationRow.SwitchRow(
                    type = Notifications.PARCEL_DELIVERED,
                    isEnabled = PreferenceHelper.getBooleanPreference(
                        Notifications.PARCEL_DELIVERED.code,
                        context
                    )
                )
            )
            add(
                NotificationsAdapter.NotificationRow.SwitchRow(
                    type = Notifications.PARCEL_HANDOVER_EXPIRE,
                    isEnabled = PreferenceHelper.getBooleanPreference(
                        Notifications.PARCEL_HANDOVER_EXPIRE.code,
                        context
                    )
                )
            )
            add(
                NotificationsAdapter.NotificationRow.SwitchRow(
                    type = Notifications.RETAINED_NEARBY,
                    isEnabled = PreferenceHelper.getBooleanPreference(
                        Notifications.RETAINED_NEARBY.code,
                        context
                    )
                )
            )

            add(NotificationsAdapter.NotificationRow.SpaceRow(SpaceSize.SPACE_12))
            add(NotificationsAdapter.NotificationRow.DelimiterRow())
            add(NotificationsAdapter.NotificationRow.HeaderRow(R.string.notifications_section_my_eph_parcels))

            add(
                NotificationsAdapter.NotificationRow.SwitchRow(
                    type = Notifications.EPH_PARCEL_DELIVERED,
                    isEnabled = PreferenceHelper.getBooleanPreference(
                        Notifications.EPH_PARCEL_DELIVERED.code,
                        context
                    )
                )
            )
        }

        adapter.submitItems(rows)
    }

    /**
     * A refused prompt drops the change. The switch keeps showing the stored value the next time
     * the list is rebuilt.
     */
    private fun onPermissionResult(type: Notifications, isEnabled: Boolean, isGranted: Boolean) {
        if (isGranted) {
            onNotificationToggled(type, isEnabled)
        }
    }

    /**
     * A null model counts as not logged in. In that case the login alert is shown and no
     * preference is written or sent.
     */
    private fun onAccountModelLoaded(
        type: Notifications,
        isEnabled: Boolean,
        context: Context,
        userModel: UserModel?
    ) {
        if (userModel?.isUserLoggedIn() == true) {
            PreferenceHelper.putBooleanPreference(
                type.code,
                isEnabled,
                context,
                useApply = false
            )

            updateAccountNotifications(createNotifsPayload(context))
        } else {
            handler.showAlert(CustomAlertDialogType.LOGIN)
        }
    }

    /**
     * A new task is created on each call, and its observer is attached before `load` starts the
     * request.
     */
    private fun loadAccount(context: Context) {
        accountRequest = AccountTasks.createGetAccountTask()

        observeAccount(context)

        accountRequest?.load(GetAccountPayload())
    }

    /**
     * Sends the whole payload in one change request. `observeChangeAccount` is attached before
     * `load`, so the list is redrawn when the result arrives.
     */
    private fun updateAccountNotifications(notifications: CreateAccountNotifsPayload) {
        changeAccountRequest = AccountTasks.createChangeAccountTask()

        observeChangeAccount()

        changeAccountRequest
            ?.load(
                ChangeAccountPayload(
                    notifs = notifications
                )
            )
    }

    // Without notification permission, the account's notification settings are replaced by an empty payload.
    private fun showPermissionPromptIfNeeded() {
        // With `GRANTED`, the settings just loaded from the account are left as they are.
        when (handler.permissionResult) {
            PermissionResult.PERMANENTLY_DENIED,
            PermissionResult.SHOW_PERMISSION_DIALOG -> {
                updateAccountNotifications(emptyNotifsPayload())
            }

            else -> Unit
        }
    }

    /**
     * `observeOnce` handles only the first result of this request. A successful result without an
     * account changes nothing and shows no toast. A failed result shows the internet-error toast.
     */
    private fun observeAccount(context: Context) {
        accountRequest
            ?.result
            ?.observeOnce(viewLifecycleOwner) { result ->
                if (result.isSuccess) {
                    // All five preferences are overwritten from the account, using
                    // `PostaApplication.instance` as the context, before the list reads them.
                    result
                        .data
                        ?.account
                        ?.let { account ->
                            PreferenceHelper.putBooleanPreference(
                                Notifications.PARCEL_HANDOVER_EXPIRE.code,
                                account.notifs.parcelHandoverExpire,
                                PostaApplication.instance,
                                false
                            )
                            PreferenceHelper.putBooleanPreference(
                                Notifications.PARCEL_STATE_CHANGE.code,
                                account.notifs.parcelStateChange,
                                PostaApplication.instance,
                                false
                            )
                            PreferenceHelper.putBooleanPreference(
                                Notifications.PARCEL_DELIVERED.code,
                                account.notifs.parcelDelivered,
                                PostaApplication.instance,
                                false
                            )
                            PreferenceHelper.putBooleanPreference(
                                Notifications.EPH_PARCEL_HANDOVER_EXPIRE.code,
                                account.notifs.ephParcelHandoverExpire,
                                PostaApplication.instance,
                                false
                            )
                            PreferenceHelper.putBooleanPreference(
                                Notifications.EPH_PARCEL_DELIVERED.code,
                                account.notifs.ephParcelDelivered,
                                PostaApplication.instance,
                                false
                            )

                            updateList(context)
                            // This shows no prompt. It may send the empty payload, and that
                            // triggers another list rebuild through `observeChangeAccount`.
                            showPermissionPromptIfNeeded()
                        }
                } else {
                    Toast
                        .makeText(
                            context,
                            R.string.error_message_internet_error,
                            Toast.LENGTH_SHORT
                        )
                        .show()
                }
            }
    }

    /**
     * Old observers on this result are removed before a new one is added, so a result rebuilds the
     * list once. Every emission rebuilds it, whether the request succeeded or failed.
     */
    private fun observeChangeAccount() {
        changeAccountRequest
            ?.result
            ?.removeObservers(viewLifecycleOwner)

        changeAccountRequest
            ?.result?.observe(viewLifecycleOwner) {
                context?.let(::updateList)
            }
    }

    /**
     * Removing first keeps a single observer on `refreshState`. Only `REFRESH_NOTIFICATIONS`
     * rebuilds the list; other states are ignored.
     */
    private fun observeRefreshState() {
        handler.refreshState.removeObservers(viewLifecycleOwner)

        handler.refreshState.observe(viewLifecycleOwner) { state ->
            if (state == RefreshState.REFRESH_NOTIFICATIONS) {
                context?.let(::updateList)
            }
        }
    }
}
