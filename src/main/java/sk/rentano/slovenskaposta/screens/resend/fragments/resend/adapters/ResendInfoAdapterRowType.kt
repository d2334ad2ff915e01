/*
 * Each constant here is a row kind of the resend info list and builds its own view holder: it
 * inflates that row's binding and wraps it with the shared callback. Neither factory reads
 * viewType.
 */
package sk.rentano.slovenskaposta.screens.resend.fragments.resend.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import app.base.BaseViewHolder
import app.base.RowType
import app.ui.binding.ParcelChangeBinding
import app.ui.binding.SpaceBinding
import resendinfo.ParcelChangeViewHolder
import resendinfo.ResendInfoCallback
import resendinfo.SpaceViewHolder

enum class ResendInfoAdapterRowType: RowType<ResendInfoCallback> {
  PARCEL_CHANGE {

    override fun createViewHolder(parent: ViewGroup, viewType: Int, handler: ResendInfoCallback): BaseViewHolder<*, *, *> {
      val inflater = LayoutInflater.from(parent.context)
      // attachToRoot false lets the list attach the row itself, while the parent still supplies
      // layout params.
      val viewBinding = ParcelChangeBinding.inflate(inflater, parent, false)
      return ParcelChangeViewHolder(viewBinding, handler)
    }
  },
  SPACE {
    override fun createViewHolder(
        parent: ViewGroup,
        viewType: Int,
        handler: ResendInfoCallback
    ): BaseViewHolder<*, *, *> {
      val inflater = LayoutInflater.from(parent.context)
      val viewBinding = SpaceBinding.inflate(inflater, parent, false)
      return SpaceViewHolder(viewBinding, handler)
    }

  };
}
