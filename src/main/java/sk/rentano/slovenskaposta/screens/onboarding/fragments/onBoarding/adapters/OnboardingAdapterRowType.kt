/*
 * Builds the rows of the onboarding list: each constant of this RowType overrides createViewHolder
 * to inflate its own view binding and wrap it in the matching view holder. The same handler is
 * passed to every holder it creates. Views are inflated with the parent's context and with
 * attachToRoot false, so they take layout params from the parent while the parent container
 * attaches them itself.
 */
package sk.rentano.slovenskaposta.screens.onboarding.fragments.onBoarding.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.BaseViewHolder
import app.base.RowType
import app.ui.binding.OnboardingInfoBinding
import app.ui.binding.SpaceBinding
import app.ui.binding.TitleTextBinding
import onboarding.InfoItemViewHolder
import onboarding.OnboardingRowHandler
import onboarding.SpaceViewHolder
import onboarding.TitleViewHolder

/**
 * The constant chosen picks the layout and holder; the viewType argument is not read by any
 * constant, so the caller must already have resolved the row to one of these three.
 */
enum class OnboardingAdapterRowType : RowType<OnboardingRowHandler> {
    TITLE {
        override fun createViewHolder(
            parent: ViewGroup, viewType: Int, handler: OnboardingRowHandler
        ): BaseViewHolder<*, *, *> {
            // A title row gets TitleTextBinding; the other constants follow the same
            // inflate-then-wrap steps with their own binding and holder.
            return TitleViewHolder(
                TitleTextBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                handler
            )
        }
    },
    ON_BOARDING_INFO_ITEM {
        override fun createViewHolder(
            parent: ViewGroup, viewType: Int, handler: OnboardingRowHandler
        ): BaseViewHolder<*, *, *> {
            return InfoItemViewHolder(
                OnboardingInfoBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                handler
            )
        }
    },
    SPACE {
        override fun createViewHolder(
            parent: ViewGroup, viewType: Int, handler: OnboardingRowHandler
        ): BaseViewHolder<*, *, *> {
            return SpaceViewHolder(
                SpaceBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                handler
            )
        }
    }
}
